package com.elderix.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.a_2;

public class AnalyticsTracker {
	/**
	 * Protected so that UpdateHelper, in the same package, can read appKeySecondary.
	 */
	protected static String appKey = "YOUR_UMENG_ANALYTICS_APPKEY";
	protected static String appKeySecondary = "YOUR_UMENG_UPDATE_APPKEY";
	protected static Context appContext = null;

	/**
	 * init stores the context that the onEvent methods pass on.
	 */
	public static void init(Context context, String channel) {
		appContext = context;

		a_2.a(appKey);
		a_2.b(channel);
		MobclickAgent.c(appContext);
	}

	public static void onEvent(String key) {
		MobclickAgent.a(appContext, key);
	}

	/**
	 * onEventBegin and onEventEnd should be given the same key.
	 */
	public static void onEventBegin(String key) {
		MobclickAgent.b(appContext, key);
	}

	public static void onEventEnd(String key) {
		MobclickAgent.c(appContext, key);
	}

	public static void onResume(Context context) {
		// If init has not run, this context is kept for later onEvent calls; the lifecycle call
		// itself always uses the context passed in.
		if (appContext == null)
			appContext = context;
		MobclickAgent.b(context);
	}

	public static void onPause(Context context) {
		if (appContext == null)
			appContext = context;
		MobclickAgent.a(context);
	}

	public static void onPageStart(String name) {
		MobclickAgent.a(name);
	}

	public static void onPageEnd(String name) {
		MobclickAgent.b(name);
	}
}
