/*
 * Gathers stateless static helpers for views, screen units, the status bar, image file locations
 * and name shortening; each works only through the Context, View or Activity it is given.
 */
package com.elderix.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

public class KeyboardUtil {

	public static void showKeyboard(View view) {
		view.requestFocus();

		InputMethodManager inputMethodManager = (InputMethodManager)
				view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Focus is requested first so the keyboard types into this view.
		inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	public static void hideKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager)
				view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest: 3dp at density 1.5 is 4.5, plus 0.5
		// gives 5.
		return (int) (dp * scale + 0.5f);
	}

	public static void setSelectedChild(ViewGroup group, View selectedView) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// Every other child is deselected, so at most one child ends up selected.
			child.setSelected(child == selectedView);
		}
	}

	public static File createImageFile(Context context) {
		String timeStamp = new TimeFormatter().formatDate("yyyyMMdd_hhmmss");
		String imageFileName = timeStamp + ".jpg";
		File imageFile;

		String state = Environment.getExternalStorageState();
		// With external storage mounted the file goes into an EldeRix folder at its root, created
		// if missing; otherwise into the app's private Images directory.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			File rootDir = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "EldeRix");
			if (!rootDir.exists()) {
				rootDir.mkdirs();
			}
			imageFile = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "EldeRix" + File.separator + imageFileName);
		} else {
			File dataDir = context.getDir("Images",
					Context.MODE_PRIVATE); // private directory
			imageFile = new File(dataDir, imageFileName);
		}
		// Only the path is built; the image file itself is not created.
		return imageFile;
	}

	/**
	 * color is a resource id here; setStatusBarColor takes a colour value. Both do nothing below
	 * API 21.
	 */
	public static void setStatusBarColorRes(Activity activity, int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.setStatusBarColor(activity.getResources().getColor(color));
		}
	}

	public static void setStatusBarColor(Activity activity, int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.setStatusBarColor(color);
		}
	}

	public static String abbreviateName(String fullName){
		String shortName;

		// Only the first three characters matter: 广州市 gives 广州 and 黑龙江省 gives 黑龙…; a null name
		// throws.
		if(fullName.length() > 2){
			String prefixName = fullName.substring(0,3);
			String lastChar = prefixName.substring(prefixName.length() - 1,prefixName.length());
			if(lastChar.equals("市")){  //最后一个字是"市",取前两个字
				shortName = prefixName.substring(0,2);
			}else {  //最后一个字不是"市",取前两个字加省略号
				shortName = prefixName.substring(0,2) + "…";
			}
		}else{  //字数小于等于2,直接取
			shortName = fullName;
		}

		return shortName;
	}
}
