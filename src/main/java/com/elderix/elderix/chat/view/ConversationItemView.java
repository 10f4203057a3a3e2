/*
 * A RelativeLayout with only the two standard view constructors, adding no behavior of its own.
 */
package com.elderix.elderix.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConversationItemView extends RelativeLayout {
    public ConversationItemView(Context context) {
        super(context);
    }

    public ConversationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
