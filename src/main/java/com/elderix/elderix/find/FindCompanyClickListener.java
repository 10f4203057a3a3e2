/*
 * Opens the company search screen for the job being edited. The RESULT_SEARCH_COMPANY constant is
 * used both as an intent extra and as the request code, so CreateJobActivity can identify the
 * chosen company when the result returns.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.owner.FindCompanyActivity;
import com.elderix.elderix.staticView.ResultConstant;

class FindCompanyClickListener implements View.OnClickListener {
    final CreateJobActivity activity;

    FindCompanyClickListener(CreateJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, FindCompanyActivity.class);
        // The key is sent as its toString() text, since the extra is a String.
        intent.putExtra("resultConstant", ResultConstant.RESULT_SEARCH_COMPANY.toString());
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_SEARCH_COMPANY);

    }

}
