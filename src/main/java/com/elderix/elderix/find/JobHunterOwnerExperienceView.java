/*
 * A LinearLayout subclass with only the two standard constructors, usable from XML, adding no
 * behaviour of its own.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class JobHunterOwnerExperienceView extends LinearLayout {

    public JobHunterOwnerExperienceView(Context context) {
        super(context);
    }

    public JobHunterOwnerExperienceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
