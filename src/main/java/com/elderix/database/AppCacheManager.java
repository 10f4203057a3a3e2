/*
 * Holds one process-wide ElderixDatabaseHelper: init creates it from the given context,
 * getInstance returns it or throws an Error before init, getCurrentUser loads the user whose uid
 * is saved in preferences, and release closes it so init must run again.
 */
package com.elderix.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.elderix.entity.JTUser;

public class AppCacheManager {

	private static ElderixDatabaseHelper instance = null;

	private static Context appContext = null;

	public static void init(Context context) {
		appContext = context;

		instance = new ElderixDatabaseHelper(appContext);
	}

	public static ElderixDatabaseHelper getInstance() {
		if (instance == null) {
			throw new Error(" must init JobServiceManager in MainApplication ");
		}
		return instance;
	}

	public static JTUser getCurrentUser(Context context){
		SharedPreferences preferences = SharedPrefsHelper.getPreferences(context);
		int uid = preferences.getInt("uid", -1);
		JTUser user = null;
		// The -1 default means no uid was saved, so null is returned.
		if(uid > -1){
			user = getInstance().getUser(uid);
		}
		return user;
	}

	public static void release() {
		if (instance != null) {
			instance.close();
			instance = null;
		}

		appContext = null;
	}
}
