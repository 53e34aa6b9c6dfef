// Stand-in for Google's Maps web services, which can't be reached here: a small HTTP server on a
// loopback port answering Place Autocomplete, Place Details, Directions and Geocoding in their JSON
// shapes, computed from the places in stubs/webservices/places.tsv.
package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MapsWebServer {

    /** Driving speed, in km/h, that a route's duration is reckoned at. */
    static final double SPEED = 30;
    /** Farthest distance, in km, at which a place names a point. */
    static final double GEOCODE_RADIUS = 25;

    private final List<String[]> places = new ArrayList<String[]>();
    private final HttpServer server;

    /** Starts on a free loopback port with the places of the given file. */
    public MapsWebServer(String placesFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(placesFile), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.isEmpty()) {
                places.add(line.split("\t", -1));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/maps/api/", this::handle);
        server.start();
    }

    /** The base address for Constants.MapsApiBase. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/maps/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        byte[] body;
        int code = 200;
        try {
            String path = exchange.getRequestURI().getPath().substring("/maps/api/".length());
            JSONObject answer;
            // Any key value is accepted, where Google's services reject an invalid key; only a
            // missing key gets REQUEST_DENIED.
            if (!query.containsKey("key")) {
                answer = status("REQUEST_DENIED");
            } else if (path.equals("place/autocomplete/json")) {
                answer = autocomplete(query.get("input"));
            } else if (path.equals("place/details/json")) {
                answer = details(query.get("placeid"));
            } else if (path.equals("directions/json")) {
                answer = directions(point(query.get("origin")), point(query.get("destination")));
            } else if (path.equals("geocode/json")) {
                answer = geocode(point(query.get("latlng")));
            } else {
                answer = null;
                code = 404;
            }
            body = (answer == null ? "" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject status(String status) throws JSONException {
        return new JSONObject().put("status", status);
    }

    private static String description(String[] place) {
        return place[1].isEmpty() ? place[2] : place[1] + ", " + place[2];
    }

    /** Places whose name or address holds the input, ignoring case. */
    JSONObject autocomplete(String input) throws JSONException {
        // Matches the input anywhere in the text and gives only description and place_id per
        // prediction, where Google's predictions carry more fields.
        JSONArray predictions = new JSONArray();
        if (input == null || input.isEmpty()) {
            return status("INVALID_REQUEST").put("predictions", predictions);
        }
        for (String[] place : places) {
            if (description(place).toLowerCase(Locale.ROOT).contains(input.toLowerCase(Locale.ROOT))) {
                predictions.put(new JSONObject().put("description", description(place)).put("place_id", place[0]));
            }
        }
        return status(predictions.length() == 0 ? "ZERO_RESULTS" : "OK").put("predictions", predictions);
    }

    JSONObject details(String placeId) throws JSONException {
        if (placeId == null || placeId.isEmpty()) {
            return status("INVALID_REQUEST");
        }
        for (String[] place : places) {
            if (place[0].equals(placeId)) {
                JSONObject result = new JSONObject().put("place_id", place[0])
                        .put("formatted_address", place[2])
                        .put("icon", base() + "icons/geocode.png")
                        .put("geometry", new JSONObject().put("location", location(place)));
                if (!place[1].isEmpty()) {
                    result.put("name", place[1]);
                }
                if (!place[3].isEmpty()) {
                    result.put("international_phone_number", place[3]);
                }
                return status("OK").put("result", result);
            }
        }
        return status("NOT_FOUND");
    }

    /** One straight step between the points, its length and its time at SPEED. */
    JSONObject directions(double[] origin, double[] destination) throws JSONException {
        // Google's routes also carry polylines and step instructions, and these have neither; the
        // route is the straight great-circle line timed at SPEED rather than by roads, so 15 km
        // gives round(15 / 30 * 60) = 30 mins, a duration value of 1800.
        JSONArray routes = new JSONArray();
        if (origin == null || destination == null) {
            return status("INVALID_REQUEST").put("routes", routes);
        }
        double km = distance(origin, destination);
        JSONObject distance = new JSONObject().put("value", Math.round(km * 1000))
                .put("text", String.format(Locale.ROOT, "%.1f km", km));
        long minutes = Math.round(km / SPEED * 60);
        JSONObject duration = new JSONObject().put("value", minutes * 60).put("text", minutes + " mins");
        JSONObject start = location(origin);
        JSONObject end = location(destination);
        JSONObject step = new JSONObject().put("distance", distance).put("duration", duration)
                .put("start_location", start).put("end_location", end);
        JSONObject leg = new JSONObject().put("distance", distance).put("duration", duration)
                .put("start_location", start).put("end_location", end)
                .put("steps", new JSONArray().put(step));
        routes.put(new JSONObject().put("legs", new JSONArray().put(leg)));
        return status("OK").put("routes", routes);
    }

    /** The address of the nearest place within GEOCODE_RADIUS. */
    JSONObject geocode(double[] point) throws JSONException {
        // Gives at most one result, and none beyond GEOCODE_RADIUS, where Google's reverse
        // geocoding can return several addresses for a point.
        JSONArray results = new JSONArray();
        if (point == null) {
            return status("INVALID_REQUEST").put("results", results);
        }
        String[] nearest = null;
        for (String[] place : places) {
            double km = distance(point, coordinates(place));
            if (km <= GEOCODE_RADIUS && (nearest == null || km < distance(point, coordinates(nearest)))) {
                nearest = place;
            }
        }
        if (nearest != null) {
            results.put(new JSONObject().put("formatted_address", nearest[2])
                    .put("place_id", nearest[0])
                    .put("geometry", new JSONObject().put("location", location(nearest))));
        }
        return status(nearest == null ? "ZERO_RESULTS" : "OK").put("results", results);
    }

    /** "lat,lng" as two numbers, or null when it is missing or not that. */
    static double[] point(String text) {
        try {
            String[] parts = text.split(",");
            return new double[] { Double.parseDouble(parts[0]), Double.parseDouble(parts[1]) };
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double[] coordinates(String[] place) {
        return new double[] { Double.parseDouble(place[4]), Double.parseDouble(place[5]) };
    }

    private static JSONObject location(String[] place) throws JSONException {
        return location(coordinates(place));
    }

    private static JSONObject location(double[] point) throws JSONException {
        return new JSONObject().put("lat", point[0]).put("lng", point[1]);
    }

    /** Great-circle distance in km. */
    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
