package com.cyvanix.myfindmyway;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.cyvanix.helper.Constants;
import com.cyvanix.helper.MyMethods;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Asks Place Details for a place id and hands the answer to SetDetails of the panel in
 * navigate_fragment.
 */
public class GetPlaceDetails extends AsyncTask<String, Void, JSONObject> {

    Activity activity;

    public GetPlaceDetails(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected JSONObject doInBackground(String... placeId) {
        try {
            return MyMethods.DownloadJSON(Constants.MapsApiBase + "place/details/json?placeid="
                    + URLEncoder.encode(placeId[0], "UTF-8") + "&key=" + Constants.APIKey);
        } catch (Exception e) {
            e.printStackTrace();
            // SetDetails finds no "result" in it and leaves the panel as it is.
            return new JSONObject();
        }
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.navigate_fragment);
        if (fragment instanceof SearchFragment) {
            ((SearchFragment) fragment).SetDetails(result);
        } else if (fragment instanceof NavigateFragment) {
            ((NavigateFragment) fragment).SetDetails(result);
        }
    }
}
