/*
 * Resolves the conversation for a list of user ids. An existing conversation is cached for the
 * current user and its members are fetched. A missing one is created first through
 * ConversationCreateListener, and a query error cancels the shared ChatActivityCallback.
 */
package com.elderix.elderix.chat.ui;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.elderix.database.AppCacheManager;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.chat.helper.ImManager;

import java.util.HashMap;
import java.util.List;

class ConversationLoadListener implements ImManager.ConversationQueryCallback {
    final ChatActivity chatActivity;
    final List userIds;
    final ChatActivity.ChatActivityCallback callback;

    ConversationLoadListener(ChatActivity activity, List userIds, ChatActivity.ChatActivityCallback callback) {
        this.chatActivity = activity;
        this.userIds = userIds;
        this.callback = callback;
    }

    @Override
    public void onResult(AVIMConversation conversation) {
        // A null result means there is no conversation yet, so one is created with the same user
        // ids and an empty attribute map.
        if (conversation == null) {
            HashMap<String, Object> attributes = new HashMap<String, Object>();
            ImManager.createConversation(userIds, attributes, new ConversationCreateListener(this));
        } else {
            // Records the found conversation for ApiConfig.currentUid before its members are
            // requested.
            AppCacheManager.getInstance().recordConversationMessage(ApiConfig.currentUid, conversation);
            UserApi.fetchConversationMembers(conversation, new ConversationLoadUserCallback(this));
        }
    }

    @Override
    public void onError() {
        callback.onCancel();
    }
}
