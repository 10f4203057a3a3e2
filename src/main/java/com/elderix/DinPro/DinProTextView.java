package com.elderix.DinPro;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for figures and names, that can switch to the DIN Pro faces kept in assets/fonts.
 */
public class DinProTextView extends TextView {

    /**
     * Each constant holds a font path relative to assets; a new face needs a constant here and its
     * file under assets/fonts.
     */
    public enum DinProTypeFace {
        Light("fonts/DINPro-Light.ttf");

        final String path;

        DinProTypeFace(String path) {
            this.path = path;
        }
    }

    public DinProTextView(Context context) {
        super(context);
    }

    public DinProTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTypeFace(DinProTypeFace typeFace) {
        // The font file is read from assets again on every call.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), typeFace.path));
    }

    /**
     * The size is in sp.
     */
    public void setDinProTextSize(int size) {
        setTextSize(size);
    }
}
