/*
 * Opens OwnerSignatureActivity to edit the company's one-line highlight, titled for that field and
 * prefilled with the current signature. RESULT_SIGNATURE is sent twice: once as a string extra and
 * once as the request code under which the result returns to CreateCompanyActivity.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;

class SignatureClickListener implements View.OnClickListener {
    final CreateCompanyActivity activity;

    SignatureClickListener(CreateCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, OwnerSignatureActivity.class);
        intent.putExtra("title", "一句话亮点");
        intent.putExtra("value", this.activity.company.signature);
        intent.putExtra("resultConstant", ResultConstant.RESULT_SIGNATURE.toString());
        ActivityTransitions.startActivityForResultWithSlide(this.activity, intent, ResultConstant.RESULT_SIGNATURE);
    }
}
