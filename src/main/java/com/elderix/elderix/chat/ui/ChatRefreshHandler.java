/*
 * Pull-to-refresh handler for the chat list: a pull is allowed only when the message list can
 * scroll no further up, and a refresh reloads messages from storage.
 */
package com.elderix.elderix.chat.ui;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ChatRefreshHandler implements PtrHandler {
    final ChatActivity chatActivity;

    ChatRefreshHandler(ChatActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, chatActivity.chatListView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        chatActivity.refreshMessages();

        // After the first load, RefreshDelayTask closes the header 1500 ms later; during the first
        // load nothing here closes it.
        if (!chatActivity.firstLoad) {
            chatActivity.refreshLayout.postDelayed(new RefreshDelayTask(this), 1500);
        }
    }
}
