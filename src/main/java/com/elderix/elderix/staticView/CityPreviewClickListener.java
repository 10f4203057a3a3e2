/*
 * Opens the city detail screen for a tapped preview item and waits for its result, passing the
 * preview activity's result type both as an extra and as the request code.
 */
package com.elderix.elderix.staticView;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;

class CityPreviewClickListener implements View.OnClickListener {

    final CityPreviewActivity activity;
    final String key;
    final String value;

    CityPreviewClickListener(CityPreviewActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CityDetailActivity.class);
        intent.putExtra("resultConstant", activity.resultType.toString());
        // Both tags must be set on the clicked view, since calling toString on a missing tag
        // throws.
        intent.putExtra("cityPreviewName", v.getTag(R.id.tag_first).toString());
        intent.putExtra("cityDetail", v.getTag(R.id.tag_second).toString());
        // Key and value are added only when non-null, so otherwise the detail screen finds no such
        // extras.
        if (key != null) {
            intent.putExtra("key", key);
        }
        if (value != null) {
            intent.putExtra("value", value);
        }
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, activity.resultType);
    }
}
