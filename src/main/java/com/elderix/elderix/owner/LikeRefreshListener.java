/*
 * Reloads the liked list through loadData when the user pulls the SwipeRefreshLayout down.
 */
package com.elderix.elderix.owner;

import android.support.v4.widget.SwipeRefreshLayout;

class LikeRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final LikeActivity activity;

    LikeRefreshListener(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData();
    }
}
