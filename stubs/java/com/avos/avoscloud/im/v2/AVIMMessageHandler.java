// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: receives
// messages that no typed handler takes.
package com.avos.avoscloud.im.v2;

public class AVIMMessageHandler extends MessageHandler<AVIMMessage> {

    @Override
    public void onMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
    }
}
