// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: this
// device's push installation. It holds the channels PushService subscribes to; getList("channels")
// reads them. Saving stores nothing further and succeeds.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AVInstallation {

    private static final AVInstallation CURRENT = new AVInstallation();

    final List<String> channels = new ArrayList<>();

    public static AVInstallation getCurrentInstallation() {
        return CURRENT;
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    public void saveInBackground(final SaveCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.done(null));
        }
    }

    /**
     * The value under key: "channels" gives the subscribed channels; other keys are not kept.
     */
    public List<String> getList(String key) {
        synchronized (channels) {
            return "channels".equals(key) ? new ArrayList<>(channels) : null;
        }
    }
}
