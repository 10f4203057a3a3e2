/*
 * Opens JobDetailActivity for a tapped published job. The JTJob comes from the clicked view's tag,
 * and the view's context is cast to JobCompanyActivity, so the list must live in that activity or
 * the cast fails.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTJob;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.JTShowImageAndTextItemView;

class PublishedJobClickListener implements JTShowImageAndTextItemView.OnItemClickListener {
    final JobCompanyPublishJobView view;
    PublishedJobClickListener(JobCompanyPublishJobView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        JTJob job = (JTJob) v.getTag();
        Intent intent = new Intent();
        intent.setClass(view.getContext(), JobDetailActivity.class);
        intent.putExtra("data", job);
        ActivityTransitions.startActivityWithSlide((JobCompanyActivity) view.getContext(), intent);
    }
}
