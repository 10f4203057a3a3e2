// Stands in for xUtils 2 (com.lidroid.xutils), which no registry serves: shows an image from an
// http(s) URL, a file:// URI or a file path in a view. The image is fetched and decoded on a
// background thread and set on the main thread, through a BitmapLoadCallBack. Nothing is cached.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BitmapUtils {

    private static final Executor EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "BitmapUtils");
        thread.setDaemon(true);
        return thread;
    });

    // The latest request for each view: a view reused for another URI before the first image
    // arrives (a list row) gets only the image it asked for last.
    private static final Map<View, Object> REQUESTS = new WeakHashMap<>();

    private final Context context;
    private final BitmapDisplayConfig defaultDisplayConfig = new BitmapDisplayConfig();

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        defaultDisplayConfig.setLoadingDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        defaultDisplayConfig.setLoadFailedDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public <T extends View> void display(T container, String uri) {
        display(container, uri, null, null);
    }

    public <T extends View> void display(T container, String uri, BitmapDisplayConfig displayConfig) {
        display(container, uri, displayConfig, null);
    }

    public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
        display(container, uri, null, callBack);
    }

    public <T extends View> void display(T container, String uri, BitmapDisplayConfig displayConfig,
                                         BitmapLoadCallBack<T> callBack) {
        if (container == null) {
            return;
        }
        final BitmapDisplayConfig config = displayConfig != null ? displayConfig : defaultDisplayConfig;
        final BitmapLoadCallBack<T> callback = callBack != null ? callBack : new DefaultBitmapLoadCallBack<T>();
        final Object request = new Object();
        synchronized (REQUESTS) {
            REQUESTS.put(container, request);
        }
        if (uri == null || uri.length() == 0) {
            callback.onLoadFailed(container, uri, config.getLoadFailedDrawable());
            return;
        }
        if (config.getLoadingDrawable() != null) {
            callback.setDrawable(container, config.getLoadingDrawable());
        }
        callback.onLoadStarted(container, uri, config);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final int maxSize = Math.max(metrics.widthPixels, metrics.heightPixels);
        EXECUTOR.execute(() -> {
            Bitmap bitmap = decode(load(uri), maxSize);
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (REQUESTS) {
                    // An older request for the same view still downloads and decodes in full and
                    // is only dropped here; xUtils cancels the older load task instead.
                    if (REQUESTS.get(container) != request) {
                        return;
                    }
                    REQUESTS.remove(container);
                }
                if (bitmap != null) {
                    // Always URI here, as nothing is cached; xUtils also reports loads from its
                    // memory and disk caches.
                    callback.onLoadCompleted(container, uri, bitmap, config, BitmapLoadFrom.URI);
                } else {
                    callback.onLoadFailed(container, uri, config.getLoadFailedDrawable());
                }
            });
        });
    }

    /**
     * The bytes behind the URI, or null when they cannot be read.
     */
    private static byte[] load(String uri) {
        try {
            InputStream in;
            // A path starting with "assets/" is opened as a file here and fails, unlike xUtils,
            // which reads it from the app's assets.
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() / 100 != 2) {
                    return null;
                }
                in = connection.getInputStream();
            } else if (uri.startsWith("file:")) {
                in = new FileInputStream(new java.io.File(URI.create(uri)));
            } else {
                in = new FileInputStream(uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Decodes the image, scaled down by powers of two until it fits the screen.
     */
    private static Bitmap decode(byte[] data, int maxSize) {
        if (data == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        while (maxSize > 0 && Math.max(options.outWidth, options.outHeight) / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
