/*
 * Opens OwnerNameActivity to edit the company's short name. The screen is titled for that field
 * and prefilled with the current alias. RESULT_COMPANY_ALIAS is sent twice: once as a string extra
 * and once as the request code under which the result returns to CreateCompanyActivity.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;

class CompanyAliasClickListener implements View.OnClickListener {
    final CreateCompanyActivity activity;

    CompanyAliasClickListener(CreateCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, OwnerNameActivity.class);
        intent.putExtra("title", "公司简称");
        intent.putExtra("value", this.activity.company.alias);
        intent.putExtra("resultConstant", ResultConstant.RESULT_COMPANY_ALIAS.toString());
        ActivityTransitions.startActivityForResultWithSlide(this.activity, intent, ResultConstant.RESULT_COMPANY_ALIAS);
    }
}
