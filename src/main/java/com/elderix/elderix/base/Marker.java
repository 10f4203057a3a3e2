/*
 * Empty event type that BaseActivity subscribes to through its onEvent(Marker) handler.
 */
package com.elderix.elderix.base;

public class Marker {

    public Marker() {
    }
}
