/*
 * Maps a tapped photo-option row to a SelectPhotoActivity launch: the row tag picks
 * RESULT_TAKE_PHOTO for 0 or RESULT_SELECT_ALBUM for 1. The constant's text goes in the
 * resultConstant extra, and the launch goes through ActivityTransitions with the constant. The
 * dialog closes afterwards.
 */
package com.elderix.elderix.staticView;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class PhotoOptionClickListener implements View.OnClickListener {

    final PhotoCheckDialog dialog;
    final Activity activity;

    PhotoOptionClickListener(PhotoCheckDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int index = Integer.valueOf(v.getTag().toString()).intValue();
        Intent it = new Intent();
        it.setClass(activity, SelectPhotoActivity.class);
        ResultConstant constant = null;
        if (index == 0) {
            constant = ResultConstant.RESULT_TAKE_PHOTO;
        } else if (index == 1) {
            constant = ResultConstant.RESULT_SELECT_ALBUM;
        }
        // For any other index no extra is added and the constant stays null.
        if (constant != null) {
            it.putExtra("resultConstant", constant.toString());
        }
        ActivityTransitions.startActivityForResultWithSlide(activity, it, constant);
        dialog.dismiss();
    }
}
