/*
 * Handles the reply to an education-entry delete. It reaches the screen in two hops, from the
 * confirm listener to the click listener to its activity. An error becomes a toast there, and
 * success finishes that activity with RESULT_REFRESH_DATA.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.ToastUtil;

class DegreeDeleteCallback implements UserApi.UserCallback {
    final DegreeDeleteConfirmListener parent;

    DegreeDeleteCallback(DegreeDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(String errMsg) {
        ToastUtil.show(parent.parent.activity, errMsg);
    }

    @Override
    public void onSuccess() {
        ActivityTransitions.finishActivityWithResult(parent.parent.activity,
                ResultConstant.RESULT_REFRESH_DATA, null);
    }

}
