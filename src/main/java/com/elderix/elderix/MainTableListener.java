/*
 * Handles the main tab bar. Selecting a tab stores its index in MainActivity.selectedIndex, has
 * the pager adapter show that tab's fragment in contentView, and broadcasts the tab tag. Clicking
 * a tab calls onRefresh on every attached fragment of the type named by the click string.
 */
package com.elderix.elderix;

import android.support.v4.app.Fragment;

import com.elderix.elderix.chat.ui.ChatFragment;
import com.elderix.elderix.mainView.BroadcastHelper;
import com.elderix.elderix.mainView.FindFragment;
import com.elderix.elderix.mainView.HomePageFragment;
import com.elderix.elderix.mainView.MainTableFragment;
import com.elderix.elderix.mainView.MainTableView;
import com.elderix.elderix.mainView.OwnerMainFragment;

import java.util.List;

class MainTableListener implements MainTableView.TableItemListener {
    final MainActivity activity;

    MainTableListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int selectedIndex, String tag) {
        MainActivity.selectedIndex = selectedIndex;
        // The adapter's PagerAdapter steps are driven directly against contentView: create or
        // reattach the fragment, mark it primary, then call finishUpdate to complete the pending
        // changes.
        MainTableFragment frag = (MainTableFragment) activity.tableManager.instantiateItem(activity.contentView, selectedIndex);
        activity.tableManager.setPrimaryItem(activity.contentView, selectedIndex, frag);
        activity.tableManager.finishUpdate(activity.contentView);
        BroadcastHelper.sendBroadcast(activity,tag);
    }

    @Override
    public void onItemClicked(int selectedIndex, String type) {
        // Every fragment in the manager is cast to MainTableFragment, so only such fragments may
        // be attached. A type string that matches no branch refreshes nothing.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            MainTableFragment tab = (MainTableFragment) fragments.get(i);
            if ("HomePageFragment".equals(type)) {
                if (tab instanceof HomePageFragment) {
                    tab.onRefresh();
                }
            }else if ("FindFragment".equals(type)){
                if (tab instanceof FindFragment){
                    tab.onRefresh();
                }
            }else if ("ChatFragment".equals(type)){
                if (tab instanceof ChatFragment){
                    tab.onRefresh();
                }
            }else if ("OwnerFragment".equals(type)){
                // The type names do not all match class names: "OwnerFragment" refreshes
                // OwnerMainFragment.
                if (tab instanceof OwnerMainFragment){
                    tab.onRefresh();
                }
            }
        }
    }
}
