/*
 * On a long press of the loaded photo, shows a CheckDialog. Its confirmation is handled by
 * SaveImageConfirmListener, which saves the current bitmap.
 */
package com.elderix.elderix.photoView;

import android.view.View;

import com.elderix.elderix.staticView.CheckDialog;

class SaveImageLongClickListener implements View.OnLongClickListener {

    final ImageLoadCallback imageLoadCallback;

    SaveImageLongClickListener(ImageLoadCallback callback) {
        this.imageLoadCallback = callback;
    }

    @Override
    public boolean onLongClick(View view) { //保存图片确认弹窗
        CheckDialog checkDialog = new CheckDialog(imageLoadCallback.activity);
        checkDialog.showWithCallback(new SaveImageConfirmListener(this));
        // Returning true consumes the long press, so it is not handled any further.
        return true;
    }
}
