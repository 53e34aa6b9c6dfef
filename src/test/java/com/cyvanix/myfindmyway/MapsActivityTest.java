/*
 * Robolectric tests of the map screen: the first camera position and the banner, the drawer and
 * options actions, the location-settings prompt, how fixes place and move the own marker, how a
 * map tap names a point and draws a route, and the my-location button. The static helpers open,
 * fix and snackbarText are shared with PanelsTest and AppLauncher. fix drains the main looper, so
 * callers can assert as soon as it returns. Steps that go through the background web tasks use
 * waitFor instead.
 */
package com.cyvanix.myfindmyway;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static com.cyvanix.myfindmyway.WebServicesRule.idle;
import static com.cyvanix.myfindmyway.WebServicesRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Rule
    public WebServicesRule webServices = new WebServicesRule();

    /**
     * setup takes the activity through create, start, resume and visible, so tests can read fields
     * such as mGoogleMap straight away.
     */
    static MapsActivity open() {
        return Robolectric.buildActivity(MapsActivity.class).setup().get();
    }

    /** Hands the map a location fix from the GPS provider. */
    static void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // A Location counts as complete only with both a time and an elapsed-realtime stamp;
        // setting both to now keeps the fix from being treated as incomplete or old.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        // Draining the main looper delivers the listener callback before fix returns.
        idle();
    }

    static String snackbarText(MapsActivity activity) {
        // Returns null when no snackbar is in the view hierarchy, because the text view is then
        // not found.
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void opensMapAtStartPointWithBanner() {
        MapsActivity activity = open();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, activity.mGoogleMap.getMapType());
        // The tolerance is 1e-9, so the start point must match exactly, and zoom must be exactly
        // 14.
        assertEquals(23.006047, activity.mGoogleMap.getCameraTarget().latitude, 1e-9);
        assertEquals(72.600951, activity.mGoogleMap.getCameraTarget().longitude, 1e-9);
        assertEquals(14f, activity.mGoogleMap.getCameraZoom(), 0);
        LinearLayout ads = activity.findViewById(R.id.ll_ad_view);
        // ShowAd inserts the banner at index 0, so it must be the first child of ll_ad_view.
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void drawerItemsDoTheirJobAndCloseTheDrawer() {
        MapsActivity activity = open();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        int[][] types = { { R.id.map_type_satellite, GoogleMap.MAP_TYPE_SATELLITE },
                { R.id.map_type_hybrid, GoogleMap.MAP_TYPE_HYBRID },
                { R.id.map_type_terrain, GoogleMap.MAP_TYPE_TERRAIN },
                { R.id.map_type_normal, GoogleMap.MAP_TYPE_NORMAL } };
        // Each pass reopens the drawer first, so the closed check proves that every map type item
        // closes it, not just the first one.
        for (int[] type : types) {
            drawer.openDrawer(Gravity.START);
            nav.getMenu().performIdentifierAction(type[0], 0);
            idle();
            assertEquals(type[1], activity.mGoogleMap.getMapType());
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }

        nav.getMenu().performIdentifierAction(R.id.menu_contact_us, 0);
        idle();
        assertEquals("Contact us on support@mail.example", snackbarText(activity));

        nav.getMenu().performIdentifierAction(R.id.action_search, 0);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.navigate_fragment) instanceof SearchFragment);

        nav.getMenu().performIdentifierAction(R.id.action_navigate, 0);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.navigate_fragment) instanceof NavigateFragment);
    }

    @Test
    public void settingsActionOpensSearch() {
        MapsActivity activity = open();
        // The item is passed straight to onOptionsItemSelected rather than through a menu, so this
        // checks only that action_settings shows the search panel.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.navigate_fragment) instanceof SearchFragment);
    }

    @Test
    public void locationOffAsksToOpenSettings() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Both providers are turned off before the activity is built, because the check and its
        // dialog happen during creation.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MapsActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.gps_network_not_enabled),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((android.support.v7.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void locationOnAsksNothing() {
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void firstFixPlacesBlueMarkerLaterFixesMoveIt() {
        MapsActivity activity = open();
        fix(23.01, 72.59);
        Marker me = activity.myLocation;
        // The first fix adds a marker titled You are here with its info window open and a blue
        // icon, and moves the camera to the fix at zoom 16.
        assertEquals("You are here", me.getTitle());
        assertTrue(me.isInfoWindowShown());
        assertEquals(BitmapDescriptorFactory.HUE_BLUE, me.icon.hue, 0);
        assertEquals(16f, activity.mGoogleMap.getCameraZoom(), 0);
        assertEquals(23.01, activity.mGoogleMap.getCameraTarget().latitude, 1e-9);

        // A second fix reuses the same marker and updates myLatlng, but the camera stays at 23.01,
        // so only the first fix moves the camera.
        fix(23.05, 72.55);
        assertSame(me, activity.myLocation);
        assertEquals(23.05, me.getPosition().latitude, 1e-9);
        assertEquals(23.05, activity.myLatlng.latitude, 1e-9);
        assertEquals(23.01, activity.mGoogleMap.getCameraTarget().latitude, 1e-9);
    }

    @Test
    public void mapTapNamesThePointAndDrawsTheRoute() throws Exception {
        final MapsActivity activity = open();
        View map = activity.getFragmentManager().findFragmentById(R.id.map).getView();
        long now = SystemClock.uptimeMillis();
        // A tap at the view's centre lands on the camera target, which is why the marker's
        // latitude equals the start latitude.
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        final Marker destination = activity.TouchedLocation;
        assertEquals(23.006047, destination.getPosition().latitude, 1e-9);
        // The title is set when a background task finishes, so it stays null until waitFor sees
        // it.
        waitFor(() -> destination.getTitle() != null);
        // Kankaria Lake is the nearest place in the stand-in's data.
        assertEquals("Kankaria, Maninagar, Ahmedabad, Gujarat 380008, India", destination.getTitle());
        assertTrue(destination.isInfoWindowShown());
        assertNull("no route without an own position", activity.line);

        fix(23.0265, 72.6014);
        // onSecondLocaionFound is called directly with a new point, and TouchedLocation must still
        // be the marker the tap created.
        activity.onSecondLocaionFound(new LatLng(23.0607, 72.5806));
        assertSame(destination, activity.TouchedLocation);
        waitFor(() -> activity.line != null);
        // The first point is the own fix and the second is the end of the route's first step,
        // which here has the destination's longitude.
        assertEquals(23.0265, activity.line.getPoints().get(0).latitude, 1e-9);
        assertEquals(72.5806, activity.line.getPoints().get(1).longitude, 1e-9);
        assertEquals("Distance: 4.4 km, Duration: 9 mins", snackbarText(activity));

        com.google.android.gms.maps.model.Polyline first = activity.line;
        activity.onSecondLocaionFound(new LatLng(23.0267, 72.5598));
        // Comparing against the earlier line object detects the replacement, and the map must then
        // hold a single polyline, so the old one was removed.
        waitFor(() -> activity.line != first);
        assertEquals(1, activity.mGoogleMap.polylines.size());
    }

    @Test
    public void myLocationButtonRunsTheLocationCheck() {
        MapsActivity activity = open();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        android.view.ViewGroup map = (android.view.ViewGroup) activity.getFragmentManager().findFragmentById(R.id.map).getView();
        // The first child of the map's view is treated as the my-location button; clicking it with
        // both providers off must show the settings dialog again.
        map.getChildAt(0).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
