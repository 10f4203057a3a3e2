/*
 * Forwards a click to the item listener with the owning JTShowImageAndTextItemView. The listener
 * must be non-null, since it is not checked.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class JTShowImageAndTextAltClickListener implements View.OnClickListener {
    final JTShowImageAndTextItemView view;
    final JTShowImageAndTextItemView.OnItemClickListener listener;

    JTShowImageAndTextAltClickListener(JTShowImageAndTextItemView view, JTShowImageAndTextItemView.OnItemClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(view);
    }
}
