/*
 * Opens the work-experience editor in add mode when clicked, passing only a title extra and no
 * record. RESULT_REFRESH_DATA is the request code under which its result returns to
 * OwnerRecordActivity.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;

class AddWorkExpClickListener implements View.OnClickListener {
    final OwnerRecordActivity activity;
    AddWorkExpClickListener(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, WorkExperienceActivity.class);
        intent.putExtra("title", "添加工作经历");
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_REFRESH_DATA);
    }
}
