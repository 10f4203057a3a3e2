/*
 * Parcelable creator for JTConversation: createFromParcel passes the Parcel to JTConversation's
 * Parcel constructor, and newArray returns an empty array of the given size.
 */
package com.elderix.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class JTConversationCreator implements Parcelable.Creator<JTConversation> {

    @Override
    public JTConversation createFromParcel(Parcel source) {
        return new JTConversation(source);
    }

    @Override
    public JTConversation[] newArray(int size) {
        return new JTConversation[size];
    }
}
