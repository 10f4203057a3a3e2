// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: an image
// message (type -2); the image file is handled as AVIMFileMessage says.
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessageType;

import java.io.IOException;

@AVIMMessageType(type = -2)
public class AVIMImageMessage extends AVIMFileMessage {

    public AVIMImageMessage() {
    }

    public AVIMImageMessage(String localPath) throws IOException {
        super(localPath);
    }
}
