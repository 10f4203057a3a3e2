/*
 * Edits the job name through the generic single-value editor OwnerNameActivity, passing a title,
 * the current name and a result key.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.owner.OwnerNameActivity;
import com.elderix.elderix.staticView.ResultConstant;

class JobNameClickListener implements View.OnClickListener {
    final CreateJobActivity activity;

    JobNameClickListener(CreateJobActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, OwnerNameActivity.class);
        intent.putExtra("title", "职位名称");
        // Reads activity.job without a null check, so job must be set before the click.
        intent.putExtra("value", activity.job.name);
        // The same RESULT_CURRENT_COMPANY constant is sent as an extra and used as the request
        // code, so the returned name arrives under that code.
        intent.putExtra("resultConstant", ResultConstant.RESULT_CURRENT_COMPANY.toString());
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_CURRENT_COMPANY);

    }

}
