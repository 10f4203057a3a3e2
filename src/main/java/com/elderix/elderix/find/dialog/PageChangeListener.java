/*
 * Keeps the ad pager's dot row in step with the current page; the scroll callbacks do nothing.
 */
package com.elderix.elderix.find.dialog;

import android.support.v4.view.ViewPager;

import com.elderix.elderix.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final AdPagerDialog adPager;

    PageChangeListener(AdPagerDialog adPager) {
        this.adPager = adPager;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        for (int i = 0; i < adPager.imageUrls.size(); i++) {
            // For page 2 of 4, dot 2 gets the selected icon and dots 0, 1 and 3 get the plain one.
            adPager.dots[i].setImageResource(i == arg0 ? R.mipmap.point_cir_selected : R.mipmap.point_cir);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
