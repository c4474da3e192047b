/*
 * Passes a tap on an order-history row to OrderHistoryAdapter's onOrderClick with that row's
 * order.
 */
package app.driver.adapters;

import android.view.View;

import com.telteren.bookingnormal.ui.models.OrderHistoryListModel;

class OrderHistoryClickListener implements View.OnClickListener {
    final OrderHistoryAdapter.OrderHistoryViewHolder holder;
    private final OrderHistoryAdapter adapter;

    OrderHistoryClickListener(OrderHistoryAdapter.OrderHistoryViewHolder holder, OrderHistoryAdapter orderHistoryAdapter) {
        this.holder = holder;
        adapter = orderHistoryAdapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // The entry is looked up in the adapter's orders list at tap time and cast to
        // OrderHistoryList. Any other element type throws ClassCastException.
        adapter.onOrderClick((OrderHistoryListModel.OrderHistoryList) adapter.orders.get(position));
    }
}
