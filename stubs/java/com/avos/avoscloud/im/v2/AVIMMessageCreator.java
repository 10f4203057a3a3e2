// Part of the stand-in for the LeanCloud Android SDK (com.avos.avoscloud): rebuilds an AVIMMessage,
// of the class it was written as, from a Parcel.
package com.avos.avoscloud.im.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

class AVIMMessageCreator implements Parcelable.Creator<AVIMMessage> {

    @Override
    public AVIMMessage createFromParcel(Parcel source) {
        String className = source.readString();
        String json = source.readString();
        try {
            Class<?> cls = Class.forName(className, true, AVIMMessage.class.getClassLoader());
            return (AVIMMessage) JSON.parseObject(json, cls);
        } catch (ClassNotFoundException e) {
            return JSON.parseObject(json, AVIMMessage.class);
        }
    }

    @Override
    public AVIMMessage[] newArray(int size) {
        return new AVIMMessage[size];
    }
}
