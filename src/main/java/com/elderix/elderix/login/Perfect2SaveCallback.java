/*
 * Handles the result of saving the user from Perfect2Activity. Success marks the profile as
 * completed under isPerfect in shared preferences and opens Perfect3Activity. An error shows the
 * message and re-enables the finish button.
 */
package com.elderix.elderix.login;

import android.content.Intent;
import android.content.SharedPreferences;

import com.elderix.database.SharedPrefsHelper;
import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

/**
 * 监听保存用户结果
 */
class Perfect2SaveCallback implements UserApi.UserCallback {
    final Perfect2Activity activity;

    Perfect2SaveCallback(Perfect2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        this.activity.loadingDialog.dismiss();

        SharedPreferences.Editor editor = SharedPrefsHelper.getEditor(this.activity);
        editor.putBoolean("isPerfect", true);
        editor.apply();
        Intent intent = new Intent();
        intent.setClass(this.activity, Perfect3Activity.class);
        // NEW_TASK plus CLEAR_TASK clears the existing task, so Perfect3Activity becomes its root
        // and Back cannot return to the setup screens. The two flags are distinct bits, so + gives
        // the same value as |.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }

    @Override
    public void onError(String message) {
        this.activity.loadingDialog.dismiss();
        ToastUtil.show(this.activity, message);
        this.activity.finishButton.setEnabled(true);
    }
}
