/*
 * Reacts to the result of a user API request made for an ApplyCompanyClickListener. Success shows
 * a short toast and schedules a delayed follow-up, and failure shows the returned message.
 */
package com.elderix.elderix.owner;

import android.widget.Toast;

import com.elderix.elderix.api.UserApi;
import com.elderix.util.DelayedTask;
import com.elderix.util.ToastUtil;

class CancelRequestCallback implements UserApi.UserCallback{

    final ApplyCompanyClickListener listener;

    CancelRequestCallback(ApplyCompanyClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        Toast.makeText(listener.activity, "取消成功", Toast.LENGTH_SHORT).show();

        // The follow-up runs one second later through DelayedApplyCancelListener, which receives
        // this callback and so can reach the listener and its activity.
        new DelayedTask(
                new DelayedApplyCancelListener(this),
                0
        ).scheduleDelayed(1000);
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(listener.activity, message);
    }
}
