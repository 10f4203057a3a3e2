package com.elderix.elderix.owner;

/**
 * Reloads the list after an item is deleted.
 */
class LikeRetryListener implements LikeListAdapter.OnDeleteListener{

    final LikeActivity activity;

    LikeRetryListener(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleted() {
        activity.loadData();
    }
}
