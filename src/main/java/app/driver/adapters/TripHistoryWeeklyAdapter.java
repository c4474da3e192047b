/*
 * Shows weekly earnings rows, each with a date, a trip count and a total amount, and sends row
 * taps to the abstract onWeekClick. The adapter owns its list, which starts empty. addWeeks
 * appends pages and clearWeeks resets it. Currency settings come from the AppPreferences passed to
 * the constructor and are read once. TripHistoryWeeklyClickListener reads weeklyEarnings directly
 * to find the tapped item.
 */
package app.driver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding2.WeeklyEarningRowBinding;

import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Trip history weekly adapter.
 */
public abstract class TripHistoryWeeklyAdapter extends RecyclerView.Adapter<TripHistoryWeeklyAdapter.WeeklyEarningViewHolder> {


    private Context context;
    /**
     * Package-private so TripHistoryWeeklyClickListener can index it by the tapped position.
     */
    List<TripHistoryWeeklyModel> weeklyEarnings;
    private String currencyCode;
    private boolean isCurrencyLeft;

    /**
     * Instantiates a new Trip history weekly adapter.
     *
     * @param context     the context
     * @param preferences the preferences
     */
    protected TripHistoryWeeklyAdapter(Context context, AppPreferences preferences) {
        this.context = context;
        // The adapter creates this list itself and never replaces it, so the null checks below
        // never fire in the code shown.
        weeklyEarnings = new ArrayList<>();
        // The currency symbol and placement are captured once, so later preference changes are not
        // shown by this adapter.
        currencyCode = preferences.getCompanyCurrencySymbol();
        isCurrencyLeft = preferences.isRoundedFare();
    }

    @Override
    public int getItemCount() {
        return weeklyEarnings == null ? 0 : weeklyEarnings.size();
    }

    /**
     * Clear weeks.
     */
    public void clearWeeks() {
        weeklyEarnings.clear();
        notifyDataSetChanged();
    }

    @Override
    public WeeklyEarningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WeeklyEarningRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_item_earning_weekly, parent, false);
        return new WeeklyEarningViewHolder(binding);
    }

    /**
     * Add weeks.
     *
     * @param earnings the earnings
     */
    public void addWeeks(List<TripHistoryWeeklyModel> earnings) {
        // Records the old size so the insert notice covers only the new rows. For example, 4
        // existing weeks plus 3 new ones reports an insert at position 4 with count 3.
        int count = weeklyEarnings.size();
        weeklyEarnings.addAll(earnings);
        notifyItemRangeInserted(count, earnings.size());
    }

    @Override
    public void onBindViewHolder(WeeklyEarningViewHolder holder, int position) {
        // Positions outside the list are ignored.
        if (weeklyEarnings != null && position >= 0 && position < weeklyEarnings.size()) {
            holder.bind(weeklyEarnings.get(position));
        }
    }

    /**
     * On week click.
     *
     * @param model the model
     */
    public abstract void onWeekClick(TripHistoryWeeklyModel model);

    /**
     * The type Weekly earning view holder.
     */
    class WeeklyEarningViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Binding.
         */
        WeeklyEarningRowBinding binding;

        /**
         * Instantiates a new Weekly earning view holder.
         *
         * @param binding the binding
         */
        WeeklyEarningViewHolder(WeeklyEarningRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One listener per holder, set at creation. It finds the week by position when tapped.
            this.binding.getRoot().setOnClickListener(new TripHistoryWeeklyClickListener(this, TripHistoryWeeklyAdapter.this));
        }

        /**
         * Bind.
         *
         * @param earning the earning
         */
        public void bind(TripHistoryWeeklyModel earning) {
            // The week's date timestamp is formatted with the "EEE dd MMM" pattern.
            binding.tvDate.setText(TimeUtils.formatTimestamp(earning.getDate().longValue(), "EEE dd MMM"));
            // The trip count is put into the _trips string resource as its format argument.
            binding.tvTripCount.setText(context.getString(R.string._trips, earning.getTripCount()));
            binding.tvEarnings.setText(NumberFormatUtils.formatNumber(isCurrencyLeft, earning.getTotalEarnings(), currencyCode));
        }
    }

}
