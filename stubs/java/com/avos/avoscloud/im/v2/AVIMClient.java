// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: one chat
// user's connection to the chat server, which here runs inside the process (ImServer). Several
// clients may be open at once, such as a test acting as the other person; a message reaches a
// member only while that member's client is open. The handlers are the process's
// (AVIMMessageManager), so they also get what is sent to such a second client while it is open.
// Callbacks arrive on the main thread.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVIMClient {

    static final int ERROR_CLIENT_CLOSED = 4101;

    private final String clientId;
    private final Map<String, AVIMConversation> conversations = new HashMap<>();

    AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static AVIMClient getInstance(String clientId) {
        return ImServer.client(clientId);
    }

    String getClientId() {
        return clientId;
    }

    public void open(final AVIMClientCallback callback) {
        ImServer.setOpen(clientId, true);
        if (callback != null) {
            ImServer.post(() -> callback.done(this, null));
        }
    }

    public void close(final AVIMClientCallback callback) {
        ImServer.setOpen(clientId, false);
        if (callback != null) {
            ImServer.post(() -> callback.done(this, null));
        }
    }

    /**
     * Creates a conversation of the given members and this client, with the given attributes.
     */
    public void createConversation(List<String> members, Map<String, Object> attributes,
                                   final AVIMConversationCreatedCallback callback) {
        if (!ImServer.isOpen(clientId)) {
            if (callback != null) {
                ImServer.post(() -> callback.done(null, closedError()));
            }
            return;
        }
        List<String> allMembers = new ArrayList<>(members);
        if (!allMembers.contains(clientId)) {
            allMembers.add(clientId);
        }
        Map<String, Object> allAttributes = attributes == null ? new HashMap<String, Object>()
                : new HashMap<>(attributes);
        AVIMConversation conversation = conversationOf(ImServer.create(allMembers, allAttributes));
        if (callback != null) {
            ImServer.post(() -> callback.done(conversation, null));
        }
    }

    public AVIMConversationQuery getQuery() {
        return new AVIMConversationQuery(this);
    }

    AVIMException closedError() {
        return new AVIMException(ERROR_CLIENT_CLOSED, "client " + clientId + " is not open");
    }

    /**
     * This client's conversation object for a server conversation, the same one each time.
     */
    synchronized AVIMConversation conversationOf(ImServer.Conversation record) {
        AVIMConversation conversation = conversations.get(record.id);
        if (conversation == null) {
            conversation = new AVIMConversation(this, record);
            conversations.put(record.id, conversation);
        }
        return conversation;
    }
}
