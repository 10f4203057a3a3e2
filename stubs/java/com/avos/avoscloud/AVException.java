// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: an error
// with LeanCloud's error code.
package com.avos.avoscloud;

public class AVException extends Exception {

    private final int code;

    public AVException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
