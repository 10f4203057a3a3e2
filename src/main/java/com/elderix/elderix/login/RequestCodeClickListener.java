/*
 * Sends the first verification-code request for a password reset. The trimmed phone number is
 * saved in ForgetPasswordActivity.phoneNumber so the verify, resend and reset requests reuse it.
 */
package com.elderix.elderix.login;

import android.view.View;

import java.util.HashMap;

import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;

class RequestCodeClickListener implements View.OnClickListener {
    final ForgetPasswordActivity.InputPhoneFragment holder;

    RequestCodeClickListener(ForgetPasswordActivity.InputPhoneFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View paramView) {
        ForgetPasswordActivity.phoneNumber = this.holder.phoneEdit.getText().toString().trim();
        HashMap<String, Object> params = new HashMap();
        params.put("name", ForgetPasswordActivity.phoneNumber);
        params.put("reason", "reset_password");
        // onNext is called before posting, so the step's progress UI is up before any callback can
        // end it with onBack.
        holder.stepListener.onNext();
        HttpClient.post(ApiConfig.buildUrl("/requestCode"), ApiConfig.buildMultipartParams(params), new RequestCodeCallback(this));
    }
}
