/*
 * Opens the chat screen for the given user and then closes the match dialog.
 */
package com.elderix.elderix.find.dialog;

import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTUser;
import com.elderix.elderix.chat.ui.ChatActivity;

class ChatClickListener implements View.OnClickListener {
    final MatcherDialog matcherDialog;
    final JTUser user;

    ChatClickListener(MatcherDialog matcherDialog, JTUser user) {
        this.matcherDialog = matcherDialog;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(matcherDialog.getContext(), ChatActivity.class);
        // The user object is sent as the "data" extra for ChatActivity to read.
        intent.putExtra("data", user);
        matcherDialog.getContext().startActivity(intent);
        // The dialog closes only after the chat activity has been requested.
        matcherDialog.dismiss();
    }
}
