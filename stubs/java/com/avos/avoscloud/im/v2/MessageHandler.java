// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: receives
// the messages of one class (see AVIMMessageManager), on the main thread.
package com.avos.avoscloud.im.v2;

public abstract class MessageHandler<T extends AVIMMessage> {

    public abstract void onMessage(T message, AVIMConversation conversation, AVIMClient client);
}
