/*
 * Pages UpcomingTripsFragment's trip list in response to scroll events, reading and writing the
 * fragment's paging fields directly.
 */
package app.driver.dashboard;

import androidx.recyclerview.widget.RecyclerView;

class PagingScrollListener extends RecyclerView.OnScrollListener {

    final UpcomingTripsFragment fragment;

    PagingScrollListener(UpcomingTripsFragment upcomingTripsFragment) {
        this.fragment = upcomingTripsFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.itemCount =
                fragment.layoutManager.getItemCount();
        fragment.lastVisibleItem =
                fragment.layoutManager.findLastVisibleItemPosition();
        // Requests the next page once the end of the list comes within the threshold
        if (!fragment.loadingMore && fragment.itemCount <= (fragment.lastVisibleItem + fragment.loadThreshold) && fragment.hasMore.equalsIgnoreCase("Y")) {
            // With pageSize 10 and loadThreshold 5, the first page gives itemCount 10, so once the
            // last visible position reaches 5 the offset moves to 10 and the next page is
            // requested. loadingMore stays true until TripsLoadCallback clears it, which blocks
            // repeat requests while the user keeps scrolling.
            fragment.offset += fragment.pageSize;
            fragment.loadTrips();
            fragment.loadingMore = true;
        }
    }
}
