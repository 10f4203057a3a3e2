/*
 * Reads the clicked view's tag as an integer index and opens that item on the owner main view; the
 * tag must be numeric text.
 */
package com.elderix.elderix.owner;

import android.view.View;

class MainViewIndexClickListener implements View.OnClickListener {
    final OwnerMainView view;

    MainViewIndexClickListener(OwnerMainView mainView) {
        this.view = mainView;
    }

    @Override
    public void onClick(View clicked) {
        int index = Integer.valueOf(clicked.getTag().toString()).intValue();
        this.view.openItem(index);
    }
}
