/*
 * Close callback for the chat client whose success and failure handlers both do nothing; logout
 * uses it on API 23 and up.
 */
package com.elderix.elderix;

import com.elderix.elderix.chat.helper.ImManager;

class EmptyChatCallback implements ImManager.CloseCallback {
    final MainActivity activity;

    EmptyChatCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onCloseFailed() {

    }
}
