/*
 * init sets the update agent's key from AnalyticsTracker, its channel and Wi-Fi-only checks, and
 * stores the context that checkUpdate later passes, so init comes first.
 */
package com.elderix.umeng;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateConfig;

public class UpdateHelper {
	private static Context appContext = null;

	public static void init(Context context, String channel) {
		appContext = context;

		UmengUpdateAgent.setAppkey(AnalyticsTracker.updateAppKey);
		UmengUpdateAgent.setChannel(channel);

		UpdateConfig.setDebug(false);
		UmengUpdateAgent.setUpdateOnlyWifi(true);
	}

	public static void checkUpdate() {
		UmengUpdateAgent.update(appContext);
	}
}
