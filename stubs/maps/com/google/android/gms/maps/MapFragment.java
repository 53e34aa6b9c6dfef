// Stand-in for Google Maps' Android API (not served with getMap()): a plain view with a
// my-location button; a tap on it picks the point under the finger. It renders no map.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;

public class MapFragment extends Fragment {

    private GoogleMap map;

    public GoogleMap getMap() {
        if (map == null) {
            map = new GoogleMap(getActivity());
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FrameLayout view = new FrameLayout(getActivity());
        view.setBackgroundColor(0xFFE8F0D8);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Degrees per pixel at the camera's zoom, on a 256-pixel world tile.
                    double scale = 360 / (256 * Math.pow(2, getMap().zoom));
                    getMap().click(new LatLng(getMap().target.latitude - (event.getY() - v.getHeight() / 2f) * scale,
                            getMap().target.longitude + (event.getX() - v.getWidth() / 2f) * scale));
                }
                return true;
            }
        });
        Button myLocationButton = new Button(getActivity());
        myLocationButton.setText("My location");
        myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMap().myLocationButtonClick();
            }
        });
        view.addView(myLocationButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
        // The map counts as loaded once its view is up.
        view.post(new Runnable() {
            @Override
            public void run() {
                getMap().loaded();
            }
        });
        return view;
    }
}
