/*
 * Runs on the worker thread that ShareHelper.share starts. It downloads the image, scales it into
 * a thumbnail, attaches it to the request, then sends the request through ShareHelper.send.
 */
package com.elderix.UMShare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads the share image as a small thumbnail (WeChat takes at most 32 KB), then sends the request.
 */
class ShareThumbTask implements Runnable {
    static final int THUMB_SIZE = 120;

    final SendMessageToWX.Req req;
    final String imgUrl;

    ShareThumbTask(SendMessageToWX.Req req, String imgUrl) {
        this.req = req;
        this.imgUrl = imgUrl;
    }

    @Override
    public void run() {
        // Only strings starting with "http" are fetched; a null or any other value skips straight
        // to sending without a thumbnail.
        if (imgUrl != null && imgUrl.startsWith("http")) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(imgUrl).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                InputStream in = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                connection.disconnect();
                if (bitmap != null) {
                    // Scales to exactly 120 by 120 and ignores the aspect ratio, so an 800x400
                    // image is squashed into a square.
                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    req.message.setThumbImage(thumb);
                }
            } catch (Exception e) {
                // Without the image the link is still shared, with no thumbnail.
                e.printStackTrace();
            }
        }
        // Reached after success, after a failed download and when no URL was given, so the request
        // is sent each time.
        ShareHelper.send(req);
    }
}
