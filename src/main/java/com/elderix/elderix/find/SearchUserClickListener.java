/*
 * Opens JobHunterActivity for the user tapped in the search results with a slide transition.
 */
package com.elderix.elderix.find;

import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTUser;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.JTShowImageAndTextItemView;

class SearchUserClickListener implements JTShowImageAndTextItemView.OnItemClickListener {
    final SearchActivity activity;

    SearchUserClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, JobHunterActivity.class);
        // The tapped view's tag must hold a JTUser or null; any other type makes the cast throw.
        intent.putExtra("data", (JTUser) v.getTag());
        ActivityTransitions.startActivityWithSlide(activity, intent);
    }
}
