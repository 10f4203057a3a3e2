/*
 * Bitmap load callback for PhotoPreviewActivity. Either outcome dismisses the loading dialog. On
 * success the bitmap is kept in the activity's currentBitmap, shown in the PhotoView, and a
 * long-press save option is attached. On failure only a toast appears.
 */
package com.elderix.elderix.photoView;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.util.ToastUtil;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import uk.co.senab.photoview.PhotoView;

class ImageLoadCallback extends BitmapLoadCallBack {
    final PhotoPreviewActivity activity;
    final LoadingDialog loadingDialog;
    final PhotoView photoView;

    ImageLoadCallback(PhotoPreviewActivity photoPreviewActivity, LoadingDialog loadingDialog, PhotoView photoView) {
        this.activity = photoPreviewActivity;
        this.loadingDialog = loadingDialog;
        this.photoView = photoView;
    }

    @Override
    public void onLoadCompleted(View view, String uri, Bitmap loadedImage, BitmapDisplayConfig config, BitmapLoadFrom bitmapLoadFrom) {
        loadingDialog.dismiss();
        // This must be set before the long-press listener exists, since saving reads the bitmap
        // from the activity.
        activity.currentBitmap = loadedImage;
        photoView.setImageBitmap(loadedImage);
        // Attached only after a successful load, so a failed image offers no save option.
        photoView.setOnLongClickListener(new SaveImageLongClickListener(this));
    }

    @Override
    public void onLoadFailed(View view, String uri, Drawable drawable) {
        loadingDialog.dismiss();
        ToastUtil.show(activity, "加载失败");
    }
}
