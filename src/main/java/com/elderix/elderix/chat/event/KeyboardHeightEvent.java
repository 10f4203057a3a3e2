/*
 * Wraps a two-value enum, ShownKeyboard or OffKeyboard, with no instance state.
 */
package com.elderix.elderix.chat.event;

public class KeyboardHeightEvent
{
    public enum HeightAction
    {
        ShownKeyboard, OffKeyboard;
    }
}
