/*
 * Action bar handler for the work experience screen; both buttons hide the keyboard first. The
 * left button leaves without saving. The right button adds a new experience or updates an existing
 * one. The intent kept here is returned by the callbacks with the result.
 */
package com.elderix.elderix.owner;

import android.content.Intent;

import com.elderix.elderix.api.ResumeExpRequests;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.util.ToastUtil;

class WorkExperienceBackListener implements ActionBarBackColorView.ActionBarColorListener {
    final WorkExperienceActivity activity;
    final Intent intent;

    WorkExperienceBackListener(WorkExperienceActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onLeftClick() {
        activity.hideKeyboard();
        ActivityTransitions.finishActivityWithSlide(activity);
    }

    @Override
    public void onRightClick() {
        activity.hideKeyboard();
        if (activity.isNew) {
            // Only the first missing field is toasted, in this order; a null or empty string
            // counts as missing.
            if (activity.companyExp.company_name == null || "".equals(activity.companyExp.company_name))
                ToastUtil.show(activity, "公司名称不能为空");
            else if (activity.companyExp.job_name == null || "".equals(activity.companyExp.job_name))
                ToastUtil.show(activity, "职位不能为空");
            else if (activity.companyExp.description == null || "".equals(activity.companyExp.description))
                ToastUtil.show(activity, "描述不能为空");
            else {
                ResumeExpRequests.addCompanyExp(activity.companyExp, new WorkCreateCallback(this));
            }
        } else {
            // An existing record is updated without field checks and only when its id is above 0;
            // otherwise the tap does nothing more.
            if (activity.companyExp.id > 0) {
                ResumeExpRequests.updateCompanyExp(activity.companyExp, new WorkUpdateCallback(this));
            }
        }
    }
}
