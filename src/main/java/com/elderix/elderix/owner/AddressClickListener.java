/*
 * Opens OwnerNameActivity as a text editor for the company address held by the given
 * CreateCompanyActivity. It passes a fixed title, the current address and the result key, then
 * starts the screen for a result with a slide transition.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;

class AddressClickListener implements View.OnClickListener {

    final CreateCompanyActivity activity;

    AddressClickListener(CreateCompanyActivity createCompanyActivity) {
        this.activity = createCompanyActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, OwnerNameActivity.class);
        intent.putExtra("title", "地址");
        intent.putExtra("value", activity.company.address);
        // The same RESULT_COMPANY_ADDRESS constant is also the request code below, so the string
        // extra and the request code stay in step.
        intent.putExtra("resultConstant", ResultConstant.RESULT_COMPANY_ADDRESS.toString());
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_COMPANY_ADDRESS);
    }
}
