/*
 * Holds the maps-receive permission name as a string constant.
 */
package com.cyvanix.myfindmyway;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.example.googlemaps.permission.MAPS_RECEIVE";
    }
}
