/*
 * Home page tab built on MainTableFragment. It inflates its layout and reports fixed tab metadata:
 * order 0, the home icon and name, the tag "HomePageFragment", and disabled by default. It also
 * ties its broadcast listener to the fragment lifecycle, registering it in onAttach and
 * unregistering it in onDestroy.
 */
package com.elderix.elderix.mainView;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elderix.elderix.R;

public class HomePageFragment extends MainTableFragment {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // helper comes from MainTableFragment. The action is the fragment tag, so
        // BroadcastHelper.sendBroadcast(context, "HomePageFragment") reaches
        // HomePageBroadcastListener.
        if (helper != null) {
            helper.registerListener(getFragmentTag(), new HomePageBroadcastListener(this));
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container with attachToRoot false; the fragment machinery adds the
        // returned view itself.
        RelativeLayout mView = (RelativeLayout) inflater.inflate(R.layout.main_view_home_page_layout, container, false);
        FrameLayout homePageParent = (FrameLayout) mView.findViewById(R.id.home_page_parent);
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing helper after unregistering makes a later onAttach on this instance skip
        // registration, so a helper whose context is already gone is not reused.
        if (helper != null) {
            helper.unregisterListener();
            helper = null;
        }
    }

    @Override
    public int getTableViewId() {
        return 0;
    }

    @Override
    public int getIconRes() {
        return R.drawable.main_table_home_page_icon;
    }

    @Override
    public String getFragmentTag() {
        return "HomePageFragment";
    }

    @Override
    public int getTableNameRes() {
        return R.string.HomePageFragmentTableName;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }
}
