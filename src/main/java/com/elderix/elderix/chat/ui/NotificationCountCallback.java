/*
 * Applies the unread notification count fetched by ChatFragment.reloadData. A positive count shows
 * the adapter's notification row with that number and sets hasUnread, while any other count clears
 * both. Either case posts a RefreshEvent, and refreshComplete ends the refresh after a count or an
 * error; onSuccess and onList are ignored.
 */
package com.elderix.elderix.chat.ui;

import com.elderix.entity.JTNotification;
import com.elderix.elderix.api.NotificationApi;
import com.elderix.elderix.chat.adapter.ChatConversationAdapter;
import com.elderix.elderix.chat.event.RefreshEvent;
import com.elderix.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class NotificationCountCallback implements NotificationApi.NotificationCallback {
	final ChatFragment owner;

	NotificationCountCallback(ChatFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCount(int count) {
		// Zero or negative counts hide the notification row.
		if (count > 0) {
			ChatConversationAdapter.InterestInfo info = new ChatConversationAdapter.InterestInfo();
			info.count = count;
			this.owner.chatAdapter.setInterestInfo(info);
			this.owner.hasUnread = true;
			EventBus.getDefault().post(new RefreshEvent());
		} else {
			this.owner.chatAdapter.setInterestInfo(null);
			this.owner.hasUnread = false;
			EventBus.getDefault().post(new RefreshEvent());
		}
		this.owner.refreshHolder.refreshComplete();
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError(String error) {
		ToastUtil.show(this.owner.getActivity(), error);
		this.owner.refreshHolder.refreshComplete();
	}

	@Override
	public void onList(ArrayList<JTNotification> list) {
	}
}
