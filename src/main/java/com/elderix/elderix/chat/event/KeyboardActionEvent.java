package com.elderix.elderix.chat.event;

public class KeyboardActionEvent {
    private int value;

    public KeyboardActionEvent(){

    }

    public int getValue() {
        return value;
    }

    /**
     * The value selects the attachment action in ChatActivity, from 0 to 4.
     */
    public KeyboardActionEvent setValue(int value)
    {
        this.value = value;
        return this;
    }
}
