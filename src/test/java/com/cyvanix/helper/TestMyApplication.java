package com.cyvanix.helper;

import android.Manifest;

import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as each test starts it. Robolectric keeps static fields from one test to the next, so
 * the trackers' instance is cleared first; the analytics SDK and the map's location layer need
 * their permissions granted.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(AnalyticsTrackers.class, "sInstance", null);
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        super.onCreate();
    }
}
