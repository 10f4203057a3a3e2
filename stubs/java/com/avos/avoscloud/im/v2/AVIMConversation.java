// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: a
// conversation as one client sees it; sending goes through the in-process chat server (ImServer).
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

import java.util.ArrayList;
import java.util.List;

public class AVIMConversation {

    private final AVIMClient client;
    private final ImServer.Conversation record;

    AVIMConversation(AVIMClient client, ImServer.Conversation record) {
        this.client = client;
        this.record = record;
    }

    public String getConversationId() {
        return record.id;
    }

    public List<String> getMembers() {
        synchronized (ImServer.class) {
            return new ArrayList<>(record.members);
        }
    }

    /**
     * Sends from this conversation's client, which must be open. The message gets its id, time,
     * sender and conversation; the sender hears back first, then the other members' open clients
     * get it. messageFlag (17, the receipt flag, as the app sends) changes nothing here: the
     * message is always stored.
     */
    public void sendMessage(final AVIMMessage message, int messageFlag, final AVIMConversationCallback callback) {
        if (!ImServer.isOpen(client.getClientId())) {
            if (callback != null) {
                ImServer.post(() -> callback.done(client.closedError()));
            }
            return;
        }
        message.setFrom(client.getClientId());
        if (callback != null) {
            ImServer.post(() -> callback.done(null));
        }
        ImServer.send(record, message);
    }
}
