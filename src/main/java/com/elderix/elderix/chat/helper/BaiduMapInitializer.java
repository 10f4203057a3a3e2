/*
 * Keeps the given Context in a public static field and passes that same Context to the Baidu map
 * SDK's initializer.
 */
package com.elderix.elderix.chat.helper;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;

public class BaiduMapInitializer {
    public static Context context;

    public static void init(Context context){
        BaiduMapInitializer.context = context;
        initSdk();
    }

    /**
     * Reads the static field, so it depends on init having stored the context first.
     */
    private static void initSdk(){
        SDKInitializer.initialize(context);
    }
}
