/*
 * Action bar handler for the single-field text editor, and both buttons hide the keyboard first.
 * Saving trims the text and rejects empty input with a toast. With a key, the text is sent as that
 * field of a user update. Without one, it is returned to the caller as the "value" extra.
 */
package com.elderix.elderix.owner;

import android.content.Intent;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.util.ToastUtil;

class OwnerSignatureActionListener implements ActionBarBackColorView.ActionBarColorListener {
    final OwnerSignatureActivity activity;
    final String key;
    OwnerSignatureActionListener(OwnerSignatureActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    public void onLeftClick() {
        activity.hideKeyboard();
        ActivityTransitions.finishActivityWithSlide(activity);
    }

    public void onRightClick() {
        activity.hideKeyboard();
        String value = activity.editText.getText().toString().trim();
        if(!"".equals(value)) {
            // A null key means no server request is made here; the text only travels back in the
            // result intent.
            if(key != null) {
                // The value goes into the activity's shared extras map, so any fields already
                // there are sent in the same update.
                activity.extras.put(key, value);
                activity.progressDialog.show();
                UserApi.updateUser(activity.extras, new OwnerSignatureSaveCallback(this));
            }
            else {
                Intent intent = new Intent();
                intent.putExtra("value", value);
                ActivityTransitions.finishActivityWithResult(activity, activity.resultConstant, intent);
            }
        }
        else {
            ToastUtil.show(activity, "不能为空");
        }
    }
}
