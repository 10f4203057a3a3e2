// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: a chat
// message with untyped text content. It is a fastjson bean, and Parcelable through its JSON.
package com.avos.avoscloud.im.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

public class AVIMMessage implements Parcelable {

    public static final Parcelable.Creator<AVIMMessage> CREATOR = new AVIMMessageCreator();

    String content;
    String conversationId;
    String from;
    String messageId;
    long timestamp;

    public AVIMMessage() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Milliseconds since 1970, given by the server when the message was sent.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the class name, then the message as JSON, so AVIMMessageCreator rebuilds the same
     * class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeString(JSON.toJSONString(this));
    }
}
