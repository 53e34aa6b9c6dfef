/*
 * Drives the app through one scripted session and prints what each screen shows instead of
 * asserting. It opens the map screen, feeds a location fix and taps the map, then waits for both
 * the address title and the route. Next it searches a short text, picks the first suggestion and
 * waits for the details. Last it opens the question screen and prints its title and six text
 * fields. It reuses fix and snackbarText from MapsActivityTest and typeAndPick and text from
 * PanelsTest, so changing those helpers changes this output too.
 */
package com.cyvanix.myfindmyway;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyvanix.helper.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.cyvanix.myfindmyway.WebServicesRule.idle;
import static com.cyvanix.myfindmyway.WebServicesRule.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app under Robolectric, its host, with the web services
 * stand-in from stubs/, opens MapsActivity and MainActivity as a user would and prints what each
 * shows. Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AppLauncher {

    @Rule
    public WebServicesRule webServices = new WebServicesRule();

    @Test
    public void start() throws Exception {
        // The application here is MyApplication itself, so the location permission is granted by
        // hand before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        System.out.println("MapsActivity: map type " + maps.mGoogleMap.getMapType() + ", camera at "
                + maps.mGoogleMap.getCameraTarget() + " zoom " + maps.mGoogleMap.getCameraZoom());
        MapsActivityTest.fix(23.0265, 72.6014);
        System.out.println("  location fix: marker '" + maps.myLocation.getTitle() + "' at "
                + maps.myLocation.getPosition() + ", zoom " + maps.mGoogleMap.getCameraZoom());

        View map = maps.getFragmentManager().findFragmentById(R.id.map).getView();
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same pixel and time make a tap; the point is fixed at 300,200
        // rather than the view's centre.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 200, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 200, 0));
        // The route line and the marker title come from separate background tasks, so the wait
        // covers both before anything is printed.
        waitFor(() -> maps.line != null && maps.TouchedLocation.getTitle() != null);
        System.out.println("  map tap at " + maps.TouchedLocation.getPosition() + ": '"
                + maps.TouchedLocation.getTitle() + "', " + MapsActivityTest.snackbarText(maps));

        maps.ShowSearch();
        idle();
        SearchFragment search = (SearchFragment) maps.getSupportFragmentManager().findFragmentById(R.id.navigate_fragment);
        PanelsTest.typeAndPick(search.tvGoogleMaps, "ka");
        waitFor(() -> search.getView().findViewById(R.id.ll_detail).getVisibility() == View.VISIBLE);
        System.out.println("  search 'ka', first suggestion picked: " + PanelsTest.text(search.getView(), R.id.tv_title)
                + " / " + PanelsTest.text(search.getView(), R.id.tv_address) + " / "
                + PanelsTest.text(search.getView(), R.id.tv_number));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity: " + main.getSupportActionBar().getTitle());
        for (int id : new int[] { R.id.tv_que, R.id.tv_opt_a, R.id.tv_opt_b, R.id.tv_opt_c, R.id.tv_opt_d, R.id.tv_answer }) {
            System.out.println("  " + ((TextView) main.findViewById(id)).getText());
        }
    }
}
