/*
 * Routes a tap on any of the share sheet's four buttons, by view id, to the listener that
 * UMShareView.setup stores before it attaches this one shared handler.
 */
package com.elderix.UMShare;

import android.view.View;

import com.elderix.elderix.R;

/**
 * Passes a tap on one of the sheet's buttons to the matching ShareListener method.
 */
class ShareItemClickListener implements View.OnClickListener {
    final UMShareView shareView;

    ShareItemClickListener(UMShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.umeng_share_weixin) {
            shareView.listener.onWeixinClick();
        } else if (id == R.id.umeng_share_weixin_circle) {
            shareView.listener.onWeixinCircleClick();
        } else if (id == R.id.umeng_share_copy_link) {
            shareView.listener.onCopyLinkClick();
        } else {
            // Any other id, which here means the cancel button, is reported as a cancel.
            shareView.listener.onCancelClick();
        }
    }
}
