/*
 * Lets a broadcast swipe the top Find card: a type extra of left or right flings it that way, and
 * any other or missing value does nothing. Nothing happens before the fragment's card view exists.
 */
package com.elderix.elderix.mainView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SwipeControlReceiver extends BroadcastReceiver {
    final FindFragment fragment;
    SwipeControlReceiver(FindFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if (fragment.cardView != null) {
            if ("left".equals(type)) {
                fragment.cardView.getTopCardListener().selectLeft();
            } else if ("right".equals(type)) {
                fragment.cardView.getTopCardListener().selectRight();
            }
        }
    }
}
