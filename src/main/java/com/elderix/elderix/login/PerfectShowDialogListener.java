/*
 * Opens PhotoCheckDialog, passing PerfectActivity both to the constructor and to showPhotoOptions.
 */
package com.elderix.elderix.login;

import android.view.View;

import com.elderix.elderix.staticView.PhotoCheckDialog;

/**
 * 监听显示照片对话框
 */
class PerfectShowDialogListener implements View.OnClickListener {
    final PerfectActivity activity;

    PerfectShowDialogListener(PerfectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new PhotoCheckDialog(this.activity).showPhotoOptions(this.activity);
    }
}
