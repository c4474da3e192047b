/*
 * Requests the next page of redeem history as the list nears its end. It does nothing while a
 * request is running (isLastPage) or after the server flagged the last page (isLoading).
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.recyclerview.widget.RecyclerView;

class RewardsPaginationScrollListener extends RecyclerView.OnScrollListener {
    private final RewardPointsActivity activity;

    RewardsPaginationScrollListener(RewardPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!activity.isLastPage) {
            // Example: 20 items with position 15 last visible give 20 <= 20, so a page loads five
            // rows before the end.
            if (activity.gridLayoutManager.getItemCount() <= (activity.gridLayoutManager.findLastVisibleItemPosition() + 5)
                    && !activity.isLoading) {
                activity.loadRedeemHistory();
            }
        }
    }
}
