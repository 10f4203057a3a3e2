// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: a
// location message (type -5), a point and a text such as its address.
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.im.v2.AVIMMessageField;
import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

@AVIMMessageType(type = -5)
public class AVIMLocationMessage extends AVIMTypedMessage {

    @AVIMMessageField(name = "_lcloc")
    AVGeoPoint location;

    @AVIMMessageField(name = "_lctext")
    String text;

    public AVGeoPoint getLocation() {
        return location;
    }

    public void setLocation(AVGeoPoint location) {
        this.location = location;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
