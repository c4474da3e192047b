/*
 * Routes a tap on an upcoming ride row to the adapter's onRideClick, with the tapped view, the
 * row's current position and that entry's ride and user.
 */
package app.driver.adapters;

import android.view.View;

import com.telteren.bookingnormal.ui.models.UpcomingAPIModel;

class UpcomingRideClickListener implements View.OnClickListener {
    final UpcomingRidesAdapter.UpcomingRideViewHolder holder;
    private final UpcomingRidesAdapter adapter;

    UpcomingRideClickListener(UpcomingRidesAdapter.UpcomingRideViewHolder holder, UpcomingRidesAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A negative position means the holder has no current row, so the tap is dropped before
        // the list could be indexed.
        if (position < 0) {
            return;
        }
        UpcomingAPIModel.Upcomming ride = adapter.upcomingRides.get(position);
        adapter.onRideClick(v, position, ride.getRide(), ride.getUser());
    }
}
