// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: a text
// message (type -1).
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessageField;
import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

@AVIMMessageType(type = -1)
public class AVIMTextMessage extends AVIMTypedMessage {

    @AVIMMessageField(name = "_lctext")
    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
