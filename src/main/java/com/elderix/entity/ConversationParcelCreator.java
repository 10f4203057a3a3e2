/*
 * Rebuilds ConversationParcel objects for Android's Parcelable machinery: createFromParcel passes
 * the Parcel to ConversationParcel's Parcel constructor, and newArray returns an empty array of
 * the requested size.
 */
package com.elderix.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ConversationParcelCreator implements Parcelable.Creator<ConversationParcel> {

    @Override
    public ConversationParcel createFromParcel(Parcel source) {
        return new ConversationParcel(source);
    }

    @Override
    public ConversationParcel[] newArray(int size) {
        return new ConversationParcel[size];
    }
}
