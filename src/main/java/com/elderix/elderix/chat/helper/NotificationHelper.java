/*
 * Posts a system notification for an incoming IM message while the static enabled flag is on. The
 * text comes from buildNotificationText, which looks up the sender in AppCacheManager and picks a
 * short label by message type. Tapping the notification starts MainActivity as a launcher entry
 * with the conversation id as an extra. Every notification uses R.string.app_name as its id, so a
 * new one replaces the previous one instead of stacking.
 */
package com.elderix.elderix.chat.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMReservedMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.elderix.database.AppCacheManager;
import com.elderix.entity.JTIMCardMessage;
import com.elderix.entity.JTIMJobMessage;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;

import java.lang.reflect.Field;

public class NotificationHelper {
	/**
	 * A global switch read on each showNotification call; while it is false, messages produce no
	 * notification.
	 */
	public static boolean enabled = true;

	public static void setEnabled(boolean enabled) {
		NotificationHelper.enabled = enabled;
	}

	public static void showNotification(Context context, AVIMMessage msg) {
		if (enabled) {
			String conversationId = msg.getConversationId();
			String userId = msg.getFrom();
			String content = buildNotificationText(userId, msg);
			Intent it = new Intent();
			// The component is named by string, and the launcher action and category with
			// RESET_TASK_IF_NEEDED make a tap act like starting the app from the home screen.
			it.setComponent(new ComponentName(context.getPackageName(),"com.elderix.elderix.MainActivity"));
			it.setAction(Intent.ACTION_MAIN);
			it.putExtra("conversationId", conversationId);
			it.addCategory(Intent.CATEGORY_LAUNCHER);
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			it.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
			// extras, so only the latest conversationId is delivered.
			PendingIntent pi = PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);
			Notification notification = null;
			// Notification.Builder.build() exists from API 16; older releases use
			// getNotification().
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				notification = new Notification.Builder(context).setContentTitle("星海求职").setContentText(content)
						.setSmallIcon(R.mipmap.ic_launcher).build();
			} else {
				Notification.Builder builder = new Notification.Builder(context);
				builder.setContentTitle("星海求职").setContentText(content);
				builder.setSmallIcon(R.mipmap.ic_launcher);
				notification = builder.getNotification();
			}
			notification.contentIntent = pi;

			try {
				// getField throws NoSuchFieldException where the field doesn't exist, so priority
				// is set only on platforms that have it.
				Field field = notification.getClass().getField("priority");
				if (field != null) {
					notification.priority = Notification.PRIORITY_MAX;
				}
			} catch (NoSuchFieldException e) {

			}
			// Plain assignment replaces any flags the builder set, leaving auto-cancel so a tap
			// dismisses the notification.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			try {
				Field field = notification.getClass().getField("FLAG_HIGH_PRIORITY");
				if (field != null) {
					notification.flags |= Notification.FLAG_HIGH_PRIORITY;
				}
			} catch (NoSuchFieldException e) {

			}
			notification.icon = R.mipmap.ic_launcher;
			// Only the default sound is requested, not vibration or lights.
			notification.defaults = Notification.DEFAULT_SOUND;
			NotificationManager nm = (NotificationManager) context.getSystemService(Context
					.NOTIFICATION_SERVICE);
			nm.notify(R.string.app_name, notification);
		}
	}

	public static String buildNotificationText(String userId, AVIMMessage msg) {
		String text;
		// The sender id must parse as an integer; an unknown sender gets the generic text with no
		// name.
		JTUser user = AppCacheManager.getInstance().getUser(Integer.valueOf(userId));
		if (user == null) {
			text = "您有一条信息未读消息";
		} else {
			if (msg instanceof AVIMTypedMessage) {
				AVIMReservedMessageType reservedMessageType = AVIMReservedMessageType.getAVIMReservedMessageType
						(((AVIMTypedMessage) msg)
								.getMessageType());
				switch (reservedMessageType) {
				case TextMessageType:
					String fullText = ((AVIMTextMessage) msg).getText();
					int len = fullText.length();
					// Long texts are cut to 50 characters: an 80-character message shows its first
					// 50, and a 30-character one is kept whole before the name prefix.
					text = len > 50 ? fullText.substring(0, 50) : fullText;
					text = user.name + ":" + text;
					break;
				case ImageMessageType:
					text = user.name + ":[图片]";
					break;
				case AudioMessageType:
					text = user.name + ":[语音]";
					break;
				case LocationMessageType:
					text = user.name + ":[位置]";
					break;
				case UnsupportedMessageType:
					// Job and card messages are told apart by their class when the reserved type
					// is unsupported; any other class gets the generic unsupported label.
					if (msg instanceof JTIMJobMessage) {
						text = user.name + ":[职位]";
					} else if (msg instanceof JTIMCardMessage) {
						text = user.name + ":[名片]";
					} else {
						text = user.name + "[当前版本暂不支持查看此消息]";
					}
					break;
				default:
					// Any other reserved type yields an empty text.
					text = "";
					break;
				}
			} else {
				// Untyped messages show their raw content after the sender's name.
				text = user.name + ":" + msg.getContent();
			}
		}
		return text;
	}
}
