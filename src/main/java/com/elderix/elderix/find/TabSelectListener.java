/*
 * Forwards a tab selection on the company screen to the static JobCompanyActivity.switchTab, along
 * with the activity, its current company and the chosen index.
 */
package com.elderix.elderix.find;

import com.elderix.elderix.staticView.TabHostControlView;

class TabSelectListener implements TabHostControlView.OnTabSelectedListener {
    final JobCompanyActivity activity;
    TabSelectListener(JobCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int index) {
        JobCompanyActivity.switchTab(activity, activity.company, index);
    }
}
