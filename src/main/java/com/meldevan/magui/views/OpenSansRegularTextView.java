/*
 * Text view that loads the OpenSans Regular font from assets in its XML-inflation constructor,
 * creating a new Typeface for every view.
 */
package com.meldevan.magui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView con la fuente fonts/OpenSans-Regular.ttf de los assets.
 */
public class OpenSansRegularTextView extends TextView {

    public OpenSansRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf"));
    }
}
