/*
 * Requests the next page of shuttle trips for ShuttleUpcomingFragment as the list nears its end.
 * firstVisibleItem receives the total item count; a load starts when it is at most the last
 * visible position plus threshold, no request is in flight and "has_more" is "Y".
 */
package app.driver.dashboard;

import androidx.recyclerview.widget.RecyclerView;

class ShuttleScrollListener extends RecyclerView.OnScrollListener {

    final ShuttleUpcomingFragment fragment;
    ShuttleScrollListener(ShuttleUpcomingFragment fragment) { this.fragment = fragment; }

@Override
public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    fragment.firstVisibleItem = fragment.layoutManager.getItemCount();
    fragment.lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();

    // check if we need to load more
    if (!fragment.loading && (fragment.firstVisibleItem <= (fragment.lastVisibleItem + fragment.threshold))) {
        if (fragment.hasMore.equalsIgnoreCase("Y")) {
            fragment.offset += fragment.pageSize;
            fragment.loadPastTrips();

            fragment.loading = true;
        }
    }
}
}
