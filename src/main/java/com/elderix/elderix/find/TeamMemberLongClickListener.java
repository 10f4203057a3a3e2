/*
 * On a long press of a team member, shows a delete dialog whose confirmation deletes the member
 * this listener was built with. Returning true marks the long click as consumed, so no normal
 * click follows.
 */
package com.elderix.elderix.find;

import android.view.View;

import com.elderix.entity.JTUser;
import com.elderix.elderix.staticView.DeleteDialog;

class TeamMemberLongClickListener implements View.OnLongClickListener {
    final JobCompanyTeamsView view;
    final JTUser user;
    TeamMemberLongClickListener(JobCompanyTeamsView view, JTUser user) {
        this.view = view;
        this.user = user;
    }

    @Override
    public boolean onLongClick(View v) {
        DeleteDialog dialog = new DeleteDialog(view.getContext());
        dialog.setTitleText("删除成员");
        dialog.showConfirm(new DeleteMemberConfirmListener(this));
        return true;
    }
}
