/*
 * A RelativeLayout subclass with only the two standard constructors, usable from XML, adding no
 * behaviour of its own.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class JobHunterPublishJobItemView extends RelativeLayout {
    public JobHunterPublishJobItemView(Context context) {
        super(context);
    }

    public JobHunterPublishJobItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
