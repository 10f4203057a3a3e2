/*
 * Full-screen photo viewer. It loads the image named by the "url" extra into a PhotoView while a
 * loading dialog shows, and ImageLoadCallback ends that load. A tap or the back key closes the
 * screen with a slide. After a load, a long press offers to save the bitmap held in currentBitmap.
 * Page timing goes to analytics on resume and pause.
 */
package com.elderix.elderix.photoView;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.util.ImageLoader;
import com.elderix.util.KeyboardUtil;

import uk.co.senab.photoview.PhotoView;

public class PhotoPreviewActivity extends Activity {
    /**
     * Null until a load succeeds; ImageLoadCallback sets it and SaveImageConfirmListener reads it.
     */
    Bitmap currentBitmap;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        KeyboardUtil.setStatusBarColorRes(this, R.color.black_light);
        setContentView(R.layout.activity_photo_preview);
        String url = getIntent().getStringExtra("url");
        PhotoView photoView = (PhotoView) findViewById(R.id.photo_preview_view);
        photoView.setOnViewTapListener(new PhotoClickListener(this));

        // ImageLoadCallback dismisses this dialog on both success and failure.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ImageLoader.loadImage(this, photoView, url, R.drawable.default_holder, new ImageLoadCallback(this, loadingDialog, photoView));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event finishes the screen. Repeats from a held key, and all other
        // keys, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }
}
