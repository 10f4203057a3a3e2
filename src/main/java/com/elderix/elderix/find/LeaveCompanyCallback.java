/*
 * Ends the leave-company request started by CompanySettingListener. The loading dialog is
 * dismissed on both paths, then success sends the user home and an error shows its message as a
 * toast.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.api.UserApi;
import com.elderix.util.ToastUtil;

class LeaveCompanyCallback implements UserApi.UserCallback {
    final CompanySettingListener owner;
    LeaveCompanyCallback(CompanySettingListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.owner.activity.loadingDialog.dismiss();
        owner.owner.activity.navigateHome();
    }

    @Override
    public void onError(String msg) {
        owner.owner.activity.loadingDialog.dismiss();
        ToastUtil.show(owner.owner.activity.context, msg);
    }
}
