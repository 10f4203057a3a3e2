/*
 * Team member screen for the company passed in the "data" extra. It sets up a blue action bar
 * whose listener gets this activity. It then inflates a JobCompanyTeamsView, gives it a
 * CompanyTeamChangeListener, binds the company to it, and places it as the only child of the teams
 * container.
 */
package com.elderix.elderix.owner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elderix.entity.JTCompany;
import com.elderix.elderix.R;
import com.elderix.elderix.base.BaseActivity;
import com.elderix.elderix.find.JobCompanyTeamsView;
import com.elderix.elderix.staticView.ActionBarBackColorView;

public class CompanyMemberActivity extends BaseActivity {

    JTCompany company;
    private LinearLayout teamsContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_member);

        company = (JTCompany) getIntent().getSerializableExtra("data");

        initActionBar();

        teamsContainer = (LinearLayout) findView(R.id.job_company_teams_content);
        // Inflated with a null root, so the root element's XML layout attributes are not applied;
        // addView below gives it the container's default parameters.
        JobCompanyTeamsView teamView = (JobCompanyTeamsView) LayoutInflater.from(context).inflate(JobCompanyTeamsView.layoutRes, null, false);
        // The change listener gets both this activity and the view it listens to.
        teamView.setOptListener(new CompanyTeamChangeListener(this, teamView));
        teamView.bindCompany(company);
        // Clearing first keeps exactly one team view in the container.
        teamsContainer.removeAllViews();
        teamsContainer.addView(teamView);
    }

    public void initActionBar() {
        ActionBarBackColorView actionBarView =
                (ActionBarBackColorView) findViewById(R.id.create_company_actionBarBack_layout);
        actionBarView.setActionBar(R.color.blue, "管理团队成员", null,
                new CompanyMemberActionListener(this));
    }
}
