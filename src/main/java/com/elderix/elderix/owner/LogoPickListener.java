/*
 * Reacts to a tap on the logo image by building a new PhotoCheckDialog for the company activity
 * and showing its photo options, with the activity as both context and argument.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.staticView.JTShowTextAndImageItemView;
import com.elderix.elderix.staticView.PhotoCheckDialog;

class LogoPickListener implements JTShowTextAndImageItemView.OnImageClickListener {
    final CreateCompanyActivity activity;

    LogoPickListener(CreateCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        new PhotoCheckDialog(activity).showPhotoOptions(activity);
    }
}
