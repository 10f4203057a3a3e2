/*
 * Opens the ad pager dialog when the banner is tapped. The dialog is built from the fragment's
 * current image and link lists, and AdDialogClickListener hides or shows the notification bell as
 * it opens and closes.
 */
package com.elderix.elderix.mainView;

import android.view.View;

import com.elderix.elderix.find.dialog.AdPagerDialog;

class AdBannerClickListener implements View.OnClickListener {
    final FindFragment fragment;

    AdBannerClickListener(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override
    public void onClick(View v) {
        AdPagerDialog dialog = new AdPagerDialog(fragment.getActivity(), fragment.adImageUrls, fragment.adLinkUrls);
        dialog.setListener(new AdDialogClickListener(this));
        dialog.show();
    }
}
