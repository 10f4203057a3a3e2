/*
 * Handles DelayedTask messages, firing the owner only when the message code equals its current
 * generation.
 */
package com.elderix.util;

import android.os.Handler;
import android.os.Message;

class TaskHandler extends Handler {
    final DelayedTask owner;

    TaskHandler(DelayedTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == owner.generation) {
            owner.fire();
        }
    }
}
