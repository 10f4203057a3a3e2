// Stands in for Umeng's update SDK (com.umeng.update), which no registry serves: the settings are
// kept, and the update check finds no update, so nothing is shown.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    private static String appkey;
    private static String channel;
    private static boolean updateOnlyWifi = true;

    public static void setAppkey(String key) {
        appkey = key;
    }

    public static void setChannel(String channelName) {
        channel = channelName;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    /**
     * Checks for a newer version; there is none.
     */
    public static void update(Context context) {
    }
}
