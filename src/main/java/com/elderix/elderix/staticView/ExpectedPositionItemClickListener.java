/*
 * Handles a click on a row in ExpectedPositionActivity. It opens ExpectedPositionSecondActivity
 * for RESULT_POSITION, passing the row's name and its JSON array text.
 */
package com.elderix.elderix.staticView;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;

class ExpectedPositionItemClickListener implements View.OnClickListener {
    final ExpectedPositionActivity activity;

    ExpectedPositionItemClickListener(ExpectedPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ExpectedPositionSecondActivity.class);
        // Both tags must be set on the clicked row; toString on a missing tag throws
        // NullPointerException.
        intent.putExtra("positionName", view.getTag(R.id.tag_first).toString());
        intent.putExtra("positionJsonArray", view.getTag(R.id.tag_second).toString());
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_POSITION);
    }
}
