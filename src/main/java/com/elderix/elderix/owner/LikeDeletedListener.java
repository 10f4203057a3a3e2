/*
 * Reloads the liked list through loadData after the adapter reports that an entry was deleted.
 */
package com.elderix.elderix.owner;

class LikeDeletedListener implements LikeListAdapter.OnDeleteListener{

    final LikeActivity activity;

    LikeDeletedListener(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleted() {
        activity.loadData();
    }
}
