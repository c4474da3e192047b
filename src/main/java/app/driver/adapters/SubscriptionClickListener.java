/*
 * Handles a tap on a subscription card: it clears the checked flag at the adapter's
 * selectedPosition, sets it on the tapped row, stores the new index, redraws every row and passes
 * the chosen plan to bindSubscription.
 */
package app.driver.adapters;

import android.view.View;

import com.telteren.bookingnormal.ui.models.SubscriptionListAPIModel;

class SubscriptionClickListener implements View.OnClickListener {
    final SubscriptionAdapter.SubscriptionViewHolder holder;
    final SubscriptionAdapter adapter;

    SubscriptionClickListener(SubscriptionAdapter.SubscriptionViewHolder holder,
                              SubscriptionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = holder.getAdapterPosition();
        // A negative position means the holder is detached from the list, and the tap is ignored.
        if (pos < 0) {
            return;
        }
        // The old selection is cleared before the new one is set, so one plan stays checked;
        // selectedPosition must still be a valid index.
        SubscriptionListAPIModel.Subscription item = adapter.subscriptions.get(adapter.selectedPosition);
        item.setChecked(false);
        item = adapter.subscriptions.get(pos);
        item.setChecked(true);
        adapter.selectedPosition = pos;
        // Two rows change, so every row is redrawn.
        adapter.notifyDataSetChanged();
        adapter.bindSubscription(adapter.subscriptions.get(pos));
    }
}
