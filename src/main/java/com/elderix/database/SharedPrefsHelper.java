/*
 * Gives callers one private preferences file named "setting" and an editor for it, so every read
 * and write goes to the same store.
 */
package com.elderix.database;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	public static SharedPreferences.Editor getEditor(Context context) {
		return getPreferences(context).edit();
	}
}
