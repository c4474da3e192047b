package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads further wallet pages as the list scrolls.
 */
class WalletScrollListener extends RecyclerView.OnScrollListener {

    final WalletActivity activity;

    WalletScrollListener(final WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView listView, int dx, int dy) {
        super.onScrolled(listView, dx, dy);
        activity.totalCount = activity.layoutManager.getItemCount();
        activity.pageCount = activity.layoutManager.findLastVisibleItemPosition();

        // load the next page when close to the end and more pages remain
        if (!activity.loading) {
            // This fires once the count from getItemCount() is no more than findLastVisibleItemPosition() plus refreshDelay. "N" in
            // flag means more pages remain.
            if ((activity.totalCount <= (activity.pageCount + activity.refreshDelay))) {
                if (activity.flag.equalsIgnoreCase("N")) {
                    // Offset moves by one page: with limit 10 it goes 0, 10, 20.
                    activity.offset += activity.limit;
                    activity.loadWalletHistory();
                    // This blocks repeat requests while one is in flight. WalletCallback clears it
                    // on success and on error.
                    activity.loading = true;
                }
            }
        }
    }
}
