package com.cyvanix.helper;

/**
 * These fields are public static and not final, so any code may reassign them at runtime.
 */
public class Constants {

    /**
     * Banner ad unit id
     * */

    public static String Banner_AD_ID = "YOUR_BANNER_AD_UNIT_ID";

    /**
     * Interstitial ad unit id
     * */
    public static String Interstrial_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";



    public static String APIKey = "YOUR_API_KEY";

    /**
     * Base address of Google's Maps web services: place autocomplete and details, directions and
     * geocoding
     * */
    public static String MapsApiBase = "https://maps.googleapis.com/maps/api/";


}
