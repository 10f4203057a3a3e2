// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: a video
// message (type -4); the app only reads it back from its store.
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessageType;

@AVIMMessageType(type = -4)
public class AVIMVideoMessage extends AVIMFileMessage {
}
