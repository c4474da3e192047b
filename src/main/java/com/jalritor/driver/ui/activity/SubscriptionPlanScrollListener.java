/*
 * Pages subscription plans as the list scrolls near its end, advancing the offset by one page and
 * requesting the next page.
 */
package com.jalritor.driver.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

class SubscriptionPlanScrollListener extends RecyclerView.OnScrollListener {
    final RegistrationAssignSubscriptionPlanActivity activity;

    SubscriptionPlanScrollListener(RegistrationAssignSubscriptionPlanActivity parent) {
        activity = parent;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        activity.totalItemCount = activity.layoutManager.getItemCount();
        activity.lastVisibleItem = activity.layoutManager.findLastVisibleItemPosition();

        // With 20 items, the last visible item at 17 and a threshold of 3, 20 <= 20 triggers a
        // load. The loading flag blocks repeat requests, and paging happens only while
        // serviceTypeFilter is N.
        if (!activity.loading && activity.totalItemCount <= activity.lastVisibleItem + activity.visibleThreshold && activity.serviceTypeFilter.equalsIgnoreCase("N")) {
            // End has been reached
            activity.pageOffset = activity.pageOffset + activity.pageSize;
            activity.fetchSubscriptionPlans();
            activity.loading = true;
        }
    }
}
