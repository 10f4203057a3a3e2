/*
 * Acts on a choice from the company setting dialog by comparing the clicked position with
 * CompanySetting enum ordinals. Edit and member open CreateCompanyActivity or
 * CompanyMemberActivity with the current company as "data". Leave shows the loading dialog and
 * calls the leave-company API, and LeaveCompanyCallback closes that dialog.
 */
package com.elderix.elderix.find;

import android.content.Intent;

import com.elderix.elderix.api.CompanyApi;
import com.elderix.elderix.base.IntentBuilder;
import com.elderix.elderix.owner.CompanyMemberActivity;
import com.elderix.elderix.owner.CompanySettingDialog;
import com.elderix.elderix.owner.CreateCompanyActivity;

class CompanySettingListener implements CompanySettingDialog.OnSettingItemListener {
    final JobCompanyController owner;
    CompanySettingListener(JobCompanyController owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int position) {
        // Positions are matched against enum ordinals, so this only works while the dialog lists
        // its items in the enum's declaration order. A position matching none does nothing.
        if (position == CompanySettingDialog.CompanySetting.edit.ordinal()) {
            Intent intent = new IntentBuilder(owner.activity.context).setTarget(CreateCompanyActivity.class)
                    .putExtra("title", "编辑公司")
                    .putExtra("data", owner.activity.company).getIntent();
            owner.activity.navigate(intent);
        }
        else if (position == CompanySettingDialog.CompanySetting.leave.ordinal()) {
            owner.activity.loadingDialog.show();
            // The id sent is the signed-in user's company id, not the id of the company shown on
            // screen.
            CompanyApi.leaveCompany(owner.activity.currentUser.company.id, new LeaveCompanyCallback(this));
        }
        else if (position == CompanySettingDialog.CompanySetting.member.ordinal()) {
            Intent intent = new IntentBuilder(owner.activity.context).setTarget(CompanyMemberActivity.class)
                    .putExtra("title", "管理团队成员")
                    .putExtra("data", owner.activity.company).getIntent();
            owner.activity.navigate(intent);
        }
    }
}
