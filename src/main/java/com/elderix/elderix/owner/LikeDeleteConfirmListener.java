/*
 * Runs when the user confirms the delete dialog opened by a long press. It reads the id from the
 * pressed like item and asks the adapter to send the delete request.
 */
package com.elderix.elderix.owner;

import android.util.Log;

import com.elderix.entity.JTLikeJob;
import com.elderix.entity.JTLikeUser;
import com.elderix.elderix.staticView.DeleteDialog;

class LikeDeleteConfirmListener implements DeleteDialog.OnConfirmListener {

    final LikeLongClickListener parent;

    LikeDeleteConfirmListener(LikeLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void confirm() {
        // Stays 0 when the item is neither a liked user nor a liked job, so the request is then
        // sent with id "0".
        int id = 0;
        if (parent.item instanceof JTLikeUser) {
            id = ((JTLikeUser) parent.item).id;
            Log.e("TAG", ((JTLikeUser) parent.item).id + "");
        } else if (parent.item instanceof JTLikeJob) {
            id = ((JTLikeJob) parent.item).id;
            Log.e("TAG", ((JTLikeJob) parent.item).id + "");
        }
        parent.adapter.deleteLike(String.valueOf(id));
    }
}
