/*
 * Gives each main table tab fragment a BroadcastHelper, created in onAttach, and default tab
 * metadata that MainTableView reads into its item views. Subclasses override the getters for their
 * view id, icon, title, order and badge. A menu visibility change also shows or hides the whole
 * fragment view, so only the visible tab's content appears.
 */
package com.elderix.elderix.mainView;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base class of the fragments shown as tabs of the main table view.
 */
public class MainTableFragment extends Fragment {

    public BroadcastHelper helper = null;

    public void onRefresh() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        helper = new BroadcastHelper(activity);
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // 要 把Fragment里的内容全部隐藏掉，整个Fragment的视图是getView()
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public int getTableViewId() {
        return 0;
    }

    public int getIconRes() {
        return 0;
    }

    public String getFragmentTag() {
        return null;
    }

    public int getTableNameRes() {
        return 0;
    }

    public int getOrder() {
        return 99999;
    }

    public boolean isEnabledByDefault() {
        return false;
    }

    public String getBadgeText() {
        return null;
    }


}
