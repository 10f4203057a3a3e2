/*
 * Closes Perfect2Activity with a plain finish(), without the slide transition helper used by the
 * login screens.
 */
package com.elderix.elderix.login;

import android.view.View;

class Perfect2BackClickListener implements View.OnClickListener {
    final Perfect2Activity activity;

    Perfect2BackClickListener(Perfect2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.finish();
    }
}
