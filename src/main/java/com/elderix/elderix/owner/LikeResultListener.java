/*
 * Shows the loaded likes in LikeActivity and hides the progress bar and refresh spinner. A
 * non-empty list is put into the adapter, which is attached to the list view. An empty list shows
 * the empty layout, with text naming people or positions according to showUsers.
 */
package com.elderix.elderix.owner;

import android.view.View;

import java.util.ArrayList;

class LikeResultListener implements LikeActivity.ResultListener{

    final LikeActivity activity;

    LikeResultListener(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(ArrayList<Object> results) {
        activity.progressBar.setVisibility(View.GONE);

        if (results.size() > 0) {
            activity.refreshLayout.setRefreshing(false);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.adapter.setItems(results);
            activity.listView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.refreshLayout.setRefreshing(false);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            // The old rows are dropped, so a deleted last like does not stay in the list.
            activity.adapter.setItems(results);
            activity.adapter.notifyDataSetChanged();
            activity.emptyText.setText("暂无感兴趣的" + (activity.showUsers ? "牛人" : "职位"));
        }
    }
}
