/*
 * Shows the chat tab, which holds a conversation list filled from the local cache and a
 * notification row driven by an unread count from the server. onActivityCreated builds the adapter
 * and the refresh holder and wires the listener classes in this package to them. reloadData then
 * reads the cache at once and asks NotificationApi for the count, whose callback sets hasUnread
 * and the row info. The fragment listens on EventBus from onAttach until onDestroy, reloading on
 * ReloadEvent and re-reading the cache on ConversationRemovedEvent. hasUnread, chatAdapter and
 * refreshHolder are package-visible because those callback classes write to them or call them.
 */
package com.elderix.elderix.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.database.AppCacheManager;
import com.elderix.entity.ConversationParcel;
import com.elderix.elderix.R;
import com.elderix.elderix.api.NotificationApi;
import com.elderix.elderix.chat.adapter.ChatConversationAdapter;
import com.elderix.elderix.chat.event.ConversationRemovedEvent;
import com.elderix.elderix.chat.event.ReloadEvent;
import com.elderix.elderix.chat.helper.ChatRefreshHolder;
import com.elderix.elderix.chat.helper.NotificationHelper;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.mainView.MainTableFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends MainTableFragment {
	/**
	 * Set while the server reports pending notifications; getBadgeText falls back to it when there
	 * are no unread messages.
	 */
	boolean hasUnread;

	private Context context;

	private List<ConversationParcel> conversations = new ArrayList<>();

	ChatConversationAdapter chatAdapter;

	ChatRefreshHolder refreshHolder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_view_chat_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.context = getActivity();

		// The adapter starts with the empty list, and refreshConversations refills it from the
		// cache.
		this.chatAdapter = new ChatConversationAdapter(this.context, this.conversations);
		this.chatAdapter.setListener(new ChatClearListener(this));

		this.refreshHolder = new ChatRefreshHolder(this.context);
		// The holder must be bound before reloadData runs, because refreshConversations calls
		// showContent on it once chatAdapter is set.
		this.refreshHolder.bindView(getView(), this.chatAdapter);
		this.refreshHolder.setRefreshCallback(new ChatRefreshListener(this));

		reloadData();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Registered here and unregistered in onDestroy, so the onEvent handlers below receive
		// events for the fragment's whole lifetime.
		EventBus.getDefault().register(this);
		if (this.helper != null) {
			this.helper.registerListener(getFragmentTag(), new EmptyTableCallback(this));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.helper != null) {
			// Nulling helper after unregistering means a later pass skips the null check and does
			// not unregister again.
			this.helper.unregisterListener();
			this.helper = null;
		}
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
	}

	/**
	 * Local cache refresh runs synchronously. The notification count arrives later through
	 * NotificationCountCallback, which ends the swipe refresh.
	 */
	public void reloadData() {
		refreshConversations();
		NotificationApi.fetchUnreadCount(new NotificationCountCallback(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsTracker.onPageStart(getClass().getSimpleName());
		AnalyticsTracker.onResume(getActivity());
		// Turned off while the chat tab is in the foreground and turned back on in onPause; the
		// cache is also re-read on every resume.
		NotificationHelper.setEnabled(false);
		refreshConversations();
	}

	@Override
	public void onPause() {
		super.onPause();
		NotificationHelper.setEnabled(true);
		AnalyticsTracker.onPageEnd(getClass().getSimpleName());
		AnalyticsTracker.onPause(getActivity());
	}

	@Override
	public int getTableViewId() {
		return R.id.mainTableViewChat;
	}

	@Override
	public int getIconRes() {
		return R.drawable.main_table_chat_icon;
	}

	@Override
	public String getFragmentTag() {
		return "ChatFragment";
	}

	@Override
	public int getTableNameRes() {
		return R.string.ChatFragmentTableName;
	}

	@Override
	public int getOrder() {
		return 1;
	}

	@Override
	public boolean isEnabledByDefault() {
		return false;
	}

	@Override
	public String getBadgeText() {
		// For example, 3 unread messages give "3"; 0 unread with hasUnread set gives "-1"; 0
		// unread otherwise gives null.
		int unread = AppCacheManager.getInstance().getTotalUnreadCount(ApiConfig.currentUid);
		// "-1" marks pending notifications without an unread message count
		return unread > 0 ? String.valueOf(unread) : this.hasUnread ? "-1" : null;
	}

	public void refreshConversations() {
		// The list is left untouched while no user is logged in (a uid of -1 or less) and before
		// onActivityCreated builds the adapter, which then refreshes it.
		if (ApiConfig.currentUid > -1 && this.chatAdapter != null) {
			// Replaces the field with the cache's list for this user, then empties and refills the
			// adapter so that it shows only that list.
			this.conversations = AppCacheManager.getInstance().getConversations(ApiConfig.currentUid);
			this.chatAdapter.clearConversations();
			this.chatAdapter.addConversations(this.conversations);
			this.refreshHolder.showContent();
		}
	}

	public void onEvent(ConversationRemovedEvent event) {
		refreshConversations();
	}

	public void onEvent(ReloadEvent event) {
		reloadData();
	}
}
