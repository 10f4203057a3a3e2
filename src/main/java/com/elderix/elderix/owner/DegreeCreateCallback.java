/*
 * Handles the reply to a create request made from DegreeSaveActionListener. A failure shows the
 * error text as a toast on that listener's activity. Success closes the activity with
 * RESULT_REFRESH_DATA and no result data.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.ToastUtil;

class DegreeCreateCallback implements UserApi.UserCallback {

    final DegreeSaveActionListener host;

    DegreeCreateCallback(DegreeSaveActionListener host) {
        this.host = host;
    }

    @Override
    public void onError(String errMsg) {
        ToastUtil.show(host.activity, errMsg);
    }

    @Override
    public void onSuccess() {
        ActivityTransitions.finishActivityWithResult(host.activity,
                ResultConstant.RESULT_REFRESH_DATA, null);
    }

}
