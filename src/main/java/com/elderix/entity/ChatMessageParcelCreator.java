package com.elderix.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatMessageParcelCreator implements Parcelable.Creator<ChatMessageParcel> {

    @Override
    public ChatMessageParcel createFromParcel(Parcel source) {
        return new ChatMessageParcel(source);
    }

    @Override
    public ChatMessageParcel[] newArray(int size) {
        return new ChatMessageParcel[size];
    }
}
