package com.elderix.elderix.staticView;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;

import java.util.HashMap;

/**
 * With a key, the clicked city is submitted to the server under that key; without one, its id is
 * returned to the caller.
 */
class CityItemClickListener implements View.OnClickListener {

    final CityDetailActivity activity;
    final String key;
    final HashMap map;

    CityItemClickListener(CityDetailActivity activity, String key, HashMap map) {
        this.activity = activity;
        this.key = key;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        if (key != null) {
            // The clicked view's tag is stored in the shared map, so the map keeps the last
            // choice.
            map.put(key, v.getTag());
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
