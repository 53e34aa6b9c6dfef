/*
 * A TextView whose three constructors all end by loading the fonts/kley.otf asset and applying it
 * in bold, so layouts using it get that face without setting it themselves.
 */
package com.cyvanix.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Init();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init();
    }

    public CustomTextView(Context context) {
        super(context);
        Init();
    }
    public void Init(){
        // Init runs after super(), so getContext() is available when the asset is read; the
        // Typeface is created anew for every view.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/kley.otf");
        this.setTypeface(tf, Typeface.BOLD);

    }
}
