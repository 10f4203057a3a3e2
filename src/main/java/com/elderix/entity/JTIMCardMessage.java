package com.elderix.entity;

import com.avos.avoscloud.im.v2.AVIMMessageField;
import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import java.util.Map;

/**
 * A person's card sent in a chat; attrs hold the user's JSON.
 */
@AVIMMessageType(type = 9)
public class JTIMCardMessage extends AVIMTypedMessage {

    /**
     * Kept under the _lcattrs key of the message. Sender and receiver must agree on this key and
     * on type 9.
     */
    @AVIMMessageField(name = "_lcattrs")
    Map<String, Object> attrs;

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }
}
