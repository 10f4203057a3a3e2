/*
 * Opens LocationActivity in "scan_address" mode for the company captured at construction. The
 * base-info view's context is used both to build the intent and to start it.
 */
package com.elderix.elderix.find;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTCompany;
import com.elderix.elderix.chat.ui.LocationActivity;
import com.elderix.elderix.base.IntentBuilder;
import com.elderix.elderix.mainView.ActivityTransitions;

class OpenAddressListener implements View.OnClickListener {
    final JobCompanyBaseInfo info;
    final JTCompany company;
    OpenAddressListener(JobCompanyBaseInfo info, JTCompany company) {
        this.info = info;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new IntentBuilder(info.getContext()).setTarget(LocationActivity.class).putExtra("type", "scan_address")
                .putExtra("address", company.address)
                .getIntent();
        // The view's context is cast to Activity for the slide transition, so the view must be
        // inflated with an Activity context.
        ActivityTransitions.startActivityWithSlide((Activity) info.getContext(), intent);
    }
}
