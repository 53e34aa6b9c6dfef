/*
 * Queries Place Autocomplete in the background and turns each prediction into a map with the keys
 * description and place_id. Back on the main thread it sets those maps as the adapter of an input
 * field and opens the field's drop-down. The field comes from the panel in navigate_fragment:
 * SearchFragment's only field, or in NavigateFragment the destination field if it has focus and
 * the origin field otherwise. If neither panel is there, the result is dropped.
 */
package com.cyvanix.myfindmyway;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.SimpleAdapter;

import com.cyvanix.helper.Constants;
import com.cyvanix.helper.MyMethods;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Asks Place Autocomplete for the typed text and lists its predictions in the drop-down of the
 * field being typed in, in the panel in navigate_fragment.
 */
public class PlacesTask extends AsyncTask<String, Void, List<HashMap<String, String>>> {

    Activity activity;

    public PlacesTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected List<HashMap<String, String>> doInBackground(String... place) {
        // The list is created before the request, so a failure still returns whatever was parsed
        // before it, possibly nothing. A prediction missing either key ends the loop at that
        // point.
        List<HashMap<String, String>> places = new ArrayList<HashMap<String, String>>();
        try {
            JSONArray predictions = MyMethods.DownloadJSON(Constants.MapsApiBase
                    + "place/autocomplete/json?input=" + URLEncoder.encode(place[0], "UTF-8")
                    + "&key=" + Constants.APIKey).getJSONArray("predictions");
            for (int i = 0; i < predictions.length(); i++) {
                JSONObject prediction = predictions.getJSONObject(i);
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("description", prediction.getString("description"));
                hm.put("place_id", prediction.getString("place_id"));
                places.add(hm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return places;
    }

    @Override
    protected void onPostExecute(List<HashMap<String, String>> places) {
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.navigate_fragment);
        GoogleMapsAutoCompleteTextView field;
        if (fragment instanceof SearchFragment) {
            field = ((SearchFragment) fragment).tvGoogleMaps;
        } else if (fragment instanceof NavigateFragment) {
            NavigateFragment navigate = (NavigateFragment) fragment;
            field = navigate.actNavigateTo.hasFocus() ? navigate.actNavigateTo : navigate.actNavigateFrom;
        } else {
            return;
        }
        // Each row shows only the description; place_id travels in the same map, so whoever reads
        // the selected item can get it.
        field.setAdapter(new SimpleAdapter(activity, places, android.R.layout.simple_list_item_1,
                new String[] { "description" }, new int[] { android.R.id.text1 }));
        field.showDropDown();
    }
}
