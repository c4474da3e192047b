/*
 * Passes a tap on a trip row to TripHistoryAdapter's onTripClick with that row's trip.
 */
package app.driver.adapters;

import android.view.View;

class TripHistoryClickListener implements View.OnClickListener {
    final TripHistoryAdapter.TripHistoryViewHolder holder;
    private final TripHistoryAdapter adapter;

    TripHistoryClickListener(TripHistoryAdapter.TripHistoryViewHolder holder, TripHistoryAdapter tripHistoryAdapter) {
        this.holder = holder;
        this.adapter = tripHistoryAdapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // The trip is read from the adapter's trips list at tap time, so it matches the row's
        // current position.
        adapter.onTripClick(adapter.trips.get(position));
    }
}
