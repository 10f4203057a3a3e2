/*
 * Handles a click on the secondary button of a company item, calling onButtonClick with the item
 * view. The call is skipped when no listener is set.
 */
package com.elderix.elderix.staticView;

import android.view.View;

class JTSearchCompanyItemSecondaryClickListener implements View.OnClickListener {
    final JTShowSearchCompanyItemView view;
    final JTShowSearchCompanyItemView.OnCompanyClickListener listener;

    JTSearchCompanyItemSecondaryClickListener(JTShowSearchCompanyItemView view, JTShowSearchCompanyItemView.OnCompanyClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onButtonClick(view);
        }
    }
}
