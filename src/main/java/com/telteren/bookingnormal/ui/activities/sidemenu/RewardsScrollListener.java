/*
 * Requests the next page of points history for RewardsActivity once the last visible row is within
 * five of the end, while isLastPage and isLoading are both false.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.recyclerview.widget.RecyclerView;

class RewardsScrollListener extends RecyclerView.OnScrollListener {
    private final RewardsActivity activity;

    RewardsScrollListener(RewardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!activity.isLastPage) {
            // Example: with 30 items and position 24 last visible, 30 <= 29 fails, so nothing
            // loads until position 25 shows.
            if (activity.gridLayoutManager.getItemCount() <= (activity.gridLayoutManager.findLastVisibleItemPosition() + 5)
                    && !activity.isLoading) {
                activity.loadPointsHistory();
            }
        }
    }
}
