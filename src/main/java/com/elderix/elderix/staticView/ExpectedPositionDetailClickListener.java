/*
 * Handles a click on a position on the detail screen. The view's tag is read as a numeric position
 * id and passed back as the "positionId" extra when the activity finishes with RESULT_POSITION.
 */
package com.elderix.elderix.staticView;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class ExpectedPositionDetailClickListener implements View.OnClickListener {
    final ExpectedPositionDetailActivity activity;

    ExpectedPositionDetailClickListener(ExpectedPositionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e("PositionDetailId", view.getTag().toString());
        Intent intent = new Intent();
        // The tag's text must parse as an int, or Integer.valueOf throws NumberFormatException. A
        // null tag fails earlier, at the logging call.
        intent.putExtra("positionId", Integer.valueOf(view.getTag().toString()));
        ActivityTransitions.finishActivityWithResult(activity, ResultConstant.RESULT_POSITION, intent);
    }
}
