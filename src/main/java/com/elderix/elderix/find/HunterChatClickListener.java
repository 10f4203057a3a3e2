/*
 * Opens ChatActivity with a slide transition, passing the user shown in JobHunterActivity.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.chat.ui.ChatActivity;
import com.elderix.elderix.mainView.ActivityTransitions;

class HunterChatClickListener implements View.OnClickListener {
    final JobHunterActivity hunterActivity;

    HunterChatClickListener(JobHunterActivity hunterActivity) {
        this.hunterActivity = hunterActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The user is read at click time, so whatever the activity holds then is sent, including a
        // copy that ContactSaveCallback has replaced.
        intent.putExtra("data", hunterActivity.user);
        intent.setClass(hunterActivity, ChatActivity.class);
        ActivityTransitions.startActivityWithSlide(hunterActivity, intent);
    }
}
