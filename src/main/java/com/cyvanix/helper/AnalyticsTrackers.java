/*
 * Lazily creates and caches one Google Analytics tracker per Target behind a process-wide
 * singleton. initialize must run once with a Context before getInstance, and get builds a target's
 * tracker from the R.xml.app_tracker configuration on first request.
 */
package com.cyvanix.helper;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.cyvanix.myfindmyway.R;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackers {

    public enum Target {
        APP,
    }

    private static AnalyticsTrackers sInstance;

    public static synchronized void initialize(Context context) {
        // A second call throws rather than replacing the instance, so trackers already handed out
        // stay the ones in use.
        if (sInstance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        sInstance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return sInstance;
    }

    private final Map<Target, Tracker> mTrackers = new HashMap<Target, Tracker>();
    private final Context mContext;




    private AnalyticsTrackers(Context context) {
        // Keeping only the application context stops the long-lived singleton from holding on to
        // an Activity passed in.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads asking for the same target cannot both build and store a
     * tracker; later calls return the cached one.
     */
    public synchronized Tracker get(Target target) {
        if (!mTrackers.containsKey(target)) {
            Tracker tracker;
            switch (target) {
                case APP:
                                tracker = GoogleAnalytics.getInstance(mContext).newTracker(R.xml.app_tracker);

                    break;

                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
            mTrackers.put(target, tracker);
        }
        return mTrackers.get(target);
    }
}
