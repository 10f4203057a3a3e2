/*
 * Opens the education experience editor in add mode, with a title for adding. It starts the editor
 * for a result using the RESULT_REFRESH_DATA request code, with a slide transition from the record
 * activity.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;

class OwnerRecordAddEducationClickListener implements View.OnClickListener {
    final OwnerRecordActivity activity;

    OwnerRecordAddEducationClickListener(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, DegreeExperienceActivity.class);
        intent.putExtra("title", "添加教育经历");
        ActivityTransitions.startActivityForResultWithSlide(this.activity, intent, ResultConstant.RESULT_REFRESH_DATA);
    }
}
