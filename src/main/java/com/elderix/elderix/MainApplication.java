/*
 * Sets up app-wide services in onCreate before any activity runs. These are the cache, the HTTP
 * client, the API config, the chat client and its handlers, maps, sharing and push. The build
 * channel name keys the analytics and update-check setup.
 */
package com.elderix.elderix;

import android.app.Application;

import com.avos.avoscloud.AVOSCloud;
import com.elderix.umeng.UpdateHelper;
import com.elderix.umeng.AnalyticsTracker;
import com.elderix.database.AppCacheManager;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.config.ChannelUtil;
import com.elderix.elderix.chat.helper.BaiduMapInitializer;
import com.elderix.elderix.chat.helper.ImManager;
import com.elderix.elderix.leanCloudPush.PushManager;
import com.elderix.UMShare.ShareHelper;
import com.elderix.util.HttpClient;

public class MainApplication extends Application {

    public static MainApplication instance;

    public MainApplication() {
        // The static instance is set in the constructor, so getInstance returns null only before
        // the application object exists.
        instance = this;
    }

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCacheManager.init(this);
        HttpClient.getClient(this);
        ApiConfig.init(this);
        AVOSCloud.setDebugLogEnabled(true);
        ImManager.init(this);
        ImManager.registerHandlers();

        String channel = ChannelUtil.getChannelName(this);
        AnalyticsTracker.init(this, channel);
        UpdateHelper.init(this,channel);

        BaiduMapInitializer.init(this);

        // 初始化社会化分享
        ShareHelper.init(this);

        // 推送注册
        PushManager.register(this);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments and not on production
        // devices.
        AppCacheManager.release();
        HttpClient.reset();
    }
}
