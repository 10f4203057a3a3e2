/*
 * Holds no data, so posting an instance is the whole signal.
 */
package com.elderix.elderix.chat.event;

public class RefreshEvent {
    public RefreshEvent(){
    }
}
