package com.cyvanix.helper;

import android.content.Context;

/**
 * Class to help track Application Exceptions recorded by the system
 *
 */
public class ExceptionTracker {

    // The users context
    Context mContext;
    Exception mException;

    /**
     * The class initial constructor
     * @param context - User context
     * @param e - The exception object
     */
    public ExceptionTracker(Context context, Exception e) {
        // The context is held as given, so an activity passed here stays reachable while this
        // object lives.
        mContext = context;
        mException = e;
    }

}
