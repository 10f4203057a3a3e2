/*
 * Opens OwnerNameActivity to edit the company's full name. The screen is titled for that field and
 * prefilled with the current name. RESULT_CURRENT_COMPANY is sent twice: once as a string extra
 * and once as the request code under which the result returns to CreateCompanyActivity.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;

class CompanyNameClickListener implements View.OnClickListener {
    final CreateCompanyActivity activity;

    CompanyNameClickListener(CreateCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, OwnerNameActivity.class);
        intent.putExtra("title", "公司全称");
        intent.putExtra("value", this.activity.company.name);
        intent.putExtra("resultConstant", ResultConstant.RESULT_CURRENT_COMPANY.toString());
        ActivityTransitions.startActivityForResultWithSlide(this.activity, intent, ResultConstant.RESULT_CURRENT_COMPANY);
    }
}
