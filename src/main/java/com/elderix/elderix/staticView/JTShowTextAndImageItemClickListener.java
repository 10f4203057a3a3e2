/*
 * Forwards a click to the image listener's no-argument onClick. The held item view is stored but
 * never passed on.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class JTShowTextAndImageItemClickListener implements View.OnClickListener {
    final JTShowTextAndImageItemView view;
    final JTShowTextAndImageItemView.OnImageClickListener listener;

    JTShowTextAndImageItemClickListener(JTShowTextAndImageItemView view, JTShowTextAndImageItemView.OnImageClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick();
    }
}
