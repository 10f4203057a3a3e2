/*
 * Chat control on a swipe card: the whole layout is the touch target, since setChatClickListener
 * registers the given listener on this view itself.
 */
package com.elderix.elderix.find;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class FindSwipeCardChatView extends RelativeLayout {
    public FindSwipeCardChatView(Context context) {
        super(context);
    }

    public FindSwipeCardChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChatClickListener(View.OnClickListener onClickListener) {
        this.setOnClickListener(onClickListener);
    }
}
