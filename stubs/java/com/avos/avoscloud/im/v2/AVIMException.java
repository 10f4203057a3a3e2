// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: an error
// of the chat service.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;

public class AVIMException extends AVException {

    public AVIMException(int code, String detailMessage) {
        super(code, detailMessage);
    }
}
