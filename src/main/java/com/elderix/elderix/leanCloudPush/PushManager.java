package com.elderix.elderix.leanCloudPush;

import android.app.Activity;
import android.content.Context;

import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;

/**
 * Static wrappers that register this device for push and manage channel subscriptions.
 */
public class PushManager {

    /**
     * 注册手机用于推送服务
     */
    public static void register(Context context) {
        AVInstallation installation = AVInstallation.getCurrentInstallation();
        // Subscribing to the user's channel happens in the callback, after the installation save
        // finishes.
        installation.saveInBackground(new InstallationSaveCallback(context));
    }

    /**
     * 订阅服务
     *
     * @param context            上下文
     * @param channel            订阅频道
     * @param listenerActivityCl 监听Class
     */
    public static void subscribe(Context context, String channel, Class<? extends Activity> listenerActivityCl) {
        PushService.subscribe(context, channel, listenerActivityCl);
    }

    /**
     * 取消订阅 Channel 频道的推送
     *
     * @param context 上下文
     * @param channel 订阅频道
     */
    public static void unsubscribe(Context context, String channel) {
        PushService.unsubscribe(context, channel);
        // Saves the installation so the unsubscribe is stored on the server.
        AVInstallation.getCurrentInstallation().saveInBackground();
    }
}
