/*
 * Text view that loads the BebasNeue font from assets in its XML-inflation constructor, creating a
 * new Typeface for every view.
 */
package com.meldevan.magui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView con la fuente fonts/BebasNeue.ttf de los assets.
 */
public class BebasNeueTextView extends TextView {

    public BebasNeueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/BebasNeue.ttf"));
    }
}
