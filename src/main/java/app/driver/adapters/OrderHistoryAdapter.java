/*
 * Shows a day's orders in a RecyclerView with TripHistoryRowBinding rows. The adapter owns its
 * list: addItems appends to it, clearItems empties it, and each holder's bind writes the formatted
 * time, payment type name and fare into the row. Currency display settings are read once from
 * AppPreferences in the constructor, so later preference changes reach only adapters created
 * afterwards. Taps are handled by an OrderHistoryClickListener built from the holder and this
 * adapter.
 */
package app.driver.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.TripHistoryRowBinding;

import com.telteren.bookingnormal.ui.models.OrderHistoryListModel;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Food orders of a day, one row each (time, payment mode, fare); a tap goes to onOrderClick.
 */
public abstract class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderHistoryViewHolder> {

    List<OrderHistoryListModel.OrderHistoryList> orders = new ArrayList<>();
    private final int layoutId;
    private final Activity activity;
    private final boolean isCurrencyLeft;
    private final String currencyCode;

    protected OrderHistoryAdapter(int layoutId, Activity activity) {
        this.layoutId = layoutId;
        this.activity = activity;
        AppPreferences preferences = new AppPreferences(activity);
        isCurrencyLeft = preferences.isRoundedFare();
        currencyCode = preferences.getCompanyCurrencySymbol();
    }

    public void clearItems() {
        orders.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<OrderHistoryListModel.OrderHistoryList> items) {
        // Unlike the incentive adapters, an empty list is not skipped here; it only announces an
        // insert of zero rows at the end.
        if (items == null) return;
        int count = orders.size();
        orders.addAll(items);
        notifyItemRangeInserted(count, items.size());
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public OrderHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TripHistoryRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new OrderHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderHistoryViewHolder holder, int position) {
        // Binding is delegated to the holder, which also owns the row's click listener.
        holder.bind(orders.get(position));
    }

    public abstract void onOrderClick(OrderHistoryListModel.OrderHistoryList order);

    class OrderHistoryViewHolder extends RecyclerView.ViewHolder {
        final TripHistoryRowBinding binding;

        OrderHistoryViewHolder(TripHistoryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new OrderHistoryClickListener(this, OrderHistoryAdapter.this));
        }

        /**
         * Runs on every bind of a possibly recycled holder, so every view is set each time, and
         * tvManual is hidden on each bind. A null or empty request time leaves the time blank
         * instead of being parsed; a non-empty one must hold only a long value for Long.parseLong
         * to accept it.
         */
        void bind(OrderHistoryListModel.OrderHistoryList order) {
            // request_time is epoch milliseconds, as a string.
            binding.tvTime.setText(TextUtils.isEmpty(order.getRequestTime()) ? ""
                    : TimeUtils.formatTimestamp(Long.parseLong(order.getRequestTime()), "h.mm aa"));
            binding.tvPaymentMode.setText(AppUtils.getPaymentTypeName(activity, order.getPaymentMode()));
            binding.tvFare.setText(NumberFormatUtils.formatStringNumber(isCurrencyLeft, order.getFinalFare(), currencyCode));
            binding.tvManual.setVisibility(View.GONE);
        }
    }
}
