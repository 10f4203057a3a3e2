/*
 * Handles the result of joining a company from the search list; both outcomes dismiss the loading
 * dialog and show a toast. On success the cached current user is read and, if it now has a company
 * with a positive id, that company's page opens before the search screen finishes.
 */
package com.elderix.elderix.owner;

import android.content.Intent;

import com.elderix.database.AppCacheManager;
import com.elderix.entity.JTUser;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.find.JobCompanyActivity;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.ToastUtil;

class JoinCompanyCallback implements UserApi.UserCallback{

    final CompanySearchItemListener owner;

    JoinCompanyCallback(CompanySearchItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.activity.loadingDialog.dismiss();

        ToastUtil.show(owner.activity, "加入成功");

        // When currentUid is below zero, no cached user is read and only the search screen is
        // finished.
        if (ApiConfig.currentUid > -1) {
            JTUser user = AppCacheManager.getInstance().getUser(ApiConfig.currentUid);
            if (user.company != null && user.company.id > 0) {
                Intent intent = new Intent();
                intent.putExtra("data", user.company);
                intent.setClass(owner.activity, JobCompanyActivity.class);
                ActivityTransitions.startActivityWithSlide(owner.activity, intent);
            }
        }

        ActivityTransitions.finishActivityWithSlide(owner.activity);
    }

    @Override
    public void onError(String message) {
        owner.activity.loadingDialog.dismiss();

        ToastUtil.show(owner.activity, message);
    }
}
