// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: receives
// typed messages of the class it is registered for, and of its subclasses.
package com.avos.avoscloud.im.v2;

public class AVIMTypedMessageHandler<T extends AVIMTypedMessage> extends MessageHandler<T> {

    @Override
    public void onMessage(T message, AVIMConversation conversation, AVIMClient client) {
    }
}
