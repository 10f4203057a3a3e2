/*
 * Tap handler for one like row that holds that row's item. A tap opens the matching detail screen
 * with a slide and passes the liked target object under "data".
 */
package com.elderix.elderix.owner;

import android.content.Intent;
import android.view.View;

import com.elderix.entity.JTLikeJob;
import com.elderix.entity.JTLikeUser;
import com.elderix.elderix.find.JobDetailActivity;
import com.elderix.elderix.find.JobHunterActivity;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.JTShowImageAndTextItemView;

class LikeItemClickListener implements JTShowImageAndTextItemView.OnItemClickListener {
    final LikeListAdapter adapter;
    final Object item;

    LikeItemClickListener(LikeListAdapter likeListAdapter, Object likeItem) {
        adapter = likeListAdapter;
        item = likeItem;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // A liked user opens the job hunter screen and a liked job opens the job detail screen;
        // any other item type leaves the intent with no target class.
        if(item instanceof JTLikeUser) {
            intent.setClass(adapter.context, JobHunterActivity.class);
            intent.putExtra("data", ((JTLikeUser)item).target_object);
        } else if(item instanceof JTLikeJob) {
            intent.setClass(adapter.context, JobDetailActivity.class);
            intent.putExtra("data", ((JTLikeJob)item).target_object);
        }

        // The adapter's context must be a LikeActivity, or this cast throws.
        ActivityTransitions.startActivityWithSlide((LikeActivity)adapter.context, intent);
    }
}
