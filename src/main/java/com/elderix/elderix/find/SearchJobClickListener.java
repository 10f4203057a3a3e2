/*
 * Opens JobDetailActivity for the tapped job in the search results with a slide transition.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTJob;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.JTSearchJobItemView;

class SearchJobClickListener implements JTSearchJobItemView.OnJobClickListener {
    final SearchActivity activity;

    SearchJobClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, JobDetailActivity.class);
        // The tapped view's tag must hold a JTJob or null; any other type makes the cast throw.
        intent.putExtra("data", (JTJob) v.getTag());
        ActivityTransitions.startActivityWithSlide(activity, intent);
    }
}
