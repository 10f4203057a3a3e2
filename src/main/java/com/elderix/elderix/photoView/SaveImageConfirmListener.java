/*
 * Runs after the user confirms the save dialog. It passes the activity's currentBitmap to
 * ImageLoader.saveBitmap and shows a success toast. The activity is reached through the long-click
 * listener and then its load callback.
 */
package com.elderix.elderix.photoView;

import com.elderix.elderix.staticView.CheckDialog;
import com.elderix.util.ImageLoader;
import com.elderix.util.ToastUtil;

class SaveImageConfirmListener implements CheckDialog.CheckDialogCallback {

    final SaveImageLongClickListener longClickListener;

    SaveImageConfirmListener(SaveImageLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onConfirm() {
        ImageLoader.saveBitmap(longClickListener.imageLoadCallback.activity, longClickListener.imageLoadCallback.activity.currentBitmap);
        ToastUtil.show(longClickListener.imageLoadCallback.activity, "保存成功");
    }
}
