/*
 * Returns the tapped industry to the calling activity: the view's tag text goes into the "value"
 * extra and the activity finishes with its result type.
 */
package com.elderix.elderix.staticView;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class CompanyIndustryClickListener implements View.OnClickListener {

    final CompanyIndustryActivity activity;

    CompanyIndustryClickListener(CompanyIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be set on every clickable industry view, or toString throws.
        String industry = v.getTag().toString();
        Intent data = new Intent();
        data.putExtra("value", industry);
        ActivityTransitions.finishActivityWithResult(activity, activity.resultType, data);
    }
}
