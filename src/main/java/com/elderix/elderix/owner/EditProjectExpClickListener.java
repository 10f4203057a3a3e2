/*
 * Opens ProjectExperienceActivity in edit mode, with an "edit project experience" title and the
 * clicked record under "data", as a result under RESULT_REFRESH_DATA.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTProjectExp;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;

class EditProjectExpClickListener implements View.OnClickListener {
    final OwnerRecordActivity activity;
    EditProjectExpClickListener(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, ProjectExperienceActivity.class);
        intent.putExtra("title", "编辑项目经历");
        // The clicked view's tag must hold the JTProjectExp to edit; any other non-null tag fails
        // the cast.
        intent.putExtra("data", (JTProjectExp) view.getTag());
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_REFRESH_DATA);
    }
}
