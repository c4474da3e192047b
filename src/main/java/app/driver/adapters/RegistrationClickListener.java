/*
 * Handles a tap on a registration plan card: it clears the checked flag at the adapter's
 * selectedPosition, sets it on the tapped row, records that row as the new selection, redraws
 * every row and passes the chosen plan to the adapter's bindSubscription.
 */
package app.driver.adapters;

import android.view.View;

import com.telteren.bookingnormal.ui.models.RegistrationSubscriptionListAPIModel;

class RegistrationClickListener implements View.OnClickListener {
    final RegistrationSubscriptionAdapter.RegistrationViewHolder holder;
    final RegistrationSubscriptionAdapter adapter;

    RegistrationClickListener(RegistrationSubscriptionAdapter.RegistrationViewHolder holder,
                              RegistrationSubscriptionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = holder.getAdapterPosition();
        // getAdapterPosition() is negative while the holder has no current position, for example
        // during a removal, and such a tap is ignored.
        if (pos < 0) {
            return;
        }
        // Unchecks the previous selection first, so one plan stays checked. Because
        // selectedPosition starts at 0, the first tap also clears row 0.
        RegistrationSubscriptionListAPIModel.Subscription item = adapter.subscriptions.get(adapter.selectedPosition);
        item.setChecked(false);
        item = adapter.subscriptions.get(pos);
        item.setChecked(true);
        adapter.selectedPosition = pos;
        // Two rows change at once, the old one and the new one, so every row is redrawn.
        adapter.notifyDataSetChanged();
        adapter.bindSubscription(adapter.subscriptions.get(pos));
    }
}
