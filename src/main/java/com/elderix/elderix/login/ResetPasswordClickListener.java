/*
 * Validates and submits the new password as a PUT to /users/password. The request combines the
 * password with the code and phone number that earlier steps saved in ForgetPasswordActivity
 * statics.
 */
package com.elderix.elderix.login;

import android.view.View;

import java.util.HashMap;

import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;
import com.elderix.util.ToastUtil;

class ResetPasswordClickListener implements View.OnClickListener {
    final ForgetPasswordActivity.ResetPasswordFragment holder;

    ResetPasswordClickListener(ForgetPasswordActivity.ResetPasswordFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View paramView) {
        String password = this.holder.passwordOneEdit.getText().toString().trim();
        String confirmation = this.holder.passwordTwoEdit.getText().toString().trim();
        // The comparison runs after trimming both fields, so "abc" and "abc " count as matching. A
        // mismatch shows a toast and sends nothing.
        if (!password.equals(confirmation)) {
            ToastUtil.show(holder.getActivity(), "两次输入密码不一致");
        } else {
            HashMap<String, Object> par = new HashMap<>();
            par.put("code", ForgetPasswordActivity.verifiedCode);
            par.put("name", ForgetPasswordActivity.phoneNumber);
            // The password sent is re-read from the confirmation field, which equals the first
            // field on this branch.
            par.put("password", this.holder.passwordTwoEdit.getText().toString().trim());
            holder.stepListener.onNext();
            HttpClient.put(ApiConfig.buildUrl("/users/password"), ApiConfig.buildMultipartParams(par), new ResetPasswordCallback(this));
        }
    }
}
