/*
 * Handles a click on a company item by passing the owning JTShowSearchCompanyItemView to
 * onItemClick. A null listener makes the click a no-op.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class JTSearchCompanyItemClickListener implements View.OnClickListener {
    final JTShowSearchCompanyItemView view;
    final JTShowSearchCompanyItemView.OnCompanyClickListener listener;

    JTSearchCompanyItemClickListener(JTShowSearchCompanyItemView view, JTShowSearchCompanyItemView.OnCompanyClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(view);
        }
    }
}
