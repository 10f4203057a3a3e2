package com.elderix.elderix.owner;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.ToastUtil;

/**
 * This has the same behaviour as DegreeCreateCallback: a toast on error, and on success it
 * closes with RESULT_REFRESH_DATA.
 */
class DegreeUpdateCallback implements UserApi.UserCallback {

    /**
     * host is the save listener, and only its activity is used.
     */
    final DegreeSaveActionListener host;

    DegreeUpdateCallback(DegreeSaveActionListener host) {
        this.host = host;
    }


    @Override
    public void onError(String errMsg) {
        // An error leaves the screen open with the entry as edited, so saving can be tried again.
        ToastUtil.show(host.activity, errMsg);
    }

    @Override
    public void onSuccess() {
        // No data is returned, because the caller only needs the refresh code.
        ActivityTransitions.finishActivityWithResult(host.activity,
                ResultConstant.RESULT_REFRESH_DATA, null);
    }

}
