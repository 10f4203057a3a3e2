/*
 * Edits the number of people needed through the same single-value editor used for the job name,
 * with RESULT_COUNT as both the key extra and the request code.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.owner.OwnerNameActivity;
import com.elderix.elderix.staticView.ResultConstant;

class NeedCountClickListener implements View.OnClickListener {
    final CreateJobActivity activity;

    NeedCountClickListener(CreateJobActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, OwnerNameActivity.class);
        intent.putExtra("title", "需要人数");
        // The int need_count is concatenated with an empty string so the value extra is a String,
        // as with the name editor; for example, 3 becomes "3".
        intent.putExtra("value", activity.job.need_count + "");
        intent.putExtra("resultConstant", ResultConstant.RESULT_COUNT.toString());
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_COUNT);

    }

}
