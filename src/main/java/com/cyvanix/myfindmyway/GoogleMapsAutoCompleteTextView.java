/*
 * Autocomplete field whose suggestion rows are string maps. When a suggestion is picked, the text
 * written into the field is that row's "description" value instead of the map's default text form.
 */
package com.cyvanix.myfindmyway;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import java.util.HashMap;

public class GoogleMapsAutoCompleteTextView extends AutoCompleteTextView {
    public GoogleMapsAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {

        // Rows that are not HashMaps produce null, so only map rows put text into the field.
        if (selectedItem instanceof HashMap) {
            return ((HashMap<String, String>)selectedItem).get("description");

        }
        return null;
    }


}
