/*
 * Handles a click on a job item by calling the listener with the owning JTSearchJobItemView. There
 * is no null check, so a listener is required.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class JTSearchJobItemClickListener implements View.OnClickListener {
    final JTSearchJobItemView view;
    final JTSearchJobItemView.OnJobClickListener listener;

    JTSearchJobItemClickListener(JTSearchJobItemView view, JTSearchJobItemView.OnJobClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(view);
    }
}
