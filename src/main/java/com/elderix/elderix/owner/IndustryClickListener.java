/*
 * Opens CompanyIndustryActivity to pick the company's industry. It passes the current industry
 * name as the value to show and RESULT_INDUSTRY as the string extra naming the result.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.CompanyIndustryActivity;
import com.elderix.elderix.staticView.ResultConstant;

class IndustryClickListener implements View.OnClickListener {
    final CreateCompanyActivity activity;

    IndustryClickListener(CreateCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, CompanyIndustryActivity.class);
        intent.putExtra("resultConstant", ResultConstant.RESULT_INDUSTRY.toString());
        // Only the name is sent here. CreateCompanyBackListener validates industry_id, which this
        // listener neither reads nor sets.
        intent.putExtra("value", this.activity.company.industry_name);
        ActivityTransitions.startActivityForResultWithSlide(this.activity, intent, ResultConstant.RESULT_COMPANY_ALIAS);
    }
}
