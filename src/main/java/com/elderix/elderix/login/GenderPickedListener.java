/*
 * Stores the chosen sex on PerfectActivity's in-memory user and shows its dictionary label in
 * sexText; nothing is sent to the server here.
 */
package com.elderix.elderix.login;

import com.elderix.elderix.owner.SexSelectDialog;

/**
 * 监听选择完成
 */
class GenderPickedListener implements SexSelectDialog.SexSelectListener {
    final GenderClickListener listener;

    GenderPickedListener(GenderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSexSelected(int sex) {
        this.listener.activity.user.sex = sex;
        this.listener.activity.sexText.setText(this.listener.dict.getSex(this.listener.activity.user.sex));
    }
}
