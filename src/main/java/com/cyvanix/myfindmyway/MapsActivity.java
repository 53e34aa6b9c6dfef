/*
 * Map screen that follows the device location, marks a destination and requests driving directions
 * between the two. The map is obtained in onCreate, but location updates and map taps are only
 * wired up in onMapLoaded. The first location fix animates the camera and creates the blue marker.
 * Later fixes move that marker and update myLatlng, the origin used when a tap or a
 * NavigateFragment selection calls onSecondLocaionFound or getDrivingtimeduration. A navigation
 * drawer switches map types and opens the search and navigate fragments, with interstitial ads
 * shown after some choices and a banner ad added at startup.
 */
package com.cyvanix.myfindmyway;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.cyvanix.helper.Constants;
import com.cyvanix.helper.MyMethods;

public class MapsActivity extends AppCompatActivity implements GoogleMap.OnMapClickListener, GoogleMap.OnMapLoadedCallback,GoogleMap.OnMyLocationButtonClickListener {

    /**
     * Stays null if onCreate cannot obtain the map, which is why the drawer handlers check it
     * before changing the map type.
     */
    public GoogleMap mGoogleMap = null;
    /**
     * Blue marker for the device position, created on the first fix; NavigateFragment reads its
     * position as the starting point.
     */
    public Marker myLocation = null;
    /**
     * Single destination marker, created on the first tap or selection and moved afterwards.
     */
    public Marker TouchedLocation = null;
    public Polyline line = null;
    private GoogleMap.OnMyLocationChangeListener myLocationChangeListener = new GoogleMap.OnMyLocationChangeListener() {

        // Called for each location update once onMapLoaded has registered this listener.
        @Override
        public void onMyLocationChange(Location location) {

            LatLng loc = new LatLng(location.getLatitude(),
                    location.getLongitude());
            // Only the first location fix moves the camera. Once the blue marker exists, later
            // fixes move the marker and the origin of directions.
            if(myLocation== null)
            {
                // The marker is only created when the map exists.
                if(mGoogleMap != null)
                {
                    mGoogleMap
                            .animateCamera(CameraUpdateFactory.newLatLngZoom(loc, 16.0f));
                    // Until myLatlng is set, tapping the map places a marker but never requests
                    // directions.
                    myLatlng = loc;
                    if(myLocation ==null) {
                        myLocation = mGoogleMap
                                .addMarker(new MarkerOptions().position(loc)
                                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
                    } else
                    {
                        myLocation.setPosition(loc);
                    }
                    myLocation.setTitle("You are here");

                    myLocation.showInfoWindow();
                }
                else
                {
                    myLocation.setPosition(loc);
                    myLocation.setTitle("You are here");
                    myLocation.showInfoWindow();
                }
            }
            else
            {
                // Later fixes also move the directions origin, so the next tap routes from the
                // newest position while the camera stays where the user left it.
                myLatlng = loc;
                myLocation.setPosition(loc);
            }
        }

    };

    /**
     * Origin for directions; it stays null until the first location fix.
     */
    LatLng myLatlng = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        try {

            if (mGoogleMap == null) {
                // getMap returns the map at once, or null when it is not available yet, which
                // leads to the toast below.
                mGoogleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
            }

            if (mGoogleMap != null) {
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mGoogleMap.setOnMapLoadedCallback(this);
                mGoogleMap.setOnMyLocationButtonClickListener(this);
                // Starts at a fixed point at zoom 14 before any fix; the first fix then animates
                // to the device at zoom 16.
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.006047, 72.600951), 14));

            } else {
                new MyMethods(this).ShowToast("Unable to retrieve Google Maps or it is not supported on your device :(");
            }
        } catch (Exception e) {
            // A failure here is only printed, so the drawer and the banner ad are still set up.
            e.printStackTrace();
        }

        final DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The drawer handlers are only attached when the layout contains the navigation view.
        if (navigationView != null) {
            setupDrawerContent(navigationView, mDrawerLayout);
        }
        ShowAd();
    }

    private void setupDrawerContent(NavigationView navigationView, final DrawerLayout mDrawerLayout) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Marks the tapped item as the checked entry in the drawer.
                        menuItem.setChecked(true);
                        switch (menuItem.getItemId()) {
                            case R.id.action_search:
                                ShowSearch();
                                break;
                            case R.id.action_navigate:
                                ShowNavigate();
                                break;

                            case R.id.map_type_normal:
                                if (mGoogleMap != null) mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                                // Each map type choice requests a new interstitial, which appears
                                // as soon as it loads.
                                ShowInterStitialAd();
                                break;
                            case R.id.map_type_satellite:
                                if (mGoogleMap != null) mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                                ShowInterStitialAd();
                                break;
                            case R.id.map_type_hybrid:
                                if (mGoogleMap != null) mGoogleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                                ShowInterStitialAd();
                                break;
                            case R.id.map_type_terrain:
                                if (mGoogleMap != null) mGoogleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                                ShowInterStitialAd();
                                break;
                            case R.id.menu_contact_us:
                                ShowSnack("Contact us on support@mail.example");
                                ShowInterStitialAd();
                            // The contact item falls through to here, where nothing else happens.
                            default:
                                break;
                        }

                        // Close the navigation drawer when an item is selected.
                        mDrawerLayout.closeDrawers();
                        // Returning true reports the selection as handled.
                        return true;
                    }
                });
    }


    public void ShowNavigate() {
        // A new NavigateFragment replaces whatever the container holds, so fields filled in
        // earlier are discarded.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.navigate_fragment, new NavigateFragment()).commit();
        // Raises the container above its siblings so the fragment draws over the map.
        findViewById(R.id.navigate_fragment).bringToFront();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.sample_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The settings action opens the search fragment, the same as the drawer's search item.
            case R.id.action_settings:
                ShowSearch();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }


    /*
    * Requests the directions between two locations
    * */
    public void getDrivingtimeduration(LatLng origin, LatLng dest) {
        // The URL is built from the two points by the helper and then handed to a DownloadTask.
        // Both map taps and the navigate fragment's search button arrive here.
        String url = new MyMethods(this).GetDirectionsURL(origin, dest);

        DownloadTask downloadTask = new DownloadTask(this);
        // Start downloading the directions data
        downloadTask.execute(url);
    }

    public void CheckForLocationService() {

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // Each provider is checked in its own try, so an exception counts that provider as
        // disabled without skipping the other check.
        try {
            gps_enabled = lm
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = lm
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // The prompt appears only when both providers are off; either one being on is enough.
        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(this.getResources().getString(R.string.gps_network_not_enabled));
            dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    // "Yes" opens the system location settings. The empty "No" handler just lets
                    // the dialog close.
                    Intent myIntent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                }
            });
            dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                }
            });
            dialog.show();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Every map tap is treated as a new destination.
        onSecondLocaionFound(latLng);
    }

    public void onSecondLocaionFound(LatLng latlng) {
        // Only one destination marker exists: the first call adds it and later calls move it.
        if (TouchedLocation == null) {
            TouchedLocation = mGoogleMap.addMarker(new MarkerOptions()
                    .position(latlng));
        } else {
            TouchedLocation.setPosition(latlng);
        }
        // Starts reverse geocoding for the chosen point on every call, whether or not directions
        // follow.
        ReverseGeocodingTask geoCondingTask = new ReverseGeocodingTask(
                this, latlng);
        geoCondingTask.execute(latlng);

        // Directions are requested only after a location fix has set the origin.
        if(myLatlng !=null)
        {
            getDrivingtimeduration(myLatlng,latlng);
        }
    }

    @Override
    public void onMapLoaded() {
        // Runs once the map has loaded: it prompts about location services, then enables the
        // location layer and registers the location and tap listeners, so fixes and taps before
        // this point are not handled.
        CheckForLocationService();
        mGoogleMap.setMyLocationEnabled(true);
        mGoogleMap.setOnMyLocationChangeListener(myLocationChangeListener);
        mGoogleMap.setOnMapClickListener(this);
    }

    @Override
    public boolean onMyLocationButtonClick() {
        CheckForLocationService();
        // Returning false lets the map still run its default behaviour of moving to the device
        // location.
        return false;
    }

    public void ShowSearch() {
        // Acts as a toggle: with a back stack entry it pops it, otherwise it shows the search
        // fragment over the map.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.navigate_fragment, new SearchFragment()).commit();
            findViewById(R.id.navigate_fragment).bringToFront();
        }
    }

    //Google AdMob
    public void ShowAd() {
        LinearLayout rootLayout = (LinearLayout)findViewById(R.id.ll_ad_view);
        // The banner is created in code and inserted at index 0, so it becomes the first child of
        // the ad container.
        AdView myAdd = new AdView(this);
        myAdd.setAdSize(AdSize.SMART_BANNER);
        myAdd.setAdUnitId(Constants.Banner_AD_ID);
        rootLayout.addView(myAdd, 0);

        AdRequest adRequest = new AdRequest.Builder().build();
        myAdd.loadAd(adRequest);
    }

    public void ShowInterStitialAd() {

        // A new interstitial is created on each call; it is final so the listener can capture it.
        final InterstitialAd ad = new InterstitialAd(this);
        ad.setAdUnitId(Constants.Interstrial_AD_ID);
        AdRequest adr = new AdRequest.Builder().build();

        ad.loadAd(adr);
        // The listener shows the ad the moment it finishes loading, so it appears without a
        // further user action.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial(ad);

            }
        });

    }

    public void displayInterstitial(InterstitialAd ad) {
        // Shows the ad only after loading has finished.
        if (ad.isLoaded()) {
            ad.show();
        }
    }

    public void ShowSnack(String s) {
        // Anchored to the container view and shown for the long duration.
        Snackbar.make(findViewById(R.id.container), s, Snackbar.LENGTH_LONG).show();
    }
}
