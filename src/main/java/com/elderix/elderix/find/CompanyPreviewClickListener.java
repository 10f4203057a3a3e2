/*
 * Opens the company screen for one company when its preview is tapped, passing the company under
 * the extra key "data" with a slide transition.
 */
package com.elderix.elderix.find;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTCompany;
import com.elderix.elderix.mainView.ActivityTransitions;

class CompanyPreviewClickListener implements View.OnClickListener {
    final CompanyPreviewView view;
    final JTCompany company;

    CompanyPreviewClickListener(CompanyPreviewView view, JTCompany company) {
        this.view = view;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(view.getContext(), JobCompanyActivity.class);
        intent.putExtra("data", company);
        // The cast requires the preview to sit in an Activity context; any other Context throws
        // ClassCastException.
        ActivityTransitions.startActivityWithSlide((Activity) view.getContext(), intent);
    }
}
