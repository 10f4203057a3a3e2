package com.elderix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.avos.avoscloud.im.v2.AVIMMessage;

import java.util.ArrayList;

/**
 * Parcelable holder for one chat conversation. Each entry in members is one user serialized as
 * JSON, which the chat views parse back into JTUser.
 */
public class JTConversation implements Parcelable {

    public static final Creator<JTConversation> CREATOR = new JTConversationCreator();
    public int unreadCount;

    public AVIMMessage lastMessage;

    public String conversationId;

    public ArrayList<String> members = new ArrayList<String>();

    public AVIMMessage getLastMessage() {
        return lastMessage;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setLastMessage(AVIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public ArrayList<String> getMembers() {
        return members;
    }

    public String getConversationId() {
        return conversationId;
    }

    public JTConversation() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them (int, string, parcelable, string
     * list). Reordering either side corrupts every field after the change.
     */
    protected JTConversation(Parcel in) {
        this.unreadCount = in.readInt();
        this.conversationId = in.readString();
        this.lastMessage = in.readParcelable(AVIMMessage.class.getClassLoader());
        this.members = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.unreadCount);
        dest.writeString(this.conversationId);
        dest.writeParcelable(this.lastMessage, flags);
        dest.writeStringList(this.members);
    }
}
