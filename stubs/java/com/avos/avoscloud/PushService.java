// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: push
// channel subscriptions, kept in memory on the current AVInstallation (read them with
// AVInstallation.getCurrentInstallation().getList("channels")). No push arrives from outside.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

public class PushService {

    public static void subscribe(Context context, String channel, Class<? extends Activity> cls) {
        AVInstallation installation = AVInstallation.getCurrentInstallation();
        synchronized (installation.channels) {
            if (!installation.channels.contains(channel)) {
                installation.channels.add(channel);
            }
        }
    }

    public static void unsubscribe(Context context, String channel) {
        AVInstallation installation = AVInstallation.getCurrentInstallation();
        synchronized (installation.channels) {
            installation.channels.remove(channel);
        }
    }
}
