/*
 * Runs a callback after a delay through a Handler whose message code is a generation counter:
 * scheduling or cancelling removes the pending message and bumps the counter, and TaskHandler
 * fires only when a message's code equals the current generation, so superseded messages are
 * ignored.
 */
package com.elderix.util;

import android.os.Handler;

public class DelayedTask {
    public static interface CountdownTimerCallback {
        void onTrigger(Object token, DelayedTask countdownTimer);
    }

    public long delayMillis = 0;
    public Object token = 0;

    CountdownTimerCallback callback;
    int generation = 0;
    Handler handler = new TaskHandler(this);

    public DelayedTask(CountdownTimerCallback callback, Object token) {
        this.callback = callback;
        this.token = token;
    }

    public void cancel() {
        invalidate();
        // With the callback cleared, fire does nothing even if called directly.
        callback = null;
    }

    public void scheduleDelayed(long delayMillis) {
        this.delayMillis = -1;

        invalidate();
        if (handler != null) {
            handler.sendEmptyMessageDelayed(generation, delayMillis);
        }
    }

    public void fire() {
        if (callback != null) {
            callback.onTrigger(token, this);
        }
    }

    public void invalidate() {
        if (handler != null) {
            handler.removeMessages(generation);
        }
        ++generation;
    }
}
