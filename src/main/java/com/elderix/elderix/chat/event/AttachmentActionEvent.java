/*
 * Carries an integer action code; setValue returns the event itself, so creating and setting chain
 * in one expression.
 */
package com.elderix.elderix.chat.event;

public class AttachmentActionEvent {
    private int value;

    public AttachmentActionEvent(){

    }

    public int getValue() {
        return value;
    }

    public AttachmentActionEvent setValue(int value)
    {
        this.value = value;
        return this;
    }
}
