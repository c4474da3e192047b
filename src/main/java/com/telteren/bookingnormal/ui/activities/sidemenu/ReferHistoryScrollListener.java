/*
 * Calls loadHistory from onScrolled when no request is in flight, paging is open, and the last
 * visible position is within 5 of the end. Example: with 20 items and last visible position 15, 20
 * <= 20, so the next page is requested; at position 14 it is 20 <= 19 and it waits.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next referral page near the end of the list, unless one is loading or the last
 * page came.
 */
class ReferHistoryScrollListener extends RecyclerView.OnScrollListener {
    private final ReferHistoryActivity activity;

    ReferHistoryScrollListener(ReferHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!activity.isLoading && !activity.isLastPage
                && activity.layoutManager.getItemCount() <= activity.layoutManager.findLastVisibleItemPosition() + 5) {
            activity.loadHistory();
        }
    }
}
