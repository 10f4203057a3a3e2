/*
 * Loads images into ImageViews through one lazily built, process-wide xUtils BitmapUtils, and
 * saves bitmaps to the device's image store. Every display call goes through getBitmapUtils, which
 * creates the instance on first use. The static field therefore holds the application context
 * rather than any Activity passed in. loadImage turns a drawable resource into both the loading
 * image and the failure image before handing the view and URL to BitmapUtils.
 */
package com.elderix.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

/**
 * Loads images into views through one shared xUtils BitmapUtils.
 */
public class ImageLoader {

    private static BitmapUtils bitmapUtils;

    private static BitmapUtils getBitmapUtils(Context context) {
        if (bitmapUtils == null) {
            bitmapUtils = new BitmapUtils(context.getApplicationContext());
        }
        return bitmapUtils;
    }

    public static void display(Context context, ImageView imageView, String url) {
        getBitmapUtils(context).display(imageView, url);
    }

    // The placeholder shows while the image loads and stays when it fails.
    public static void loadImage(Context context, ImageView imageView, String url, int placeholderRes) {
        loadImage(context, imageView, url, placeholderRes, null);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholderRes,
                                 BitmapLoadCallBack<ImageView> callBack) {
        // Resources.getDrawable throws Resources.NotFoundException for an id with no drawable,
        // before anything is loaded.
        Drawable placeholder = context.getResources().getDrawable(placeholderRes);
        BitmapDisplayConfig config = new BitmapDisplayConfig();
        config.setLoadingDrawable(placeholder);
        config.setLoadFailedDrawable(placeholder);
        // A null callback selects the overload without one, so callers that pass none get
        // BitmapUtils' default display handling.
        if (callBack == null) {
            getBitmapUtils(context).display(imageView, url, config);
        } else {
            getBitmapUtils(context).display(imageView, url, config, callBack);
        }
    }

    /**
     * Saves the image to the gallery.
     */
    public static void saveBitmap(Activity activity, Bitmap bitmap) {
        // The title is a prefix plus the current time in milliseconds, so saves get distinct names
        // unless two land in the same millisecond. The description is null, and the returned URI
        // is discarded.
        MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                "elderix_" + System.currentTimeMillis(), null);
    }
}
