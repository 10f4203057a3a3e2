/*
 * Owner tab: inflates a frame container and an OwnerMainView, and on each resume refreshes that
 * view and puts it back into the container as its only child. It registers an
 * OwnerFragmentCallback with the BroadcastHelper on attach and releases the helper on destroy.
 * Between resume and pause it reports page timing to the analytics tracker. Its metadata places it
 * at order 2 in the tab bar with no badge.
 */
package com.elderix.elderix.mainView;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.R;
import com.elderix.elderix.owner.OwnerMainView;

/**
 * Tab fragment that hosts the owner's main view.
 */
public class OwnerMainFragment extends MainTableFragment {

    private FrameLayout container;
    private OwnerMainView ownerView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // helper was created by the superclass onAttach just before.
        if (helper != null) {
            helper.registerListener(getFragmentTag(), new OwnerFragmentCallback(this));
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState){

        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.main_view_owner_layout, container, false);

        this.container = (FrameLayout) rootView.findViewById(R.id.owner_main_parent);
        // Inflated with the container only as the source of layout params and left unattached;
        // onResume adds it.
        ownerView = (OwnerMainView) inflater.inflate(R.layout.owner_main_view, this.container, false);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(getActivity());

        ownerView.refresh();
        // Clearing first detaches any earlier copy, since adding a view that still has a parent
        // throws, and leaves the owner view as the only child.
        container.removeAllViews();
        container.addView(ownerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onAttach.
        if (helper != null) {
            helper.unregisterListener();
            helper = null;
        }
    }

    @Override
    public int getTableViewId() {
        return R.id.mainTableViewOwner;
    }

    @Override
    public int getIconRes() {
        return R.drawable.main_table_owner_icon;
    }

    @Override
    public String getFragmentTag() {
        return "OwnerFragment";
    }

    @Override
    public int getTableNameRes() {
        return R.string.OwnerFragmentTableName;
    }

    @Override
    public int getOrder() {
        // MainTableView compares this order with child positions, so this tab must be the third
        // child.
        return 2;
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public String getBadgeText() {
        return null;
    }
}
