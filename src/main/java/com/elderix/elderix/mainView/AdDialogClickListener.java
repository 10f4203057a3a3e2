/*
 * Keeps the fragment's notification bell out of the way while a banner-opened ad dialog is on
 * screen: hidden on show, shown again on dismiss.
 */
package com.elderix.elderix.mainView;

import com.elderix.elderix.find.dialog.AdPagerDialog;

class AdDialogClickListener implements AdPagerDialog.AdPagerListener {
    final AdBannerClickListener outer;

    AdDialogClickListener(AdBannerClickListener adBannerClickListener) {
        this.outer = adBannerClickListener;
    }

    @Override
    public void onShow() {
        outer.fragment.hideNotificationBell();
    }

    @Override
    public void onDismiss() {
        outer.fragment.showNotificationBell();
    }
}
