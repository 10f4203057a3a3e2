package com.elderix.elderix.staticView;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;

import java.util.HashMap;

/**
 * With a tag, the clicked city is submitted to the server under that key; without one, its id is
 * returned to the caller.
 */
class CityItemClickListener implements View.OnClickListener {

    final CityDetailActivity activity;
    final String tag;
    final HashMap map;

    CityItemClickListener(CityDetailActivity activity, String tag, HashMap map) {
        this.activity = activity;
        this.tag = tag;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        if (tag != null) {
            // The clicked view's tag is stored in the shared map, so the map keeps the last
            // choice.
            map.put(tag, v.getTag());
            UserApi.updateUser(map, new CityItemCallback(this));
        } else {
            Intent data = new Intent();
            // The view tag must hold an integer as text, or Integer.valueOf throws
            // NumberFormatException.
            data.putExtra("cityId", Integer.valueOf(v.getTag().toString()));
            ActivityTransitions.finishActivityWithResult(activity, activity.resultType, data);
        }
    }
}
