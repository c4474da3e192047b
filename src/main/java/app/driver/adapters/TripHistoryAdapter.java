/*
 * Shows a paged list of trips, each row with its request time, payment mode, fare and a
 * manual-trip marker. The currency symbol and placement are read from AppPreferences once, in the
 * constructor. addTrips appends a page and clearTrips empties the list. Row taps go through
 * TripHistoryClickListener to the abstract onTripClick, which reads the trips field directly.
 */
package app.driver.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.TripHistoryRowBinding;

import com.telteren.bookingnormal.ui.models.TripHistoryModel;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import java.util.List;

/**
 * The type Trip history adapter.
 */
public abstract class TripHistoryAdapter extends RecyclerView.Adapter<TripHistoryAdapter.TripHistoryViewHolder> {

    /**
     * The Trips.
     */
    List<TripHistoryModel> trips;

    /**
     * Used for the preferences lookup and for the payment-type names in bind.
     */
    private Activity activity;
    private boolean isCurrencyLeft;
    private String currencyCode;
    /**
     * The row layout comes from the caller, so it must inflate to a TripHistoryRowBinding.
     */
    private int layoutId;

    /**
     * Instantiates a new Trip history adapter.
     *
     * @param trips     the trips
     * @param layoutId  the layout id
     * @param activity  the activity
     */
    protected TripHistoryAdapter(List<TripHistoryModel> trips, int layoutId, Activity activity) {
        this.trips = trips;
        this.layoutId = layoutId;
        this.activity = activity;
        // Preferences are read only here, so changes made later are not shown until a new adapter
        // is built.
        AppPreferences preferences = new AppPreferences(this.activity);
        // The flag that places the currency symbol comes from isRoundedFare() and is passed
        // straight to formatNumber.
        isCurrencyLeft = preferences.isRoundedFare();
        currencyCode = preferences.getCompanyCurrencySymbol();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return trips == null ? 0 : trips.size();
    }

    /**
     * Clear trips.
     */
    public void clearTrips() {
        // Clears the shared list in place and redraws everything.
        trips.clear();
        notifyDataSetChanged();
    }

    @Override
    public TripHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TripHistoryRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutId, parent, false);
        return new TripHistoryViewHolder(binding);
    }

    /**
     * Add trips.
     *
     * @param trips the trips
     */
    public void addTrips(List<TripHistoryModel> trips) {
        // The size is taken before the append so the insert notice starts at the right place. For
        // example, with 10 rows held and 5 added, it reports positions 10 to 14. The parameter
        // hides the field, which is why the field is written this.trips.
        int count = this.trips.size();
        this.trips.addAll(trips);
        notifyItemRangeInserted(count, trips.size());
    }

    @Override
    public void onBindViewHolder(TripHistoryViewHolder holder, int position) {
        // Positions outside the list are skipped without binding.
        if (trips != null && position >= 0 && position < trips.size()) {
            holder.bind(trips.get(position));
        }
    }

    /**
     * On trip click.
     *
     * @param trip the trip
     */
    public abstract void onTripClick(TripHistoryModel trip);

    /**
     * The type Trip history view holder.
     */
    class TripHistoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Binding.
         */
        TripHistoryRowBinding binding;

        /**
         * Instantiates a new Trip history view holder.
         *
         * @param binding the binding
         */
        TripHistoryViewHolder(TripHistoryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each holder gets one click listener when it is created, and that listener looks up
            // the trip by position at tap time.
            this.binding.getRoot().setOnClickListener(new TripHistoryClickListener(this, TripHistoryAdapter.this));
        }

        /**
         * Bind.
         *
         * @param trip the trip
         */
        public void bind(TripHistoryModel trip) {
            // Only the time of day is shown, formatted from the request timestamp with the "h.mm
            // aa" pattern.
            binding.tvTime.setText(TimeUtils.formatTimestamp(trip.getTripRequestTime().longValue(), "h.mm aa"));
            binding.tvPaymentMode.setText(AppUtils.getPaymentTypeName(activity, trip.getPaymentMode()));
            binding.tvFare.setText(NumberFormatUtils.formatNumber(isCurrencyLeft, trip.getTripFare(), currencyCode));
            // Calling equalsIgnoreCase on the literal means a null flag counts as not manual
            // instead of throwing.
            if ("Y".equalsIgnoreCase(trip.getIsManual())) {
                binding.tvManual.setVisibility(View.VISIBLE);
            } else {
                binding.tvManual.setVisibility(View.GONE);
            }
        }


    }

}
