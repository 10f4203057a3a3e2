/*
 * Opens the work experience editor in add mode, with a title for adding. It starts the editor for
 * a result under the RESULT_REFRESH_DATA request code, sliding in from the record activity.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;

class OwnerRecordAddWorkClickListener implements View.OnClickListener {
    final OwnerRecordActivity activity;

    OwnerRecordAddWorkClickListener(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, WorkExperienceActivity.class);
        intent.putExtra("title", "添加工作经历");
        ActivityTransitions.startActivityForResultWithSlide(this.activity, intent, ResultConstant.RESULT_REFRESH_DATA);
    }
}
