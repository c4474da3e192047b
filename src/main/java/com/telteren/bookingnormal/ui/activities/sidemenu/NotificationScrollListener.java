/*
 * Asks its NotificationActivity for the next page of notifications when scrolling brings the end
 * of the list within the activity's prefetch threshold.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.recyclerview.widget.RecyclerView;

class NotificationScrollListener extends RecyclerView.OnScrollListener
{
	final NotificationActivity activity;

	NotificationScrollListener(NotificationActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		super.onScrolled(recyclerView, dx, dy);

		// Example: with 40 items, last visible position 35 and threshold 5, 40 <= 40 holds, so a
		// fetch starts. isLoading and isFetching must both be false, so a request already running
		// is not sent again.
		if (!activity.isLoading && activity.layoutManager.getItemCount() <= (activity.layoutManager.findLastVisibleItemPosition() + activity.prefetchThreshold) && !activity.isFetching)
		{
			activity.fetchNotifications();
		}
	}
}
