// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: an audio
// message (type -3); the app only reads it back from its store.
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessageType;

@AVIMMessageType(type = -3)
public class AVIMAudioMessage extends AVIMFileMessage {
}
