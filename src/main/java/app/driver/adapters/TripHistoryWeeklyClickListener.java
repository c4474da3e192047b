/*
 * Passes a tap on a weekly-earnings row to TripHistoryWeeklyAdapter's onWeekClick with that row's
 * week.
 */
package app.driver.adapters;

import android.view.View;

class TripHistoryWeeklyClickListener implements View.OnClickListener {
    final TripHistoryWeeklyAdapter.WeeklyEarningViewHolder holder;
    private final TripHistoryWeeklyAdapter adapter;

    TripHistoryWeeklyClickListener(TripHistoryWeeklyAdapter.WeeklyEarningViewHolder holder, TripHistoryWeeklyAdapter tripHistoryWeeklyAdapter) {
        this.holder = holder;
        this.adapter = tripHistoryWeeklyAdapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // The week is read from the adapter's list at tap time, after the negative-position check.
        adapter.onWeekClick(adapter.weeklyEarnings.get(position));
    }
}
