/*
 * A click handler that asks CompanyApi to leave the user's pending company. It passes itself to a
 * CancelRequestCallback, which can reach the stored activity through it.
 */
package com.elderix.elderix.owner;

import android.view.View;

import com.elderix.entity.JTUser;
import com.elderix.elderix.api.CompanyApi;

class ApplyCompanyClickListener implements View.OnClickListener {
    final ApplyCompanyActivity activity;
    final JTUser user;

    ApplyCompanyClickListener(ApplyCompanyActivity activity, JTUser u) {
        this.activity = activity;
        this.user = u;
    }

    @Override
    public void onClick(View v) {
        CompanyApi.leaveCompany(user.pending_company_id,
                new CancelRequestCallback(this));
    }
}
