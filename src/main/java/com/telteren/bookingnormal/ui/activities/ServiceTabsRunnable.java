/*
 * Rebuilds MainActivity's dashboard pager from the cached active_service_types JSON, adding one
 * DashboardFragment per type id in list order. The first id is passed to the trip type banner.
 * When no page is added and showDefault is false, a single type 1 dashboard is used instead. The
 * pager panel is hidden when there are no pages, and the page indicator shows only for more than
 * one page.
 */
package com.telteren.bookingnormal.ui.activities;

import android.text.TextUtils;
import android.view.View;

import com.telteren.bookingnormal.ui.adapters.ServiceTypePagerAdapter;
import app.driver.dashboard.DashboardFragment;

import java.util.List;
import com.google.gson.Gson;

class ServiceTabsRunnable implements Runnable {
    final MainActivity activity;
    final boolean showDefault;

    ServiceTabsRunnable(MainActivity activity, boolean showDefault) {
        this.activity = activity;
        this.showDefault = showDefault;
    }

    @Override
    public void run() {
        ServiceTypePagerAdapter adapter = new ServiceTypePagerAdapter(activity.getSupportFragmentManager());
        String serviceTypes = activity.preferences.getStringOrDefault("active_service_types", "");
        // -1 means no id has been chosen yet, and afterwards it holds a type id, not a tab index.
        // For example, "[5,1]" gives 5.
        int selectedTab = -1;
        try {
            if (!TextUtils.isEmpty(serviceTypes)) {
                List<Integer> serviceTypeIds = new Gson().fromJson(serviceTypes, new IntegerListTypeToken(this).getType());
                if (serviceTypeIds != null && !serviceTypeIds.isEmpty()) {
                    for (Integer typeId : serviceTypeIds) {
                        if (selectedTab == -1) {
                            selectedTab = typeId;
                        }
                        adapter.addFragment(DashboardFragment.newInstance(typeId));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With showDefault true and nothing parsed, no page is added, selectedTab stays -1 and the
        // pager panel is hidden below.
        if (adapter.getFragmentCount() == 0 && !showDefault) {
            selectedTab = 1;
            adapter.addFragment(DashboardFragment.newInstance(1));
        }

        if (adapter.getFragmentCount() > 0) {
            activity.binding.contentMain.llVPTodayLastTrip.setVisibility(View.VISIBLE);
            activity.binding.contentMain.viewPager.setAdapter(null);
            activity.binding.contentMain.viewPager.setAdapter(adapter);
            activity.showTripTypeBanner(selectedTab);
            if (adapter.getFragmentCount() > 1) {
                activity.binding.contentMain.pageIndicator.setVisibility(View.VISIBLE);
                activity.binding.contentMain.pageIndicator.setViewPager(activity.binding.contentMain.viewPager);
            } else {
                activity.binding.contentMain.pageIndicator.setVisibility(View.GONE);
            }
        } else {
            activity.binding.contentMain.llVPTodayLastTrip.setVisibility(View.GONE);
        }
    }
}
