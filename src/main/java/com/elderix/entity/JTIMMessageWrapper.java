/*
 * Pairs an AVIMMessage with local display data: its position, a send status from Enumerate and an
 * optional tag. The message is fixed once constructed, while position, status and tag can be
 * changed afterwards through setters.
 */
package com.elderix.entity;

import com.avos.avoscloud.im.v2.AVIMMessage;

public class JTIMMessageWrapper {
    /**
     * -1 marks no position; only the three-argument constructor or setPosition replaces it.
     */
    private int position = -1;
    private Enumerate.JTIMMessageStatus status = Enumerate.JTIMMessageStatus.AVIMMessageStatusNone;
    private AVIMMessage message;
    /**
     * Null until setTag is called; no constructor sets it.
     */
    private String tag;

    public JTIMMessageWrapper(AVIMMessage message) {
        this.message = message;
    }

    public JTIMMessageWrapper(AVIMMessage message, Enumerate.JTIMMessageStatus status) {
        this.status = status;
        this.message = message;
    }

    public JTIMMessageWrapper(int position, Enumerate.JTIMMessageStatus status, AVIMMessage message) {
        this.position = position;
        this.status = status;
        this.message = message;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Enumerate.JTIMMessageStatus getStatus() {
        return status;
    }

    public void setStatus(Enumerate.JTIMMessageStatus status) {
        this.status = status;
    }

    public AVIMMessage getMessage() {
        return message;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
