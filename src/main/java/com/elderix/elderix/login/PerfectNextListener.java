/*
 * Forwards each tap on PerfectActivity's next-step button to the activity's submit method.
 */
package com.elderix.elderix.login;

import android.view.View;

/**
 * 监听下一步点击事件
 */
class PerfectNextListener implements View.OnClickListener {
    final PerfectActivity activity;

    PerfectNextListener(PerfectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submit();
    }
}
