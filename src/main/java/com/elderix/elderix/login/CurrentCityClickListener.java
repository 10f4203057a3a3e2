/*
 * Opens CityPreviewActivity so the user can pick a current city for Perfect2Activity. It passes
 * the user, a title, the field key current_city_id and the field's present value.
 */
package com.elderix.elderix.login;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.CityPreviewActivity;
import com.elderix.elderix.staticView.ResultConstant;

/**
 * 监听选择城市
 */
class CurrentCityClickListener implements View.OnClickListener {
    final Perfect2Activity activity;

    CurrentCityClickListener(Perfect2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("data", this.activity.user);
        intent.setClass(this.activity, CityPreviewActivity.class);
        intent.putExtra("resultConstant", ResultConstant.RESULT_CURRENT_CITY.toString());
        intent.putExtra("title", "所在地");
        intent.putExtra("key", "current_city_id");
        intent.putExtra("value", this.activity.user.current_city_id);
        // RESULT_CURRENT_CITY is sent both as a string extra and as the request code, so the
        // picker and the returned result can be matched to this field.
        ActivityTransitions.startActivityForResultWithSlide(this.activity, intent, ResultConstant.RESULT_CURRENT_CITY);
    }
}
