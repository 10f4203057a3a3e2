/*
 * Handles the step taken when no conversation exists yet: once ImManager creates one, it is
 * recorded in the cache for the current user and its members are fetched through
 * ConversationCreateUserCallback.
 */
package com.elderix.elderix.chat.ui;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.elderix.database.AppCacheManager;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.chat.helper.ImManager;

class ConversationCreateListener implements ImManager.ConversationCreateCallback {
    final ConversationLoadListener parent;

    ConversationCreateListener(ConversationLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCreated(AVIMConversation conversation) {
        // Caching comes before the member fetch, in the same order as the path for an existing
        // conversation in ConversationLoadListener.
        AppCacheManager.getInstance().recordConversationMessage(ApiConfig.currentUid, conversation);
        UserApi.fetchConversationMembers(conversation, new ConversationCreateUserCallback(this));
    }

    @Override
    public void onError() {
        // A failed creation cancels the load like a failed query, which can schedule a retry.
        parent.callback.onCancel();
    }
}
