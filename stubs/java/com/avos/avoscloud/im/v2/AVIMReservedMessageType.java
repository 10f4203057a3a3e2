// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves:
// LeanCloud's own message types. Any other type number, such as an app's custom type, is
// UnsupportedMessageType.
package com.avos.avoscloud.im.v2;

public enum AVIMReservedMessageType {
    UnsupportedMessageType(0),
    TextMessageType(-1),
    ImageMessageType(-2),
    AudioMessageType(-3),
    VideoMessageType(-4),
    LocationMessageType(-5),
    FileMessageType(-6);

    private final int type;

    AVIMReservedMessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static AVIMReservedMessageType getAVIMReservedMessageType(int type) {
        for (AVIMReservedMessageType value : values()) {
            if (value != UnsupportedMessageType && value.type == type) {
                return value;
            }
        }
        return UnsupportedMessageType;
    }
}
