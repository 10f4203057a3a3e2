/*
 * Holds no data; ChatActivity reacts to an instance by calling refreshMessages.
 */
package com.elderix.elderix.chat.event;

public class ReloadEvent {
    public ReloadEvent(){

    }
}
