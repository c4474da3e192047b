/*
 * Turns a tap on a referral row into a call to the adapter's bindItem with that row's item. The
 * holder's adapter position is read at the moment of the tap.
 */
package app.driver.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a referral row hands that row to the adapter's bindItem.
 */
class ReferralClickListener implements View.OnClickListener {
    final ReferralHistoryAdapter.ReferralViewHolder holder;
    final ReferralHistoryAdapter adapter;

    ReferralClickListener(ReferralHistoryAdapter.ReferralViewHolder holder, ReferralHistoryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // Taps are dropped while the position is NO_POSITION or the stored item at that position
        // is null.
        if (position != RecyclerView.NO_POSITION && adapter.items.get(position) != null) {
            adapter.bindItem(adapter.items.get(position));
        }
    }
}
