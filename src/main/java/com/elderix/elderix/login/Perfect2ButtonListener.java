/*
 * Forwards each tap on Perfect2Activity's finish button to the activity's submit method.
 */
package com.elderix.elderix.login;

import android.view.View;

/**
 * 监听完成按钮事件
 */
class Perfect2ButtonListener implements View.OnClickListener {
    final Perfect2Activity activity;

    Perfect2ButtonListener(Perfect2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submit();
    }
}
