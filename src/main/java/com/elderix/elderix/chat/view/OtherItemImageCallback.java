/*
 * Handles the end of an xUtils bitmap load for another user's image message. On success or failure
 * the progress bar is hidden, and on success the bitmap goes into the masked image view given at
 * construction.
 */
package com.elderix.elderix.chat.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class OtherItemImageCallback extends com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack<ImageView> {
    final ChatUserOtherItemView itemView;
    final ProgressBar progressBar;
    final PorterShapeImageView imageView;

    OtherItemImageCallback(ChatUserOtherItemView itemView, ProgressBar progressBar, PorterShapeImageView imageView) {
        this.itemView = itemView;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void onLoadCompleted(ImageView view, String url, Bitmap bitmap, BitmapDisplayConfig imageInfo, BitmapLoadFrom from) {
        progressBar.setVisibility(View.GONE);
        // The stored view gets the bitmap, not the view argument passed in by the loader, so the
        // two need not be the same view.
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadFailed(ImageView view, String URI, Drawable drawable) {
        // On failure the image view keeps whatever it showed before; only the spinner goes away.
        progressBar.setVisibility(View.GONE);
    }
}
