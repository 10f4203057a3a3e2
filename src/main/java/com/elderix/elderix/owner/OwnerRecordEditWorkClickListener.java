/*
 * Opens the work experience editor in edit mode for the tapped entry. It passes the JTCompanyExp
 * stored as the view's tag under "data" and starts the editor for a result with the refresh
 * request code.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTCompanyExp;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;

class OwnerRecordEditWorkClickListener implements View.OnClickListener {
    final OwnerRecordActivity activity;

    OwnerRecordEditWorkClickListener(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, WorkExperienceActivity.class);
        intent.putExtra("title", "编辑工作经历");
        // The tag must be a JTCompanyExp, or this cast throws.
        intent.putExtra("data", (JTCompanyExp) view.getTag());
        ActivityTransitions.startActivityForResultWithSlide(this.activity, intent, ResultConstant.RESULT_REFRESH_DATA);
    }
}
