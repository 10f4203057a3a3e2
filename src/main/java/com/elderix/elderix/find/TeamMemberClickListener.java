/*
 * Opens JobHunterActivity for a tapped team member. The JTUser is taken from the clicked view's
 * tag, and the team view's context is cast to Activity for the slide transition.
 */
package com.elderix.elderix.find;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTUser;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.JTShowImageAndTextItemView;

class TeamMemberClickListener implements JTShowImageAndTextItemView.OnItemClickListener {
    final JobCompanyTeamsView view;
    TeamMemberClickListener(JobCompanyTeamsView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(view.getContext(), JobHunterActivity.class);
        intent.putExtra("data", (JTUser) v.getTag());
        ActivityTransitions.startActivityWithSlide((Activity)view.getContext(), intent);
    }
}
