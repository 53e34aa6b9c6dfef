package com.cyvanix.myfindmyway;

import android.content.Context;
import android.os.AsyncTask;

import com.cyvanix.helper.Constants;
import com.cyvanix.helper.MyMethods;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;


/**
 * Asks the Geocoding service for the address of a tapped point and gives it to the destination
 * marker as its title, unless the marker has moved on in the meantime.
 */
public class ReverseGeocodingTask extends AsyncTask<LatLng, Void, String> {

    Context mContext;
    LatLng latLng;

    public ReverseGeocodingTask(Context context, LatLng latLng) {
        mContext = context;
        this.latLng = latLng;
    }

    @Override
    protected String doInBackground(LatLng... params) {
        try {
            return MyMethods.DownloadJSON(Constants.MapsApiBase + "geocode/json?latlng="
                    + params[0].latitude + "," + params[0].longitude + "&key=" + Constants.APIKey)
                    .getJSONArray("results").getJSONObject(0).getString("formatted_address");
        } catch (Exception e) {
            // ZERO_RESULTS has an empty list, so the marker keeps its title.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String address) {
        Marker marker = ((MapsActivity) mContext).TouchedLocation;
        if (address != null && latLng.equals(marker.getPosition())) {
            marker.setTitle(address);
            marker.showInfoWindow();
        }
    }
}
