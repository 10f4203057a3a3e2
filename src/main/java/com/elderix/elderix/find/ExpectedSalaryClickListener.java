/*
 * Opens the salary-range picker for the job with the isOnlyUser flag set. It passes the job's
 * current minimum and maximum salary when a job exists, and the result comes back under
 * RESULT_SALARY.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ExpectedSalaryActivity;
import com.elderix.elderix.staticView.ResultConstant;

class ExpectedSalaryClickListener implements View.OnClickListener {
    final CreateJobActivity activity;

    ExpectedSalaryClickListener(CreateJobActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, ExpectedSalaryActivity.class);
        intent.putExtra("isOnlyUser", true);
        // When job is null the two salary extras are left out, so the picker gets no current
        // range; the other job listeners here read job without this check.
        if (activity.job != null) {
            intent.putExtra("min_salary", activity.job.salary_min);
            intent.putExtra("max_salary", activity.job.salary_max);
        }
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_SALARY);

    }

}
