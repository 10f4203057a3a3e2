/*
 * Re-requests a reset code for the phone number saved by the first step, reusing the /requestCode
 * endpoint.
 */
package com.elderix.elderix.login;

import android.view.View;

import java.util.HashMap;

import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.HttpClient;

class ResendCodeClickListener implements View.OnClickListener {
    final ForgetPasswordActivity.VerifyCodeFragment holder;

    ResendCodeClickListener(ForgetPasswordActivity.VerifyCodeFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View paramView) {
        HashMap<String, Object> par = new HashMap<>();
        par.put("name", ForgetPasswordActivity.phoneNumber);
        par.put("reason", "reset_password");
        // Unlike the first request, stepListener.onNext is not called, so no loading dialog
        // accompanies a resend.
        HttpClient.post(ApiConfig.buildUrl("/requestCode"), ApiConfig.buildMultipartParams(par), new ResendCodeCallback(this));
    }
}
