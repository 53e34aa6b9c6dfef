package com.cyvanix.helper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.model.LatLng;
import com.cyvanix.myfindmyway.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Toasts, ads and web service requests shared by the screens.
 */
public class MyMethods {

    Context context;

    public MyMethods(Context context) {
        this.context = context;
    }

    public void ShowToast(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    //Google AdMob banner, placed first inside the view's ll_ad_view
    public void ShowAd(View rootView) {
        LinearLayout rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_ad_view);
        AdView myAdd = new AdView(context);
        myAdd.setAdSize(AdSize.SMART_BANNER);
        myAdd.setAdUnitId(Constants.Banner_AD_ID);
        rootLayout.addView(myAdd, 0);
        myAdd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each call creates and loads a new interstitial, shown once it reports loaded.
     */
    public void ShowInterStitialAd(View rootView) {
        final InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(Constants.Interstrial_AD_ID);
        ad.loadAd(new AdRequest.Builder().build());
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (ad.isLoaded()) {
                    ad.show();
                }
            }
        });
    }

    /*
    * The Directions web service address for a driving route between two locations
    * */
    public String GetDirectionsURL(LatLng origin, LatLng dest) {
        return Constants.MapsApiBase + "directions/json?origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + dest.latitude + "," + dest.longitude + "&mode=driving&key=" + Constants.APIKey;
    }

    /**
     * Reads a web service's whole JSON answer. Called from the tasks' background threads.
     */
    public static JSONObject DownloadJSON(String strUrl) throws IOException, JSONException {
        InputStream stream = new URL(strUrl).openStream();
        try {
            return new JSONObject(new Scanner(stream, "UTF-8").useDelimiter("\\A").next());
        } finally {
            stream.close();
        }
    }
}
