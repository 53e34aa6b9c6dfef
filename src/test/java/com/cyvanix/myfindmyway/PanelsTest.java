/*
 * Robolectric tests of the search and navigate panels in navigate_fragment. Typing fills the
 * suggestions, picking one loads details into ll_detail, and the location and search buttons ask
 * for a route. The cross, Back and the activity's search button remove or restore the panel.
 * typeAndPick and text are shared with AppLauncher. Steps that wait on web requests use waitFor,
 * while fragment transactions are settled with idle.
 */
package com.cyvanix.myfindmyway;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.cyvanix.myfindmyway.MapsActivityTest.fix;
import static com.cyvanix.myfindmyway.MapsActivityTest.open;
import static com.cyvanix.myfindmyway.WebServicesRule.idle;
import static com.cyvanix.myfindmyway.WebServicesRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

    @Rule
    public WebServicesRule webServices = new WebServicesRule();

    /** Types the text, waits for the suggestions and picks the first, as a finger would. */
    static void typeAndPick(final GoogleMapsAutoCompleteTextView field, String text) throws Exception {
        // Focus matters: in NavigateFragment the suggestions go to whichever field has focus, so
        // the field is focused before its text is set.
        field.requestFocus();
        field.setText(text);
        // The wait also checks that the first row contains the typed text, so a drop-down left
        // over from an earlier search is not picked by mistake.
        waitFor(() -> field.isPopupShowing() && field.getAdapter().getCount() > 0 && ((Map<?, ?>) field.getAdapter()
                .getItem(0)).get("description").toString().toLowerCase().contains(text.toLowerCase()));
        field.setListSelection(0);
        // setListSelection followed by performCompletion picks row 0 as a tap would, and that
        // replaces the field's text with the row's description.
        field.performCompletion();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void searchSuggestsPicksShowsDetailsAndRoutes() throws Exception {
        final MapsActivity activity = open();
        fix(23.0265, 72.6014);
        activity.ShowSearch();
        idle();
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navigate_fragment);
        final View root = search.getView();

        search.tvGoogleMaps.setText("garden");
        waitFor(() -> search.tvGoogleMaps.getAdapter() != null && search.tvGoogleMaps.getAdapter().getCount() > 0);
        // The answer for garden must hold exactly one prediction.
        assertEquals(1, search.tvGoogleMaps.getAdapter().getCount());
        assertEquals("Law Garden, Law Garden Road, Ellisbridge, Ahmedabad, Gujarat 380006, India",
                ((Map<?, ?>) search.tvGoogleMaps.getAdapter().getItem(0)).get("description"));

        typeAndPick(search.tvGoogleMaps, "Law G");
        assertEquals("Law Garden, Law Garden Road, Ellisbridge, Ahmedabad, Gujarat 380006, India",
                search.tvGoogleMaps.getText().toString());
        // The detail panel becomes visible only after the place details request returns.
        waitFor(() -> root.findViewById(R.id.ll_detail).getVisibility() == View.VISIBLE);
        assertEquals("Law Garden", text(root, R.id.tv_title));
        assertEquals("Law Garden Road, Ellisbridge, Ahmedabad, Gujarat 380006, India", text(root, R.id.tv_address));
        assertEquals("+91 79 2656 1120", text(root, R.id.tv_number));

        // img_location moves the destination marker to the place and zooms to 16, and because a
        // fix already exists it also draws a route that starts at the fix.
        root.findViewById(R.id.img_location).performClick();
        assertEquals(23.0267, activity.TouchedLocation.getPosition().latitude, 1e-9);
        assertEquals(16f, activity.mGoogleMap.getCameraZoom(), 0);
        assertEquals(72.5598, activity.mGoogleMap.getCameraTarget().longitude, 1e-9);
        waitFor(() -> activity.line != null);
        assertEquals(23.0265, activity.line.getPoints().get(0).latitude, 1e-9);
    }

    @Test
    public void missingNameKeepsPanelHiddenMissingPhoneLeavesItEmpty() throws Exception {
        MapsActivity activity = open();
        activity.ShowSearch();
        idle();
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navigate_fragment);
        final View root = search.getView();

        typeAndPick(search.tvGoogleMaps, "Relief");
        // The address appearing shows the details have arrived; the panel staying GONE means a
        // result without a name keeps it hidden.
        waitFor(() -> text(root, R.id.tv_address).length() > 0);
        assertEquals(View.GONE, root.findViewById(R.id.ll_detail).getVisibility());

        typeAndPick(search.tvGoogleMaps, "Manek");
        waitFor(() -> root.findViewById(R.id.ll_detail).getVisibility() == View.VISIBLE);
        assertEquals("Manek Chowk", text(root, R.id.tv_title));
        // A place without a phone number still shows the panel, with the number text left empty.
        assertEquals("", text(root, R.id.tv_number));

        search.tvGoogleMaps.setText("nowhere at all");
        // A text with no predictions must leave an adapter with zero rows rather than the previous
        // list.
        waitFor(() -> search.tvGoogleMaps.getAdapter().getCount() == 0);
    }

    @Test
    public void crossClosesBackReopensSearchButtonCloses() {
        MapsActivity activity = open();
        activity.ShowSearch();
        idle();
        Fragment search = activity.getSupportFragmentManager().findFragmentById(R.id.navigate_fragment);
        // The cross removes the panel in a way that Back can undo, since Back then brings back the
        // same fragment object.
        activity.findViewById(R.id.img_cross).performClick();
        idle();
        assertFalse(search.isAdded());

        activity.onBackPressed();
        idle();
        assertTrue(search.isAdded());

        // The activity's btn_search, pressed while the panel is shown, removes it.
        activity.findViewById(R.id.btn_search).performClick();
        idle();
        assertFalse(search.isAdded());
    }

    @Test
    public void navigateFromMyLocationToAPlaceGivesARoute() throws Exception {
        final MapsActivity activity = open();
        fix(23.0065, 72.6010);
        activity.ShowNavigate();
        idle();
        NavigateFragment navigate = (NavigateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navigate_fragment);
        View root = navigate.getView();

        root.findViewById(R.id.btn_search).performClick();
        assertNull("no route before both ends are known", activity.line);

        // In this panel img_location fills the origin field with My Location, using the fix given
        // earlier.
        root.findViewById(R.id.img_location).performClick();
        assertEquals("My Location", navigate.actNavigateFrom.getText().toString());

        typeAndPick(navigate.actNavigateTo, "Ashram");
        waitFor(() -> root.findViewById(R.id.ll_detail).getVisibility() == View.VISIBLE);
        assertEquals("Sabarmati Ashram", text(root, R.id.tv_title));

        root.findViewById(R.id.btn_search).performClick();
        waitFor(() -> activity.line != null);
        // The route starts at the fix, 23.0065, and its next point is the end of the first step.
        assertEquals(23.0065, activity.line.getPoints().get(0).latitude, 1e-9);
        assertEquals(23.0607, activity.line.getPoints().get(1).latitude, 1e-9);

        root.findViewById(R.id.img_cross).performClick();
        idle();
        assertFalse(navigate.isAdded());
    }
}
