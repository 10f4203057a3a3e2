/*
 * Opens the detail screen for a tapped card after recording the tap through LikeApi.recordHit. A
 * JTUser card opens JobHunterActivity and a JTJob card opens JobDetailActivity. The card object
 * itself is passed as the data extra, so it must be Serializable or the cast fails.
 */
package com.elderix.elderix.mainView;

import android.content.Intent;

import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.elderix.api.LikeApi;
import com.elderix.elderix.find.JobDetailActivity;
import com.elderix.elderix.find.JobHunterActivity;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import java.io.Serializable;

class FindCardClickListener implements SwipeFlingAdapterView.OnItemClickListener {
    final FindFragment fragment;
    FindCardClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(int itemPosition, Object dataObject) {

            LikeApi.recordHit(dataObject);

            Intent i = new Intent();
            if (dataObject instanceof JTUser) {
                i.setClass(fragment.getActivity(), JobHunterActivity.class);

            } else if (dataObject instanceof JTJob) {
                i.setClass(fragment.getActivity(), JobDetailActivity.class);
            }
            // This listener always opens the detail screen with isOnlyMessage false.
            i.putExtra("isOnlyMessage",false);
            i.putExtra("data", (Serializable) dataObject);
            ActivityTransitions.startActivityWithSlide(fragment.getActivity(), i);


    }
}
