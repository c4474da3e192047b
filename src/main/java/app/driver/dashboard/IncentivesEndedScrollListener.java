/*
 * Requests the next page of ended incentives as the list nears its end, but only while no request
 * is in flight and the server last reported "has_more" as "Y".
 */
package app.driver.dashboard;

import androidx.recyclerview.widget.RecyclerView;

class IncentivesEndedScrollListener extends RecyclerView.OnScrollListener {

    final IncentivesEndedFragment fragment;
    IncentivesEndedScrollListener(IncentivesEndedFragment fragment) { this.fragment = fragment; }

@Override
public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    // firstVisibleItem receives the adapter's total item count, not a position.
    fragment.firstVisibleItem = fragment.layoutManager.getItemCount();
    fragment.lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();

    // check if we need to load more
    if (!fragment.loading && (fragment.firstVisibleItem <= (fragment.lastVisibleItem + fragment.threshold))) {
        if (fragment.hasMore.equalsIgnoreCase("Y")) {
            fragment.pageOffset += fragment.pageSize;
            fragment.loadCompletedIncentives();

            fragment.loading = true;
        }
    }
}
}
