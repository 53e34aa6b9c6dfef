/*
 * Stores only the Context passed to its constructor; it has no other behavior.
 */
package com.cyvanix.helper;

import android.content.Context;

public class SessionManagement {
    Context context;
    public SessionManagement(Context context) {
        this.context = context;
    }
}
