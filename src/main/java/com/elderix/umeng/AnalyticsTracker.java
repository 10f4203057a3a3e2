/*
 * Wraps the analytics agent in static calls that share one stored context: init stores it and
 * starts the agent with the app key and channel, onEvent sends through it, and onResume or onPause
 * store their context only when none is set yet.
 */
package com.elderix.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class AnalyticsTracker {
	/**
	 * Protected so that UpdateHelper, in the same package, can read updateAppKey.
	 */
	protected static String appKey = "YOUR_UMENG_ANALYTICS_APPKEY";
	protected static String updateAppKey = "YOUR_UMENG_UPDATE_APPKEY";
	protected static Context appContext = null;

	public static void init(Context context, String channel) {
		appContext = context;

		MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(appContext, appKey, channel));
	}

	public static void onEvent(String key) {
		// Relies on a context already stored by init, onResume or onPause.
		MobclickAgent.onEvent(appContext, key);
	}

	public static void onResume(Context context) {
		if (appContext == null)
			appContext = context;
		MobclickAgent.onResume(context);
	}

	public static void onPause(Context context) {
		if (appContext == null)
			appContext = context;
		MobclickAgent.onPause(context);
	}

	public static void onPageStart(String name) {
		MobclickAgent.onPageStart(name);
	}

	public static void onPageEnd(String name) {
		MobclickAgent.onPageEnd(name);
	}
}
