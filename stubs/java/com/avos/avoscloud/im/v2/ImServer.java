// Part of the stand-in for the LeanCloud Android SDK (com.avos.avoscloud): the chat server, inside
// this process. It keeps conversations (members, attributes, messages with ids and timestamps)
// and which clients are open, and hands each sent message to every other member's open client.
// Its state lasts as long as the process, like a server's.
package com.avos.avoscloud.im.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ImServer {

    static final class Conversation {
        final String id;
        final long createdAt;
        final List<String> members;
        final Map<String, Object> attributes;
        final List<AVIMMessage> messages = new ArrayList<>();

        Conversation(String id, long createdAt, List<String> members, Map<String, Object> attributes) {
            this.id = id;
            this.createdAt = createdAt;
            this.members = members;
            this.attributes = attributes;
        }
    }

    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private static final Set<String> openClients = new HashSet<>();
    private static final Map<String, AVIMClient> clients = new HashMap<>();
    private static long lastTime;

    private ImServer() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static synchronized AVIMClient client(String clientId) {
        AVIMClient client = clients.get(clientId);
        if (client == null) {
            client = new AVIMClient(clientId);
            clients.put(clientId, client);
        }
        return client;
    }

    static synchronized void setOpen(String clientId, boolean open) {
        if (open) {
            openClients.add(clientId);
        } else {
            openClients.remove(clientId);
        }
    }

    static synchronized boolean isOpen(String clientId) {
        return openClients.contains(clientId);
    }

    /**
     * Server time in milliseconds, always later than the last one given, so messages keep their
     * order.
     */
    private static long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    static synchronized Conversation create(List<String> members, Map<String, Object> attributes) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        Conversation conversation = new Conversation(id, nextTime(), members, attributes);
        conversations.put(id, conversation);
        return conversation;
    }

    static synchronized List<Conversation> all() {
        return new ArrayList<>(conversations.values());
    }

    static synchronized Conversation get(String id) {
        return conversations.get(id);
    }

    /**
     * Gives the message its id and time, stores it, and queues it for every other member whose
     * client is open, through the handlers AVIMMessageManager holds.
     */
    static void send(Conversation conversation, AVIMMessage message) {
        List<String> receivers = new ArrayList<>();
        synchronized (ImServer.class) {
            message.setMessageId(UUID.randomUUID().toString().replace("-", "").substring(0, 22));
            message.setTimestamp(nextTime());
            message.setConversationId(conversation.id);
            conversation.messages.add(message);
            for (String member : conversation.members) {
                if (!member.equals(message.getFrom()) && openClients.contains(member)) {
                    receivers.add(member);
                }
            }
        }
        for (String member : receivers) {
            AVIMClient client = client(member);
            AVIMMessage received = AVIMMessageManager.copyForReceiver(message);
            AVIMConversation view = client.conversationOf(conversation);
            post(() -> AVIMMessageManager.dispatch(received, view, client));
        }
    }
}
