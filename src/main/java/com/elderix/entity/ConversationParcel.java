package com.elderix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import java.util.ArrayList;

/**
 * Carries a conversation's id, unread count, a message and member ids through a Parcel.
 */
public class ConversationParcel implements Parcelable {

    /**
     * Android requires this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ConversationParcel> CREATOR = new ConversationParcelCreator();

    /**
     * Starts as an empty list, but a parcel written from a null list reads back as null.
     */
    public ArrayList<String> members = new ArrayList<>();

    public AVIMMessage message;
    public int unreadCount;
    public String conversationId;

    public ConversationParcel() {}

    /**
     * Fields are read in the exact order writeToParcel writes them: unreadCount, conversationId,
     * message, then members. Changing one side without the other misreads every later field.
     */
    protected ConversationParcel(Parcel in) {
        this.unreadCount = in.readInt();
        this.conversationId = in.readString();
        try {
            // The class loader of AVIMTypedMessage is passed so the concrete message subclass can
            // be found when it is rebuilt.
            this.message = in.readParcelable(AVIMTypedMessage.class.getClassLoader());
        } catch (Exception e) {
            // an unreadable message is left null
        }

        // Reading the members after a failed message read may not line up, since the failed read can
        // leave the parcel position mid-record.
        this.members = in.createStringArrayList();
    }

    public AVIMMessage getMessage() {
        return message;
    }

    public void setMessage(AVIMMessage message) {
        this.message = message;
    }

    public ArrayList<String> getMembers() {
        return members;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor's read order field for field.
        dest.writeInt(this.unreadCount);
        dest.writeString(this.conversationId);
        // A null message is written as a null marker and reads back as null.
        dest.writeParcelable(this.message, flags);
        dest.writeStringList(this.members);
    }
}
