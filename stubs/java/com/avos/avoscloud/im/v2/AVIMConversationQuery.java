// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: finds
// conversations on the in-process chat server (ImServer) by members and attributes.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVIMConversationQuery {

    private final AVIMClient client;
    private final List<String> members = new ArrayList<>();
    private final Map<String, Object> attributes = new HashMap<>();
    private int limit = 10;
    private boolean newestFirst;

    AVIMConversationQuery(AVIMClient client) {
        this.client = client;
    }

    /**
     * Conversations whose members include all of these.
     */
    public AVIMConversationQuery containsMembers(List<String> peerIds) {
        members.addAll(peerIds);
        return this;
    }

    /**
     * An attribute equal to value; the key is the attribute's name after "attr.".
     */
    public AVIMConversationQuery whereEqualTo(String key, Object value) {
        attributes.put(key.startsWith("attr.") ? key.substring(5) : key, value);
        return this;
    }

    public AVIMConversationQuery setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Only "createdAt" is known; without it conversations come oldest first.
     */
    public AVIMConversationQuery orderByDescending(String key) {
        // A call with any other key turns descending order off again, so results come oldest
        // first; the LeanCloud SDK instead sorts by whichever key is given.
        newestFirst = "createdAt".equals(key);
        return this;
    }

    public void findInBackground(final AVIMConversationQueryCallback callback) {
        if (!ImServer.isOpen(client.getClientId())) {
            ImServer.post(() -> callback.done(null, client.closedError()));
            return;
        }
        List<ImServer.Conversation> found = new ArrayList<>();
        synchronized (ImServer.class) {
            for (ImServer.Conversation conversation : ImServer.all()) {
                if (conversation.members.containsAll(members) && matches(conversation.attributes)) {
                    found.add(conversation);
                }
            }
        }
        if (newestFirst) {
            Collections.reverse(found);
        }
        final List<AVIMConversation> result = new ArrayList<>();
        for (int i = 0; i < found.size() && i < limit; i++) {
            result.add(client.conversationOf(found.get(i)));
        }
        ImServer.post(() -> callback.done(result, null));
    }

    private boolean matches(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            Object actual = values.get(entry.getKey());
            Object expected = entry.getValue();
            if (actual instanceof Number && expected instanceof Number) {
                if (((Number) actual).doubleValue() != ((Number) expected).doubleValue()) {
                    return false;
                }
            } else if (actual == null ? expected != null : !actual.equals(expected)) {
                return false;
            }
        }
        return true;
    }
}
