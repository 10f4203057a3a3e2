/*
 * Receives the company search response. Both outcomes dismiss the loading dialog; then success
 * passes the raw data string to showResults, and failure shows it as a toast.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.CompanyApi;
import com.elderix.util.ToastUtil;

class FindCompanyRequestListener implements CompanyApi.CompanyCallback{

    final FindCompanyActivity activity;

    FindCompanyRequestListener(FindCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.loadingDialog.dismiss();
        activity.showResults(data);
    }

    @Override
    public void onFailure(String data) {
        activity.loadingDialog.dismiss();

        ToastUtil.show(activity, data);
    }
}
