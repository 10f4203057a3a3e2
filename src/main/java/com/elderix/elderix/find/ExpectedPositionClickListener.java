/*
 * Opens the expected-position picker for the job being created; the chosen value returns to
 * CreateJobActivity under the RESULT_POSITION request code.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ExpectedPositionActivity;
import com.elderix.elderix.staticView.ResultConstant;

class ExpectedPositionClickListener implements View.OnClickListener {
    final CreateJobActivity activity;

    ExpectedPositionClickListener(CreateJobActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, ExpectedPositionActivity.class);
        // Unlike the city and name editors, no current value or result-key extra is sent here, so
        // the picker gets only the request code.
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_POSITION);

    }


}
