/*
 * Shows a place search box over a map screen, suggesting places as the user types and filling a
 * detail panel for a chosen place. Each text change starts a PlacesTask with the current text.
 * Picking a suggestion reads its "place_id" from the SimpleAdapter row and starts GetPlaceDetails,
 * and SetDetails fills the panel from a place details JSON object. onCreateView sets the fields
 * rootView and tvGoogleMaps, which the listeners and SetDetails use. The cross and search buttons
 * both remove this fragment from the hosting MapsActivity, and the search button also asks it for
 * an interstitial ad.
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

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends Fragment {

	public GoogleMapsAutoCompleteTextView tvGoogleMaps;

	/**
	 * Null until onCreateView runs, and SetDetails does nothing while it is null.
	 */
	View rootView = null;

	public SearchFragment() {
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_search, container, false);

		Button btnSearch = (Button) rootView.findViewById(R.id.btn_search);
		tvGoogleMaps = (GoogleMapsAutoCompleteTextView) rootView
				.findViewById(R.id.act_google_maps);

		// setting the number of characters the user must type before
		// the drop down list is shown
		tvGoogleMaps.setThreshold(1);

		// adding a TextChangedListener
		// to call a callback method
		// onTextChanged(CharSequence, int, int, int)
		tvGoogleMaps.addTextChangedListener(twGoogleMaps);

		tvGoogleMaps.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				HashMap<String, String> hm = null;

				// Getting the place description
				ListAdapter adapter = tvGoogleMaps.getAdapter();
				// Only a SimpleAdapter row is read; with any other adapter hm stays null and the
				// click is ignored.
				if (adapter != null && adapter instanceof SimpleAdapter) {
					hm = (HashMap<String, String>) ((SimpleAdapter) adapter)
							.getItem(arg2);
				}

				// If an item in the dropdown list is clicked
				if (hm != null) {
					// Getting place id and starting an async task to detect the
					// details of location
					String PlaceID = hm.get("place_id");
					new GetPlaceDetails(getActivity()).execute(PlaceID);

				}
			}
		});

		// Setting Cross Button
		ImageView imgCross = (ImageView) rootView.findViewById(R.id.img_cross);
		imgCross.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FragmentTransaction ft = ((MapsActivity) getActivity())
						.getSupportFragmentManager().beginTransaction();
				// The removal goes on the back stack, so pressing back brings the search fragment
				// back.
				ft.remove(SearchFragment.this);
				ft.addToBackStack(null);
				ft.commit();

			}
		});

		// Setting Search Button
		btnSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FragmentTransaction ft = ((MapsActivity) getActivity())
						.getSupportFragmentManager().beginTransaction();
				ft.remove(SearchFragment.this);
				ft.addToBackStack(null);
				ft.commit();
				
				//Display Interstitial Ad
				if (getActivity() instanceof MapsActivity) {
					((MapsActivity) getActivity()).ShowInterStitialAd();
				}
				
			}
		});

		return rootView;
	}

	protected TextWatcher twGoogleMaps = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			// Starts a new task on every change, each with the full current text, e.g. typing "ca"
			// starts one task for "c" and another for "ca".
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

	public void SetDetails(JSONObject result) {

		try {
			if (rootView != null) {
				// Expects {"result": {"geometry": {"location": {"lat", "lng"}}, "name": ...}}; a
				// missing key throws JSONException, which the outer catch takes, leaving the panel
				// hidden.
				JSONObject Result = result.getJSONObject("result");
				JSONObject location = Result.getJSONObject("geometry")
						.getJSONObject("location");

				// Held in final locals so the click listener below can capture them; tapping the
				// location icon hands the point to MapsActivity and zooms the camera to level 16.
				final Double lat = location.getDouble("lat");
				final Double lng = location.getDouble("lng");

				ImageView imgLocation = (ImageView) rootView
						.findViewById(R.id.img_location);
				imgLocation.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						LatLng latlng = new LatLng(lat, lng);
						((MapsActivity) getActivity()).onSecondLocaionFound(
								latlng);
						((MapsActivity) getActivity()).mGoogleMap
								.animateCamera(CameraUpdateFactory
										.newLatLngZoom(latlng, 16));

					}
				});

				String Address;
				// The address and phone number each have their own catch, so a missing value
				// leaves only that text view unchanged.
				try {
					Address = Result.getString("formatted_address");
					TextView tvAddress = (TextView) rootView
							.findViewById(R.id.tv_address);
					tvAddress.setText(Address);
				} catch (Exception e) {

					e.printStackTrace();
				}

				// The value is discarded, but a missing "icon" still throws and skips the name and
				// the panel.
				Result.getString("icon");
				String Name = Result.getString("name");
				TextView tvTitle = (TextView) rootView
						.findViewById(R.id.tv_title);

				tvTitle.setText(Name);

				try {
					String Number = Result
							.getString("international_phone_number");
					TextView tvNumber = (TextView) rootView
							.findViewById(R.id.tv_number);
					tvNumber.setText(Number);
				} catch (Exception e) {
					e.printStackTrace();
				}

				LinearLayout llDetail = (LinearLayout) rootView
						.findViewById(R.id.ll_detail);
				// Reached only when every key read outside the inner try blocks was present.
				llDetail.setVisibility(View.VISIBLE);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
