/*
 * When the image item is clicked, it creates a PhotoCheckDialog for the owner activity and shows
 * its photo options, passing the activity to showPhotoOptions as well.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.staticView.JTShowTextAndImageItemView;
import com.elderix.elderix.staticView.PhotoCheckDialog;

class OwnerPhotoPickAction implements JTShowTextAndImageItemView.OnImageClickListener {
    final OwnerRecordActivity activity;
    OwnerPhotoPickAction(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    public void onClick() {
        PhotoCheckDialog dialog = new PhotoCheckDialog(activity);
        dialog.showPhotoOptions(activity);
    }
}
