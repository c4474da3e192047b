/*
 * Paging trigger for the subscription list that reads and updates paging state kept on the
 * activity while the list scrolls.
 */
package com.jalritor.driver.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

class SubscriptionScrollListener extends RecyclerView.OnScrollListener {
    final SelectSubscriptionListActivity activity;


    SubscriptionScrollListener(SelectSubscriptionListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.totalItemCount = activity.layoutManager.getItemCount();
        activity.lastVisibleItem = activity.layoutManager.findLastVisibleItemPosition();
        // Load the next page once the end of the list comes within the threshold
        if (!activity.isLoading && activity.totalItemCount <= activity.lastVisibleItem + activity.visibleThreshold && activity.isLastPage.equalsIgnoreCase("N")) {
            // Example: with limit 10, offset 0, visibleThreshold 2, 10 items and last visible
            // position 8, the check 10 <= 8 + 2 holds, so offset becomes 10 and the next page is
            // requested.
            activity.offset = activity.offset + activity.limit;
            activity.fetchSubscriptionPlans();
            // Set right after the request so further scroll events skip until the callback clears
            // it. Paging stops once isLastPage is anything other than N.
            activity.isLoading = true;
        }
    }
}
