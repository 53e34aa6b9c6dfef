package com.cyvanix.helper;

import android.app.Application;

/**
 * The app's one startup point: initializes the analytics trackers and builds the app tracker.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsTrackers.initialize(this);
        AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
    }
}
