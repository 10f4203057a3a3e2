/*
 * Keeps the app-wide IM state in static fields: the AVOSCloud client, the current conversation and
 * the context. It wraps the SDK's open, close, conversation create and query, and message sending
 * behind small callback interfaces served by the adapter classes in this package. The expected
 * order is init, then registerHandlers, then open, then create or query a conversation, whose
 * adapters store the result in conversation. Every send goes through sendMessage, which fails at
 * once while no conversation is set. Incoming messages reach the two handlers, which cache the
 * conversation and message, fetch its members, and then trigger a reload event and a notification.
 */
package com.elderix.elderix.chat.helper;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationQuery;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMMessageHandler;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.elderix.database.AppCacheManager;
import com.elderix.entity.Enumerate;
import com.elderix.entity.JTIMCardMessage;
import com.elderix.entity.JTIMJobMessage;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.ImageCompressor;
import com.elderix.util.FileUtil;
import com.elderix.util.RandomTokenUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * IM 类
 */
public class ImManager {
	/**
	 * Set by createClient; close, createConversation and queryConversation use it directly, so
	 * open or createClient must have run first.
	 */
	public static AVIMClient client;
	/**
	 * Written by the create and query adapters and cleared by clearConversation; every sendMessage
	 * call targets it.
	 */
	public static AVIMConversation conversation;
	/**
	 * Stored by init and used by sendImage for the cache path and by the incoming-message
	 * callbacks for notifications.
	 */
	public static Context context;

	public static void init(Context c) {
		context = c;
		AVOSCloud.initialize(c, "YOUR_APP_ID", "YOUR_APP_KEY");
		Log.e("DEBUG", "false");
	}

	public static void registerHandlers() {
		// Typed messages go to TypedMessageHandler; anything else falls through to
		// DefaultMessageHandler.
		AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class, new TypedMessageHandler());
		AVIMMessageManager.registerDefaultMessageHandler(new DefaultMessageHandler());
		registerMessageTypes();
	}

	/**
	 * The custom job and card message classes are registered so the SDK can decode received
	 * messages of those types.
	 */
	private static void registerMessageTypes() {
		AVIMMessageManager.registerAVIMMessageType(JTIMJobMessage.class);
		AVIMMessageManager.registerAVIMMessageType(JTIMCardMessage.class);
	}

	/**
	 * Each call replaces the shared client with the SDK instance for the given id.
	 */
	public static AVIMClient createClient(String id) {
		client = AVIMClient.getInstance(id);
		return client;
	}

	/**
	 * The client is created only when none exists, so a later open reuses it even if
	 * ApiConfig.currentUid has changed.
	 */
	public static void open(OpenCallback callback) {
		if (client == null) {
			client = createClient(String.valueOf(ApiConfig.currentUid));
		}
		client.open(new OpenCallbackAdapter(callback));
	}

	public static void close(CloseCallback callback) {
		client.close(new CloseCallbackAdapter(callback));
	}

	public static void clearConversation() {
		conversation = null;
	}

	public static void createConversation(List<String> members, Map<String, Object> attrs, final
	ConversationCreateCallback callback) {
		// The caller's attrs map is changed in place and must be mutable. Type 0 is what
		// queryConversation filters on, so conversations created here can be found by it later.
		attrs.put("type", 0);
		client.createConversation(members, attrs, new ConversationCreatedAdapter(callback));
	}

	public static void queryConversation(List<String> members, final ConversationQueryCallback callback) {
		// Asks for conversations containing all the given members with type 0, newest first, and
		// at most one result.
		AVIMConversationQuery query = client.getQuery();
		query.containsMembers(members);
		query.whereEqualTo("attr.type", 0);
		query.setLimit(1);
		query.orderByDescending("createdAt");
		query.findInBackground(new ConversationQueryAdapter(callback));
	}

	public static void sendMessage(final JTIMMessageWrapper wrapper, final SendCallback
			callback) {
		// onPrepare fires before the conversation check, so a listener sees the pending message
		// even when the send then fails immediately.
		if (callback != null) {
			callback.onPrepare(wrapper);
		}
		if (conversation == null) {
			if (callback != null) {
				callback.onFailure(wrapper);
			}
		} else {
			// The outcome arrives asynchronously through SendCallbackAdapter, which passes back
			// this same wrapper.
			conversation.sendMessage(wrapper.getMessage(), 17,
					new SendCallbackAdapter(callback, wrapper));
		}
	}

	public static void sendText(String text, final SendCallback callback) {
		AVIMTextMessage msg = new AVIMTextMessage();
		msg.setText(text);
		sendMessage(new JTIMMessageWrapper(msg), callback);
	}

	/**
	 * 先把图片复制到新文件，再发送
	 */
	public static void sendImage(String path, final SendCallback callback) {
		// The picture is compressed into a new cache file with a random alphanumeric name, and
		// that copy is what gets sent. Its path is stored as the wrapper's tag so listeners can
		// find the local file.
		String newPath = FileUtil.getCacheFilePath(context, RandomTokenUtils.randomAlphanumeric());
		ImageCompressor.compressImage(path, newPath);

		try {
			// If building the image message throws IOException, sendMessage is never reached and
			// no callback fires, not even onPrepare.
			AVIMImageMessage msg = new AVIMImageMessage(newPath);
			JTIMMessageWrapper wrapper = new JTIMMessageWrapper(msg);
			wrapper.setTag(newPath);
			sendMessage(wrapper, callback);
		} catch (IOException e) {
		}
	}

	public static void sendLocation(double latitude, double longitude, String address, SendCallback
			callback) {
		AVIMLocationMessage msg = new AVIMLocationMessage();
		msg.setLocation(new AVGeoPoint(latitude, longitude));
		// The address travels as the location message's text.
		msg.setText(address);
		sendMessage(new JTIMMessageWrapper(msg), callback);
	}

	/**
	 * 发送工作
	 */
	public static void sendJob(JTJob job, SendCallback callback) {
		// fastjson turns the job bean's properties into a JSONObject, which becomes the custom
		// message's attributes; sendCard does the same for a user.
		JSONObject json = (JSONObject) JSONObject.toJSON(job);
		JTIMJobMessage m = new JTIMJobMessage();
		m.setAttrs(json);
		JTIMMessageWrapper wrapper = new JTIMMessageWrapper(m);
		sendMessage(wrapper, callback);
	}

	public static void sendCard(JTUser user, SendCallback callback) {
		JSONObject json = (JSONObject) JSONObject.toJSON(user);
		JTIMCardMessage m = new JTIMCardMessage();
		m.setAttrs(json);
		JTIMMessageWrapper wrapper = new JTIMMessageWrapper(m);
		sendMessage(wrapper, callback);
	}

	/**
	 * Handles incoming messages that are not typed messages. They are cached only when a user id
	 * is set and both conversation ids are non-empty; otherwise they are dropped with no cache
	 * write or notification.
	 */
	@Deprecated
	static class DefaultMessageHandler extends AVIMMessageHandler {
		@Override
		public void onMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
			if (ApiConfig.currentUid > -1
					&& conversation.getConversationId() != null
					&& !"".equals(conversation.getConversationId())
					&& message.getConversationId() != null
					&& !"".equals(message.getConversationId())) {
				// 记录会话
				AppCacheManager.getInstance().recordConversationMessage(ApiConfig.currentUid, conversation);
				// 记录信息
				AppCacheManager.getInstance().saveMessage(conversation.getConversationId(), message);
				// The reload event and notification happen only after the member fetch succeeds,
				// in DefaultMessageCallback.
				UserApi.fetchConversationMembers(conversation, new DefaultMessageCallback(this, message));
			}
		}
	}

	static class TypedMessageHandler extends AVIMTypedMessageHandler<AVIMTypedMessage> {
		@Override
		public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient
				client) {
			if (ApiConfig.currentUid > -1
					&& conversation.getConversationId() != null
					&& !"".equals(conversation.getConversationId())
					&& message.getConversationId() != null
					&& !"".equals(message.getConversationId())) {
				// 记录会话
				AppCacheManager.getInstance().recordConversationMessage(ApiConfig.currentUid, conversation);
				// 记录信息
				JTIMMessageWrapper wrapper = new JTIMMessageWrapper(message, Enumerate.JTIMMessageStatus
						.AVIMMessageStatusSent);
				AppCacheManager.getInstance().saveMessageRecord(conversation.getConversationId(), wrapper);
				UserApi.fetchConversationMembers(conversation, new TypedMessageCallback(this, message));
			}
		}
	}

	public interface OpenCallback {
		void onOpened();

		void onOpenFailed();
	}

	public interface CloseCallback {
		void onClosed();

		void onCloseFailed();
	}

	public interface ConversationCreateCallback {
		void onCreated(AVIMConversation conversation);

		void onError();
	}

	public interface ConversationQueryCallback {
		void onResult(AVIMConversation conversation);

		void onError();
	}

	/**
	 * Implemented by the picker's wrappers; sendMessage calls onPrepare first, then either
	 * onFailure at once or the SDK outcome later.
	 */
	public interface SendCallback {
		void onSuccess(JTIMMessageWrapper wrapper);

		void onPrepare(JTIMMessageWrapper wrapper);

		void onFailure(JTIMMessageWrapper wrapper);
	}
}
