/*
 * Handles taps on company search results in FindCompanyActivity, and what it does depends on
 * activity.resultConstant. When that is null, tapping a row opens the company page and closes the
 * search, and tapping the button joins the company through CompanyApi. Otherwise the button
 * returns the picked company to the caller as the activity result.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTCompany;
import com.elderix.elderix.api.CompanyApi;
import com.elderix.elderix.find.JobCompanyActivity;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.JTShowSearchCompanyItemView;

class CompanySearchItemListener implements JTShowSearchCompanyItemView.OnCompanyClickListener{

    final FindCompanyActivity activity;

    CompanySearchItemListener(FindCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, JobCompanyActivity.class);
        // The row view's tag must hold the JTCompany it shows, or the cast fails.
        intent.putExtra("data", (JTCompany) v.getTag());
        intent.putExtra("isShowSettingButton", true);
        ActivityTransitions.startActivityWithSlide(activity, intent);

        // When resultConstant is non-null, the search screen stays open behind the company page.
        if (activity.resultConstant == null) {
            ActivityTransitions.finishActivityWithSlide(activity);
        }
    }

    @Override
    public void onButtonClick(View v) {
        JTCompany data = (JTCompany) v.getTag();

        if (activity.resultConstant == null) {
            activity.loadingDialog.show();
            CompanyApi.joinCompany(data.id, new JoinCompanyCallback(this));
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", data);
            ActivityTransitions.finishActivityWithResult(activity, activity.resultConstant, intent);
        }
    }
}
