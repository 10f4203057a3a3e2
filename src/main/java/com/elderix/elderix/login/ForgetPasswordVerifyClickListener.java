/*
 * Submits the entered verification code with reason reset_password. The code and phone number are
 * kept in ForgetPasswordActivity statics so the later reset request can reuse them.
 */
package com.elderix.elderix.login;

import android.view.View;

import java.util.HashMap;

import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;

class ForgetPasswordVerifyClickListener implements View.OnClickListener {
    final ForgetPasswordActivity.VerifyCodeFragment holder;

    ForgetPasswordVerifyClickListener(ForgetPasswordActivity.VerifyCodeFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View paramView) {
        // Stored before the request so ResetPasswordClickListener can send the same code. The
        // value stays stored even if verification then fails.
        ForgetPasswordActivity.verifiedCode = this.holder.codeEdit.getText().toString().trim();
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", ForgetPasswordActivity.phoneNumber);
        params.put("reason", "reset_password");
        params.put("code", ForgetPasswordActivity.verifiedCode);
        // onNext runs before the post, so the step's progress UI is up before VerifyCodeCallback
        // can end it with onBack.
        holder.stepListener.onNext();
        HttpClient.post(ApiConfig.buildUrl("/verifyCode"), ApiConfig.buildMultipartParams(params), new VerifyCodeCallback(this));
    }
}
