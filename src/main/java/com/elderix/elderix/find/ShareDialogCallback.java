/*
 * Handles the buttons of the share window. The WeChat and Moments buttons send the activity's
 * shareTitle and shareContent, the link and the user's photo URL through ShareHelper. Copy-link
 * puts the link on the clipboard. Every button, cancel included, then dismisses the window. The
 * title and text are read at tap time, so they reflect what ShareBackClickListener last wrote.
 */
package com.elderix.elderix.find;

import com.elderix.UMShare.ShareHelper;
import com.elderix.UMShare.ShareWindow;
import com.elderix.UMShare.UMShareView;
import com.elderix.util.ClipboardUtil;

/**
 * 分享到微信朋友圈等
 */

class ShareDialogCallback implements UMShareView.ShareListener {
    final String shareUrl;
    final ShareWindow shareWindow;
    final UMShareView shareView;
    /**
     * The owning listener gives access to the activity, whose share fields and user are read at
     * tap time.
     */
    final ShareBackClickListener owner;

    ShareDialogCallback(ShareBackClickListener shareBackClickListener, String shareUrl, ShareWindow shareWindow, UMShareView shareView) {
        this.owner = shareBackClickListener;
        this.shareUrl = shareUrl;
        this.shareWindow = shareWindow;
        this.shareView = shareView;
    }

    @Override
    public void onWeixinClick() {
        ShareHelper.shareToWeixin(owner.hunterActivity.shareTitle, owner.hunterActivity.shareContent, shareUrl, owner.hunterActivity.user.photo_url);
        shareWindow.dismiss(shareView);
    }

    @Override
    public void onWeixinCircleClick() {
        ShareHelper.shareToWeixinCircle(owner.hunterActivity.shareTitle, owner.hunterActivity.shareContent, shareUrl, owner.hunterActivity.user.photo_url);
        shareWindow.dismiss(shareView);
    }

    @Override
    public void onCopyLinkClick() {
        // Only the bare link is copied; the title and text are not included.
        ClipboardUtil.copyToClipboard(owner.hunterActivity, shareUrl);
        shareWindow.dismiss(shareView);
    }

    @Override
    public void onCancelClick() {
        shareWindow.dismiss(shareView);
    }
}
