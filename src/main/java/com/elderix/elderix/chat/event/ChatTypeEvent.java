package com.elderix.elderix.chat.event;

public class ChatTypeEvent {
    private int value;

    /**
     * Returns this so construction and setting can be chained.
     */
    public ChatTypeEvent setValue(int value)
    {
        this.value = value;
        return this;
    }
}
