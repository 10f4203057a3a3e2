/*
 * Carries out the choice made in the job share window. Weixin and Weixin-circle share the prepared
 * title and content with the owner's jobUrl and the job's company logo. Copy-link puts jobUrl on
 * the clipboard, and each action, cancel included, dismisses the window.
 */
package com.elderix.elderix.find;

import com.elderix.UMShare.ShareHelper;
import com.elderix.UMShare.ShareWindow;
import com.elderix.UMShare.UMShareView;
import com.elderix.util.ClipboardUtil;

class ShareJobPlatformListener implements UMShareView.ShareListener {
    final ShareJobListener owner;
    final String title;
    final String content;
    final ShareWindow shareDialog;
    final UMShareView shareView;
    ShareJobPlatformListener(ShareJobListener owner, String title, String content, ShareWindow shareDialog, UMShareView shareView) {
        this.owner = owner;
        this.title = title;
        this.content = content;
        this.shareDialog = shareDialog;
        this.shareView = shareView;
    }

    @Override
    public void onWeixinClick() {
        // The logo URL is read through the owner's activity at click time, while the title and
        // content were fixed when the share window opened.
        ShareHelper.shareToWeixin(title, content, owner.jobUrl, owner.activity.job.company.logo_url);
        shareDialog.dismiss(shareView);
    }

    @Override
    public void onWeixinCircleClick() {
        ShareHelper.shareToWeixinCircle(title, content, owner.jobUrl, owner.activity.job.company.logo_url);
        shareDialog.dismiss(shareView);
    }

    @Override
    public void onCopyLinkClick() {
        ClipboardUtil.copyToClipboard(owner.activity, owner.jobUrl);
        shareDialog.dismiss(shareView);
    }

    @Override
    public void onCancelClick() {
        shareDialog.dismiss(shareView);
    }
}
