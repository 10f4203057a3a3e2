/*
 * On each tab change, it logs an analytics event named by the matching searchTypes entry, then
 * switches the activity to that tab.
 */
package com.elderix.elderix.find;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.staticView.TabHostControlView;

class SearchTabSelectListener implements TabHostControlView.OnTabSelectedListener {
    final SearchActivity activity;

    SearchTabSelectListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int index) {
        // The index must lie within searchTypes, or this throws.
        String eventId = activity.searchTypes[index];
        // The event is sent before selectTab, so it is logged even if switching the tab then
        // fails.
        AnalyticsTracker.onEvent(eventId);
        activity.selectTab(index);
    }
}
