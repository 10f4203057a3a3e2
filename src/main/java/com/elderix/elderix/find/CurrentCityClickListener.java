/*
 * Opens the city picker for the job being edited in CreateJobActivity. It passes a result key, a
 * title and the job's current city name. The reply comes back under the RESULT_CURRENT_CITY
 * request code.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.CityPreviewActivity;
import com.elderix.elderix.staticView.ResultConstant;

class CurrentCityClickListener implements View.OnClickListener {
    final CreateJobActivity activity;

    CurrentCityClickListener(CreateJobActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, CityPreviewActivity.class);
        // The same RESULT_CURRENT_CITY constant is sent as a string extra and used as the request
        // code, so both the picker and the returning result carry one key.
        intent.putExtra("resultConstant", ResultConstant.RESULT_CURRENT_CITY.toString());
        intent.putExtra("title", "所在城市");
        // Reads activity.job without a null check, so job must be set before this listener fires.
        intent.putExtra("value", activity.job.city_name);
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_CURRENT_CITY);

    }

}
