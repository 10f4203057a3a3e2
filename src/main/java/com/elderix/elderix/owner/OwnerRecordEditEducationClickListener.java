/*
 * Opens the education experience editor in edit mode for the tapped entry. It passes the
 * JTEducationExp held as the view's tag under "data" and starts the editor for a result with the
 * refresh request code.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.elderix.entity.JTEducationExp;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ResultConstant;

class OwnerRecordEditEducationClickListener implements View.OnClickListener {
    final OwnerRecordActivity activity;

    OwnerRecordEditEducationClickListener(OwnerRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e("id", view.getTag().toString());
        Intent intent = new Intent(this.activity, DegreeExperienceActivity.class);
        intent.putExtra("title", "编辑教育经历");
        // Any other tag type makes this cast throw ClassCastException.
        intent.putExtra("data", (JTEducationExp) view.getTag());
        ActivityTransitions.startActivityForResultWithSlide(this.activity, intent, ResultConstant.RESULT_REFRESH_DATA);
    }
}
