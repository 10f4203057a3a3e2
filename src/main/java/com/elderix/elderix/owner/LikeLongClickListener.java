/*
 * Long-press handler for a like row. It opens a delete dialog titled for a liked user, or for a
 * job in the case of any other item, and hands confirmation to LikeDeleteConfirmListener, which
 * reads this listener's item and adapter.
 */
package com.elderix.elderix.owner;

import android.view.View;

import com.elderix.entity.JTLikeUser;
import com.elderix.elderix.staticView.DeleteDialog;

class LikeLongClickListener implements View.OnLongClickListener {

    final Object item;
    final LikeListAdapter adapter;

    LikeLongClickListener(LikeListAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        DeleteDialog dialog = new DeleteDialog(adapter.context);
        if (item instanceof JTLikeUser) {
            dialog.setTitleText("删除该牛人");
        } else {
            dialog.setTitleText("删除该职位");
        }

        dialog.showConfirm(new LikeDeleteConfirmListener(this));
        // Returning true consumes the long press, so the row's ordinary tap does not also fire.
        return true;
    }
}
