package com.elderix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import java.util.ArrayList;

public class ChatMessageParcel implements Parcelable {

    /**
     * Android requires this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ChatMessageParcel> CREATOR = new ChatMessageParcelCreator();

    public ArrayList<String> messageIds = new ArrayList<>();

    public AVIMMessage message;
    public int position;
    public String text;

    public ChatMessageParcel() {}

    /**
     * Fields are read in the exact order writeToParcel writes them: position, text, message, then
     * messageIds. Changing one side without the other misreads every later field.
     */
    protected ChatMessageParcel(Parcel in) {
        this.position = in.readInt();
        this.text = in.readString();
        try {
            // The class loader of AVIMTypedMessage is passed so the concrete message subclass can
            // be found when it is rebuilt.
            this.message = in.readParcelable(AVIMTypedMessage.class.getClassLoader());
        } catch (Exception e) {
            // an unreadable message is left null
        }

        // Reading the ids after a failed message read may not line up, since the failed read can
        // leave the parcel position mid-record.
        this.messageIds = in.createStringArrayList();
    }

    public AVIMMessage getMessage() {
        return message;
    }

    public void setMessage(AVIMMessage message) {
        this.message = message;
    }

    public ArrayList<String> getMessageIds() {
        return messageIds;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeString(this.text);
        dest.writeParcelable(this.message, flags);
        dest.writeStringList(this.messageIds);
    }
}
