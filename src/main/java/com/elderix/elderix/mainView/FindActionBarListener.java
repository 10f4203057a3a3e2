/*
 * Reacts to the Find screen's action bar: the two selections switch the fragment between job and
 * people cards, and the two buttons open other screens. A selection resets the help counter,
 * empties the card list and sets isShowingUsers before loading, so the fragment's mode already
 * matches the request when the callback rebinds the cards. The left button's target depends on
 * that mode: the filter screen for people and the job purpose screen for jobs.
 */
package com.elderix.elderix.mainView;

import android.content.Intent;

import com.elderix.elderix.find.FilterActivity;
import com.elderix.elderix.find.FindActionBarSelectView;
import com.elderix.elderix.find.SearchActivity;
import com.elderix.elderix.owner.JobPurposeActivity;

class FindActionBarListener implements FindActionBarSelectView.SelectListener {
    final FindFragment fragment;
    FindActionBarListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftSelected() {
        fragment.guideShowCount = 0;
        fragment.clearCards();
        fragment.isShowingUsers = false;
        fragment.loadRecommendCards(fragment.isShowingUsers, new FindActionBarJobCallback(this));
    }

    @Override
    public void onRightSelected() {
        fragment.guideShowCount = 0;
        fragment.clearCards();
        fragment.isShowingUsers = true;
        fragment.loadRecommendCards(fragment.isShowingUsers, new FindActionBarUserCallback(this));
    }

    @Override
    public void onLeftButtonClick() {
        Intent i = new Intent();
        if (fragment.isShowingUsers) {
            i.setClass(fragment.getActivity(), FilterActivity.class);
        } else {
            i.setClass(fragment.getActivity(), JobPurposeActivity.class);
            // Only the job purpose screen is opened with isHasFinish set.
            i.putExtra("isHasFinish", true);
        }

        ActivityTransitions.startActivityWithSlide(fragment.getActivity(), i);
    }

    @Override
    public void onRightButtonClick() {
        Intent i = new Intent();
        i.setClass(fragment.getActivity(), SearchActivity.class);

        ActivityTransitions.startActivityWithSlide(fragment.getActivity(), i);
    }
}
