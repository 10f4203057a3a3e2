/*
 * A LinearLayout subclass with only the two standard constructors, usable from XML, adding no
 * behaviour.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class JobHunterPublishJobView extends LinearLayout {
    public JobHunterPublishJobView(Context context) {
        super(context);
    }

    public JobHunterPublishJobView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
