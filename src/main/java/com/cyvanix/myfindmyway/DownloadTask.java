/*
 * Fetches a Directions answer on a background thread, then, back on the main thread, turns the
 * first leg into a polyline on the activity's map and shows the leg's distance and duration text.
 * The background step catches every failure and returns an empty object, so all error handling
 * happens in onPostExecute. There a missing key throws JSONException and nothing is drawn or
 * shown.
 */
package com.cyvanix.myfindmyway;

import android.os.AsyncTask;

import com.cyvanix.helper.MyMethods;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the Directions answer, draws its first route on the map in place of the last one and
 * shows the driving distance and duration.
 */
public class DownloadTask extends AsyncTask<String, Void, JSONObject> {

    MapsActivity activity;

    public DownloadTask(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected JSONObject doInBackground(String... url) {
        try {
            // Only the first URL is used; any further arguments are ignored.
            return MyMethods.DownloadJSON(url[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        try {
            // No route (status ZERO_RESULTS or a failed request) throws here and draws nothing.
            JSONObject leg = result.getJSONArray("routes").getJSONObject(0)
                    .getJSONArray("legs").getJSONObject(0);
            // The line is built from the leg's start plus each step's end, so a leg with three
            // steps gives four points; the shape of the road between those points is not followed.
            List<LatLng> points = new ArrayList<LatLng>();
            points.add(ToLatLng(leg.getJSONObject("start_location")));
            JSONArray steps = leg.getJSONArray("steps");
            for (int i = 0; i < steps.length(); i++) {
                points.add(ToLatLng(steps.getJSONObject(i).getJSONObject("end_location")));
            }
            // Removing the previous line before adding the new one keeps at most one route on the
            // map.
            if (activity.line != null) {
                activity.line.remove();
            }
            activity.line = activity.mGoogleMap.addPolyline(new PolylineOptions().addAll(points));
            activity.ShowSnack("Distance: " + leg.getJSONObject("distance").getString("text")
                    + ", Duration: " + leg.getJSONObject("duration").getString("text"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static LatLng ToLatLng(JSONObject location) throws JSONException {
        return new LatLng(location.getDouble("lat"), location.getDouble("lng"));
    }
}
