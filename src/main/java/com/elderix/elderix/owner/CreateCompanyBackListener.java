/*
 * Action bar handler for the create or edit company screen. The left button slides back without
 * saving. The right button validates the activity's shared company object and then sends it to the
 * server. Fields are checked in a fixed order and only the first missing one is toasted, so a form
 * missing both name and logo reports only the name.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.api.CompanyApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.util.ToastUtil;

class CreateCompanyBackListener implements ActionBarBackColorView.ActionBarColorListener {
    final CreateCompanyActivity activity;

    CreateCompanyBackListener(CreateCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        ActivityTransitions.finishActivityWithSlide(activity);
    }

    @Override
    public void onRightClick() {
        // A text field counts as missing only when it is null or empty; a whitespace-only value
        // passes.
        if (activity.company.name == null || "".equals(activity.company.name)) {
            ToastUtil.show(activity, "公司全称不能为空");
        } else if (activity.company.alias == null || "".equals(activity.company.alias)) {
            ToastUtil.show(activity, "公司简称不能为空");
        } else if (activity.company.industry_id <= 0) {
            ToastUtil.show(activity, "公司行业不能为空");
        } else if (activity.company.city_id <= 0) {
            ToastUtil.show(activity, "所在城市不能为空");
        } else if (activity.company.address == null || "".equals(activity.company.address)) {
            ToastUtil.show(activity, "公司详细地址不能为空");
        } else if (activity.company.size < 0) {
            ToastUtil.show(activity, "企业规模不能为空");
        } else if (activity.company.nature < 0) {
            ToastUtil.show(activity, "企业性质不能为空");
        } else if (activity.company.signature == null || "".equals(activity.company.signature)) {
            ToastUtil.show(activity, "一句话亮点不能为空");
        } else if (activity.company.description == null || "".equals(activity.company.description)) {
            ToastUtil.show(activity, "公司介绍不能为空");
        } else if ((activity.company.logo_url == null || "".equals(activity.company.logo_url)) && activity.company.logo == null)
            ToastUtil.show(activity, "公司logo不能为空");
        else {
            // The logo check above passes with either a stored URL or a picked image. isNewCompany
            // chooses between create and save, and only the create call is given the activity.
            if (activity.isNewCompany) {
                CompanyApi.addCompany(activity, activity.company, new CreateCompanyCreateCallback(this));
            } else {
                CompanyApi.saveCompany(activity.company, new CreateCompanyUpdateCallback(this));
            }
        }
    }
}
