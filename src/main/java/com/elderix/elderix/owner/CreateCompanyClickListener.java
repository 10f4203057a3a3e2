/*
 * Opens CreateCompanyActivity with the "创建公司" title from the company search screen, then finishes
 * that screen so going back does not return to the search.
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.elderix.mainView.ActivityTransitions;

class CreateCompanyClickListener implements View.OnClickListener{

    final FindCompanyActivity activity;

    CreateCompanyClickListener(FindCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, CreateCompanyActivity.class);
        intent.putExtra("title", "创建公司");
        ActivityTransitions.startActivityWithSlide(activity, intent);
        ActivityTransitions.finishActivityWithSlide(activity);
    }
}
