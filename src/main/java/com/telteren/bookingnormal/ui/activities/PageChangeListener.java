package com.telteren.bookingnormal.ui.activities;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.driver.main.views.adapters.DashboardPagerAdapter;
import app.driver.dashboard.DashboardFragment;

/**
 * Keeps the chosen service type in step with the visible dashboard page.
 */
class PageChangeListener
        implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        PagerAdapter adapter = activity.binding.mainContent.viewPager.getAdapter();
        if (adapter instanceof DashboardPagerAdapter) {
            Fragment fragment = ((DashboardPagerAdapter) adapter).getFragment(position);
            if (fragment instanceof DashboardFragment) {
                activity.selectServiceType(((DashboardFragment) fragment).getServiceType());
            }
        }
    }
}
