/*
 * Receives the result of the user update that CityItemClickListener sends when it has a key:
 * success closes the detail activity with its result type and an empty result Intent, while
 * failure shows the error text as a toast.
 */
package com.elderix.elderix.staticView;

import android.content.Intent;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.ToastUtil;

class CityItemCallback implements UserApi.UserCallback {

    final CityItemClickListener parent;

    CityItemCallback(CityItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        Intent data = new Intent();
        ActivityTransitions.finishActivityWithResult(parent.activity, parent.activity.resultType, data);
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(parent.activity, error);
    }
}
