/*
 * Does the same bell handling as AdDialogClickListener, but for the dialog that AdRequestCallback
 * opens after an ad response: hide on show, show on dismiss.
 */
package com.elderix.elderix.mainView;

import com.elderix.elderix.find.dialog.AdPagerDialog;

class AdDialogDismissListener implements AdPagerDialog.AdPagerListener {
    final AdRequestCallback outer;

    AdDialogDismissListener(AdRequestCallback adRequestCallback) {
        this.outer = adRequestCallback;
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
