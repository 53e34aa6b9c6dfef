/*
 * Navigation panel with start and destination fields that search places as the user types. Each
 * text change starts a PlacesTask. Picking a suggestion takes the row's place_id and starts
 * GetPlaceDetails, and SetDetails reads the resulting place JSON into toLatLng and the details
 * panel. The location icon first copies the device marker position into fromLatLng, and the search
 * button asks MapsActivity for directions once both points are set. The host activity must be a
 * MapsActivity, since every callback casts getActivity() to it.
 */
package com.cyvanix.myfindmyway;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.cyvanix.helper.ExceptionTracker;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigateFragment extends Fragment {

    View rootView;
    /**
     * Set only by the location icon's first listener, from the device marker.
     */
    LatLng fromLatLng = null;
    /**
     * Set only by SetDetails, from the selected place's geometry.
     */
    LatLng toLatLng = null;
    public GoogleMapsAutoCompleteTextView actNavigateFrom;
    public GoogleMapsAutoCompleteTextView actNavigateTo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_navigate, container, false);

        Button btnSearch = (Button) rootView.findViewById(R.id.btn_search);

        //From
        actNavigateFrom = (GoogleMapsAutoCompleteTextView) rootView.findViewById(R.id.act_navigate_from);
        // Suggestions are requested from the first typed character.
        actNavigateFrom.setThreshold(1);
        // Both fields share one watcher, so typing in either starts the same kind of place search.
        actNavigateFrom.addTextChangedListener(twGoogleMaps);


        actNavigateFrom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {

                HashMap<String, String> hm = null;
                // Rows are HashMaps only when the field's adapter is a SimpleAdapter; arg2 is the
                // tapped position within it.
                ListAdapter adapter = actNavigateFrom.getAdapter();
                if (adapter != null && adapter instanceof SimpleAdapter) {
                    hm = (HashMap<String, String>) ((SimpleAdapter) adapter).getItem(arg2);
                }
                if (hm != null) {
                    // The place_id of the chosen row starts the details lookup, with the activity
                    // passed in.
                    String PlaceID = hm.get("place_id");
                    new GetPlaceDetails(getActivity()).execute(PlaceID);
                }

            }
        });

        //To
        actNavigateTo = (GoogleMapsAutoCompleteTextView) rootView.findViewById(R.id.act_navigate_to);
        actNavigateTo.setThreshold(1);
        actNavigateTo.addTextChangedListener(twGoogleMaps);
        // Mirrors the start field: a picked destination goes through the same details lookup.
        actNavigateTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {

                HashMap<String, String> hm = null;
                ListAdapter adapter = actNavigateTo.getAdapter();
                if (adapter != null && adapter instanceof SimpleAdapter) {
                    hm = (HashMap<String, String>) ((SimpleAdapter) adapter).getItem(arg2);
                }
                if (hm != null) {
                    String PlaceID = hm.get("place_id");
                    new GetPlaceDetails(getActivity()).execute(PlaceID);
                }

            }
        });
        ImageView imgCross = (ImageView) rootView.findViewById(R.id.img_cross);
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Removing the fragment inside a back stack transaction lets Back restore the
                // panel.
                FragmentTransaction ft = ((MapsActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                ft.remove(NavigateFragment.this);
                ft.addToBackStack(null);
                ft.commit();

            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Does nothing until both the start and destination points are known.
                if (fromLatLng != null && toLatLng != null) {
                    ((MapsActivity) getActivity()).getDrivingtimeduration(fromLatLng, toLatLng);
                }
            }
        });

        //My location(starting point)
        ImageView imgLocation = (ImageView) rootView.findViewById(R.id.img_location);
        imgLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                ((MapsActivity) getActivity()).CheckForLocationService();
                // The marker is null before the first location fix, and then no starting point is
                // set.
                Marker myLocation = ((MapsActivity) getActivity()).myLocation;
                LatLng loc = null;
                if (myLocation != null) {
                    loc = myLocation.getPosition();

                }
                if (myLocation != null && loc != null) {
                    // setText also fires the shared TextWatcher, so a place search for "My
                    // Location" starts as well.
                    actNavigateFrom.setText("My Location");
                    fromLatLng = new LatLng(loc.latitude, loc.longitude);
                }
            }
        });

        return rootView;
    }

    protected TextWatcher twGoogleMaps = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            // Every change starts a new task; typing "abc" one letter at a time starts three
            // searches, for "a", "ab" and "abc".
            PlacesTask placesTask = new PlacesTask(getActivity());
            placesTask.execute(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /*
   * Method to set the Details of Place which selected by user by autocompletedTextBox
   */
    public void SetDetails(JSONObject result) {

        try {
            // Results that arrive while the fragment has no view are ignored.
            if (rootView != null) {

                // Expects result.geometry.location with lat and lng, plus a name; a missing part
                // throws and the details panel stays hidden.
                JSONObject Result = result.getJSONObject("result");
                String Address = "", Number = "";
                JSONObject location = Result.getJSONObject("geometry")
                        .getJSONObject("location");
                final double lat = location.getDouble("lat");
                final double lng = location.getDouble("lng");
                // Always writes the destination, whichever field the place was chosen from.
                toLatLng = new LatLng(lat, lng);
                ImageView imgLocation = (ImageView) rootView.findViewById(R.id.img_location);
                // Replaces the icon's earlier "my location" listener, so later taps show this
                // place on the map instead.
                imgLocation.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        LatLng latlng = new LatLng(lat, lng);

                        ((MapsActivity) getActivity()).onSecondLocaionFound(latlng);
                        ((MapsActivity) getActivity()).mGoogleMap
                                .animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16.0f));

                    }
                });
                // The address is optional: a missing field is printed and parsing continues.
                try {

                    Address = Result.getString("formatted_address");
                    TextView txtv = (TextView) rootView.findViewById(R.id.tv_address);
                    txtv.setText(Address);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Throws if the place has no icon
                Result.getString("icon");
                // The name is required; without it the JSONException skips the rest of the panel.
                String Name = Result.getString("name");

                TextView txtv = (TextView) rootView.findViewById(R.id.tv_title);
                txtv.setText(Name);
                // The phone number is optional in the same way as the address.
                try {
                    Number = Result.getString("international_phone_number");
                    TextView txtv1 = (TextView) rootView.findViewById(R.id.tv_number);
                    txtv1.setText(Number);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.ll_detail);
                // The details panel becomes visible only after every required field has parsed.
                ll.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // JSON errors are passed to ExceptionTracker together with the activity.
            new ExceptionTracker(getActivity(), e);
        }
    }
}
