/*
 * Pages the plan list. When hasMore is set and the last visible row is within visibleThreshold of
 * the end, it clears hasMore, moves page on by one and calls loadPlans.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for another page of plans near the end of the list while the server says more remain
 * (hasMore).
 */
class SubscriptionScrollListener extends RecyclerView.OnScrollListener {
    final RenewSubscriptionListActivity activity;

    SubscriptionScrollListener(RenewSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (activity.hasMore && activity.layoutManager.getItemCount() <= activity.layoutManager.findLastVisibleItemPosition() + activity.visibleThreshold) {
            // hasMore is cleared before the request, so further scroll events cannot request the
            // same page again until something sets it back.
            activity.hasMore = false;
            activity.page++;
            activity.loadPlans();
        }
    }
}
