/*
 * Puts the given text on the system clipboard as an unlabeled plain-text clip, then shows a toast
 * through ToastUtil.
 */
package com.elderix.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboardManager = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText(null, text);
		clipboardManager.setPrimaryClip(clip);

		ToastUtil.show(context, "复制成功");
	}

}
