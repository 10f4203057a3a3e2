package com.elderix.umeng;

import android.content.Context;

import com.umeng.update.c;
import com.umeng.update.l;

public class UpdateHelper {
	private static Context appContext = null;

	/**
	 * init must run before checkUpdate, which uses the stored context.
	 */
	public static void init(Context context, String channel) {
		appContext = context;

		c.a(AnalyticsTracker.appKeySecondary);
		c.b(channel);

		l.a(false);
		c.b(true);
	}

	public static void checkUpdate() {
		c.a(appContext);
	}
}
