/*
 * Shows upcoming rides, each row with a trip-type badge, the fare, the date and time, the trip
 * number, the pickup and drop-off places and the rider's name. The adapter holds the caller's
 * list. updateRides replaces its contents in place and redraws every row. Currency settings are
 * read from AppPreferences once, at construction. Taps on a row's main container go to
 * UpcomingRideClickListener, and subclasses receive them through the abstract onRideClick.
 */
package app.driver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding2.AbstractTripItemBinding;

import com.telteren.bookingnormal.ui.models.Ride;
import com.telteren.bookingnormal.ui.models.UpcomingAPIModel;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * The type Upcoming rides adapter.
 */
public abstract class UpcomingRidesAdapter extends RecyclerView.Adapter<UpcomingRidesAdapter.UpcomingRideViewHolder> {

    /**
     * The Upcoming rides.
     */
    ArrayList<UpcomingAPIModel.Upcomming> upcomingRides;
    /**
     * Used for colors and string resources while binding rows.
     */
    private Context context;
    private String currencyCode;
    private boolean isCurrencyLeft;

    /**
     * Instantiates a new Upcoming rides adapter.
     *
     * @param context        the context
     * @param upcomingRides  the upcoming rides
     */
    protected UpcomingRidesAdapter(Context context, ArrayList<UpcomingAPIModel.Upcomming> upcomingRides) {
        this.context = context;
        this.upcomingRides = upcomingRides;
        AppPreferences preferences = new AppPreferences(this.context);
        isCurrencyLeft = preferences.isRoundedFare();
        currencyCode = preferences.getCompanyCurrencySymbol();
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return upcomingRides.size();
    }

    /**
     * Update rides.
     *
     * @param yesRides the yes rides
     */
    public void updateRides(ArrayList<UpcomingAPIModel.Upcomming> yesRides) {
        // The list is cleared before the copy, so the argument must not be the same list object
        // the adapter holds.
        upcomingRides.clear();
        upcomingRides.addAll(yesRides);
        notifyDataSetChanged();
    }

    @Override
    public UpcomingRideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractTripItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.raw_item_upcoming_rides, parent, false);
        return new UpcomingRideViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UpcomingRideViewHolder holder, int position) {
        // Nothing checks the bounds here, and every nested getter below must return non-null, or
        // binding throws.
        UpcomingAPIModel.Upcomming model = upcomingRides.get(position);
        Ride fareDetail = model.getRide();
        // Types 1, 2 and 3 set both the badge background and its label. Any other type leaves a
        // recycled row showing the previous ride's badge.
        switch (fareDetail.getType()) {
            case 1:
                holder.binding.tvTripType.setBackgroundResource(R.drawable.shape_rec_round_blue_bg);
                holder.binding.tvTripType.setText(R.string.trip_type_normal);
                break;
            case 2:
                holder.binding.tvTripType.setBackgroundResource(R.drawable.shape_rec_round_green_bg);
                holder.binding.tvTripType.setText(R.string.trip_type_rental);
                break;
            case 3:
                holder.binding.tvTripType.setBackgroundResource(R.drawable.shape_rect_round_purple);
                holder.binding.tvTripType.setText(R.string.trip_type_corporate);
                break;
        }
        // The colors are set again on every bind, so a recycled row always ends up with the
        // primary color.
        holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        holder.binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        holder.binding.tvDateTime.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        holder.binding.tvTripId.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // The amount is the ride's total fare, formatted with the currency symbol and placement
        // captured in the constructor.
        holder.binding.tvAmount.setText(NumberFormatUtils.formatNumber(isCurrencyLeft, fareDetail.getFare().getTotalFare(), currencyCode));
        // The text is built as date, space, the "at" string, space, then time. Both parts come
        // from the same request timestamp, formatted in UTC with the patterns "EEE, MMM dd" and
        // "hh:mm aa".
        holder.binding.tvDateTime.setText(MessageFormat.format("{0}{1}{2}{3}{4}", TimeUtils.formatUtcDate(fareDetail.getRequest_time().longValue(), "EEE, MMM dd"), context.getString(R.string.space), context.getString(R.string.at), context.getString(R.string.space), TimeUtils.formatUtcDate(fareDetail.getRequest_time().longValue(), "hh:mm aa")));
        // The trip number is shown with a "#" in front of it.
        holder.binding.tvTripId.setText(MessageFormat.format("{0}{1}", "#", fareDetail.getTripNumber()));
        holder.binding.tvPickUpLocation.setText(fareDetail.getLocation().getOrigin().getLocation());
        holder.binding.tvDropOffLocation.setText(fareDetail.getLocation().getDestination().getLocation());
        // The first and last names are joined with the space string resource.
        holder.binding.tvName.setText(MessageFormat.format("{0}{1}{2}", model.getUser().getFirstName(), context.getString(R.string.space), model.getUser().getLastName()));
    }

    /**
     * On ride click.
     *
     * @param riderView the rider view
     * @param position  the position
     * @param fareModel the fare model
     * @param user      the user
     */
    protected abstract void onRideClick(View riderView, int position, Ride fareModel, UpcomingAPIModel.Upcomming.User user);


    /**
     * The type Upcoming ride view holder.
     */
    class UpcomingRideViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Binding.
         */
        AbstractTripItemBinding binding;

        /**
         * Instantiates a new Upcoming ride view holder.
         *
         * @param binding the binding
         */
        UpcomingRideViewHolder(AbstractTripItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the main container is clickable. The listener is attached once, when the holder
            // is created.
            binding.linMain.setOnClickListener(new UpcomingRideClickListener(this, UpcomingRidesAdapter.this));
        }

    }
}
