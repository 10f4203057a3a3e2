/*
 * Holds an integer set through a chainable setter that returns the event.
 */
package com.elderix.elderix.chat.event;

public class ConversationRemovedEvent {
    private int value;

    public ConversationRemovedEvent setValue(int value)
    {
        this.value = value;
        return this;
    }
}
