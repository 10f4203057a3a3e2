/*
 * Forwards a click to the item listener with the JTShowImageAndTextItemView it belongs to. The
 * listener is not null-checked.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class JTShowImageAndTextItemClickListener implements View.OnClickListener {
    final JTShowImageAndTextItemView view;
    final JTShowImageAndTextItemView.OnItemClickListener listener;

    JTShowImageAndTextItemClickListener(JTShowImageAndTextItemView view, JTShowImageAndTextItemView.OnItemClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(view);
    }
}
