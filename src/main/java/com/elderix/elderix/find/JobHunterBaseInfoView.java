/*
 * A LinearLayout subclass with only the two standard constructors, usable from XML, adding no
 * behaviour.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class JobHunterBaseInfoView extends LinearLayout {
    public JobHunterBaseInfoView(Context context) {
        super(context);
    }

    public JobHunterBaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
