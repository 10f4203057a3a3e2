/*
 * Opens CityPreviewActivity to pick the company's city. It hands over the result key, a fixed
 * title and the current city name, then starts the screen for a result under RESULT_CURRENT_CITY
 * with a slide transition.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.CityPreviewActivity;
import com.elderix.elderix.staticView.ResultConstant;

class CityPickClickListener implements View.OnClickListener {

    final CreateCompanyActivity activity;

    CityPickClickListener(CreateCompanyActivity createCompanyActivity) {
        this.activity = createCompanyActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, CityPreviewActivity.class);
        intent.putExtra("resultConstant", ResultConstant.RESULT_CURRENT_CITY.toString());
        intent.putExtra("title", "所在城市");
        intent.putExtra("value", activity.company.city_name);
        // The request code and the string extra both come from RESULT_CURRENT_CITY.
        ActivityTransitions.startActivityForResultWithSlide(activity, intent, ResultConstant.RESULT_CURRENT_CITY);
    }
}
