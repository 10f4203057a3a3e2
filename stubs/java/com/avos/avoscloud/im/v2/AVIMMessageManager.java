// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: the
// registry of message handlers and of typed message classes by type number. A received message
// goes to the handler registered for its class or the nearest superclass, else to the default
// handler.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMFileMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avos.avoscloud.im.v2.messages.AVIMVideoMessage;

import java.util.HashMap;
import java.util.Map;

public class AVIMMessageManager {

    private static final Map<Class<?>, MessageHandler<?>> handlers = new HashMap<>();
    private static final Map<Integer, Class<? extends AVIMTypedMessage>> messageTypes = new HashMap<>();
    private static AVIMMessageHandler defaultHandler;

    static {
        registerAVIMMessageType(AVIMTextMessage.class);
        registerAVIMMessageType(AVIMImageMessage.class);
        registerAVIMMessageType(AVIMAudioMessage.class);
        registerAVIMMessageType(AVIMVideoMessage.class);
        registerAVIMMessageType(AVIMLocationMessage.class);
        registerAVIMMessageType(AVIMFileMessage.class);
    }

    public static synchronized void registerMessageHandler(Class<? extends AVIMMessage> clazz,
                                                           MessageHandler<?> handler) {
        handlers.put(clazz, handler);
    }

    public static synchronized void registerDefaultMessageHandler(AVIMMessageHandler handler) {
        defaultHandler = handler;
    }

    /**
     * Registers a class by the type number of its @AVIMMessageType.
     */
    public static synchronized void registerAVIMMessageType(Class<? extends AVIMTypedMessage> messageType) {
        AVIMMessageType type = messageType.getAnnotation(AVIMMessageType.class);
        if (type == null) {
            throw new IllegalArgumentException(messageType + " has no @AVIMMessageType");
        }
        messageTypes.put(type.type(), messageType);
    }

    /**
     * The message as a receiver gets it: a new instance of the class registered for its type,
     * filled from its content; an untyped message, or one of an unregistered type, arrives as a
     * plain AVIMMessage.
     */
    static synchronized AVIMMessage copyForReceiver(AVIMMessage sent) {
        AVIMMessage received = null;
        if (sent instanceof AVIMTypedMessage) {
            Class<? extends AVIMTypedMessage> cls = messageTypes.get(((AVIMTypedMessage) sent).getMessageType());
            if (cls != null) {
                try {
                    received = cls.newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (received == null) {
            received = new AVIMMessage();
        }
        received.setContent(sent.getContent());
        received.setConversationId(sent.getConversationId());
        received.setFrom(sent.getFrom());
        received.setMessageId(sent.getMessageId());
        received.setTimestamp(sent.getTimestamp());
        return received;
    }

    @SuppressWarnings("unchecked")
    static void dispatch(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        MessageHandler<AVIMMessage> handler = null;
        synchronized (AVIMMessageManager.class) {
            for (Class<?> cls = message.getClass(); handler == null && cls != Object.class; cls = cls.getSuperclass()) {
                handler = (MessageHandler<AVIMMessage>) handlers.get(cls);
            }
            if (handler == null) {
                handler = defaultHandler;
            }
        }
        if (handler != null) {
            handler.onMessage(message, conversation, client);
        }
    }
}
