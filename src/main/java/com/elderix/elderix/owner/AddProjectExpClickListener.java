/*
 * Opens ProjectExperienceActivity with an "add project experience" title when clicked. It puts no
 * "data" extra, unlike EditProjectExpClickListener, and starts the activity for a result under
 * RESULT_REFRESH_DATA on OwnerRecordActivity.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;

class AddProjectExpClickListener implements View.OnClickListener {
    final OwnerRecordActivity activity;
    AddProjectExpClickListener(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, ProjectExperienceActivity.class);
        intent.putExtra("title", "添加项目经历");
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_REFRESH_DATA);
    }
}
