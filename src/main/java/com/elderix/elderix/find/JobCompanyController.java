/*
 * Handles the three action bar buttons on the company page: back navigates home, share builds a
 * share popup for the activity's company, and settings opens a dialog flagged by the current
 * user's admin status.
 */
package com.elderix.elderix.find;

import android.view.LayoutInflater;

import com.elderix.UMShare.ShareWindow;
import com.elderix.UMShare.UMShareView;
import com.elderix.elderix.R;
import com.elderix.elderix.owner.CompanySettingDialog;
import com.elderix.elderix.staticView.ActionBarCompanyView;

/**
 * 公司主页 ActionBar 的 delegate
 */
class JobCompanyController implements ActionBarCompanyView.ActionBarCompanyListener {
    final JobCompanyActivity activity;

    JobCompanyController(JobCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.navigateHome();
    }

    @Override
    public void onRightClick() {
        ShareWindow shareWindow = new ShareWindow(activity.context);
        UMShareView umShareView = (UMShareView) LayoutInflater.from(activity.context).inflate(R.layout.umeng_share_view, null);
        // The title and both description variants insert the company's alias, or for job openings
        // the count, into fixed text.
        String shareTitle = String.format("%s正在热招人才,请帮忙转发推荐 - 星途招聘", activity.company.alias);
        String desc;
        // With no open jobs, the description names the company by alias; otherwise it gives the
        // count, so a job_count of 5 yields text beginning with "5".
        if (activity.company.job_count == 0) {
            desc = String.format("想在%s工作?来星途和他约!", activity.company.alias);
        } else {
            desc = String.format("%s个高新职位在星途等你来约!", activity.company.job_count);
        }
        umShareView.setup("分享企业主页到:", new CompanyShareCallback(this, shareTitle, desc, shareWindow, umShareView));
        shareWindow.show(umShareView);
    }

    @Override
    public void onSettingClick() {
        CompanySettingDialog dialog = new CompanySettingDialog(activity);
        // True is passed only when is_company_admin equals exactly 1; 0 or any other value passes
        // false.
        dialog.showSettingDialog(new CompanySettingListener(this),
                                 activity.currentUser.is_company_admin == 1);
    }
}
