/*
 * Rebinds the teams view to the activity's company each time the view reports an operation, so the
 * list follows whatever the company field holds then.
 */
package com.elderix.elderix.owner;

import com.elderix.elderix.find.JobCompanyTeamsView;

class CompanyTeamChangeListener implements JobCompanyTeamsView.OptListener {
    final CompanyMemberActivity activity;
    final JobCompanyTeamsView teamsView;
    CompanyTeamChangeListener(CompanyMemberActivity activity, JobCompanyTeamsView teamsView) {
        this.activity = activity;
        this.teamsView = teamsView;
    }

    public void onOpt() {
        teamsView.bindCompany(activity.company);
    }
}
