/*
 * Opens JobCompanyActivity for the tapped company item in SearchActivity with a slide transition.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTCompany;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.JTShowImageAndTextItemView;

class SearchCompanyClickListener implements JTShowImageAndTextItemView.OnItemClickListener {
    final SearchActivity activity;

    SearchCompanyClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, JobCompanyActivity.class);
        // The tapped view's tag must hold a JTCompany or null; any other type makes the cast
        // throw.
        intent.putExtra("data", (JTCompany) v.getTag());
        ActivityTransitions.startActivityWithSlide(activity, intent);
    }
}
