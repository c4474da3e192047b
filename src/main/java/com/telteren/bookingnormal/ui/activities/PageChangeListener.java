/*
 * Listens to the main screen's service pager. When a page becomes selected, it shows the trip-type
 * banner for that page's service type; scroll callbacks do nothing.
 */
package com.telteren.bookingnormal.ui.activities;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telteren.bookingnormal.ui.adapters.ServiceTypePagerAdapter;
import app.driver.dashboard.DashboardFragment;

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
        PagerAdapter adapter = activity.binding.contentMain.viewPager.getAdapter();
        // The banner changes only when the adapter is a ServiceTypePagerAdapter and the fragment
        // at that position is a DashboardFragment. Any other adapter or fragment, including null,
        // leaves the banner as it was.
        if (adapter instanceof ServiceTypePagerAdapter) {
            Fragment fragment = ((ServiceTypePagerAdapter) adapter).getFragment(position);
            if (fragment instanceof DashboardFragment) {
                activity.showTripTypeBanner(((DashboardFragment) fragment).getServiceType());
            }
        }
    }
}
