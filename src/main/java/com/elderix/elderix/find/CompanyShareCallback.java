/*
 * Handles the buttons of the company share sheet. Each Weixin target shares the fixed title and
 * content with the activity's shareUrl and the company logo. Copy-link puts shareUrl on the
 * clipboard, and every action, cancel included, then dismisses the share window.
 */
package com.elderix.elderix.find;

import com.elderix.UMShare.ShareHelper;
import com.elderix.UMShare.ShareWindow;
import com.elderix.UMShare.UMShareView;
import com.elderix.util.ClipboardUtil;

class CompanyShareCallback implements UMShareView.ShareListener {
    final JobCompanyController owner;
    final String title;
    final String content;
    final ShareWindow shareDialog;
    final UMShareView shareView;
    CompanyShareCallback(JobCompanyController owner, String title, String content, ShareWindow shareDialog, UMShareView shareView) {
        this.owner = owner;
        this.title = title;
        this.content = content;
        this.shareDialog = shareDialog;
        this.shareView = shareView;
    }

    @Override
    public void onWeixinClick() {
        // shareUrl and the logo are read from the activity at click time, not captured when this
        // callback is built.
        ShareHelper.shareToWeixin(title, content, owner.activity.shareUrl, owner.activity.company.logo_url);
        shareDialog.dismiss(shareView);
    }

    @Override
    public void onWeixinCircleClick() {
        ShareHelper.shareToWeixinCircle(title, content, owner.activity.shareUrl, owner.activity.company.logo_url);
        shareDialog.dismiss(shareView);
    }

    @Override
    public void onCopyLinkClick() {
        ClipboardUtil.copyToClipboard(owner.activity, owner.activity.shareUrl);
        shareDialog.dismiss(shareView);
    }

    @Override
    public void onCancelClick() {
        shareDialog.dismiss(shareView);
    }
}
