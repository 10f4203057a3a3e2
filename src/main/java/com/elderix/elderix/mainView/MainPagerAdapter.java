/*
 * Supplies the main screen's pages from a list of three fragments. The constructor creates them
 * once, in page order: FindFragment, ChatFragment, OwnerMainFragment.
 */
package com.elderix.elderix.mainView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elderix.elderix.chat.ui.ChatFragment;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<MainTableFragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        initFragments();
    }

    private void initFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        fragments.clear();
        fragments.add(new FindFragment());
        fragments.add(new ChatFragment());
        fragments.add(new OwnerMainFragment());
    }

    /**
     * Returns the live list, holding the same instances that getItem hands to the pager.
     */
    public ArrayList<MainTableFragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // each position keeps the one instance stored here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Page count follows the list size, which is three after the constructor.
        return fragments.size();
    }
}
