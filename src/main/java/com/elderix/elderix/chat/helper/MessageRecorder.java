/*
 * Stores message wrappers in the AppCacheManager record for a conversation, defaulting to the
 * conversation open in ChatActivity, and supplies a millisecond timestamp.
 */
package com.elderix.elderix.chat.helper;

import com.elderix.database.AppCacheManager;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.util.TimeFormatter;

public class MessageRecorder {
	public static void save(JTIMMessageWrapper msg) {
		// ChatActivity.conversationId is static shared state; while it is null, save stores
		// nothing.
		saveTo(ChatActivity.conversationId, msg);
	}

	public static void saveTo(String conversationId, JTIMMessageWrapper msg) {
		if (conversationId != null) {
			AppCacheManager.getInstance().saveMessageRecord(conversationId, msg);
			// A position of -1 marks an unassigned wrapper, which takes the cache's highest
			// message id read right after the save.
			if (msg.getPosition() == -1) {
				msg.setPosition(AppCacheManager.getInstance().getMaxMessageId());
			}
		}
	}

	/**
	 * 当前时间戳，毫秒为单位，小数点后面三位全0。
	 */
	public static long getServerTime() {
		TimeFormatter formatter = new TimeFormatter();
		long now = formatter.getUnixTime();
		return now * 1000;
	}
}
