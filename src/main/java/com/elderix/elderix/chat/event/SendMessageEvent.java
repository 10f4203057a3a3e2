/*
 * Carries message text through a chainable setter; ChatActivity sends that text and shows a toast
 * instead when it is empty.
 */
package com.elderix.elderix.chat.event;

public class SendMessageEvent {
    private String text;

    public SendMessageEvent(){

    }

    public String getText() {
        return text;
    }

    public SendMessageEvent setText(String text) {
        this.text = text;
        return this;
    }
}
