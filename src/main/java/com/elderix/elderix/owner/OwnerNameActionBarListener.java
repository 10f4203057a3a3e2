/*
 * Action-bar handler for the one-field text editor. The left button hides the keyboard and leaves.
 * The right button checks the trimmed input and either saves it to the profile under key or
 * returns it to the caller.
 */
package com.elderix.elderix.owner;

import android.content.Intent;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

class OwnerNameActionBarListener implements ActionBarBackColorView.ActionBarColorListener {

    final OwnerNameActivity activity;

    final String key;

    OwnerNameActionBarListener(OwnerNameActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onLeftClick() {
        this.activity.hideKeyboard();
        ActivityTransitions.finishActivityWithSlide(this.activity);
    }

    @Override
    public void onRightClick() {
        // "  abc " becomes "abc", while input of spaces only becomes "" and shows the empty-field
        // toast.
        String value = this.activity.inputEditText.getText().toString().trim();
        if (!"".equals(value)) {
            // The loading view shown here is dismissed by OwnerNameSaveCallback on either outcome.
            if (key != null) {
                this.activity.extras.put(this.key, value);
                this.activity.hideKeyboard();
                this.activity.loadingView.show();
                UserApi.updateUser(this.activity.extras, new OwnerNameSaveCallback(this));
            } else {
                this.activity.hideKeyboard();
                Intent intent = new Intent();
                intent.putExtra("value", value);
                ActivityTransitions.finishActivityWithResult(this.activity, this.activity.resultType, intent);
            }
        } else {
            ToastUtil.show(this.activity, "信息不能为空");
        }
    }
}
