/*
 * Shows the driver's upcoming shuttle trips as a growing list; each addTrips call appends a page
 * and announces only the inserted range. A row shows the route name, start time, stop and
 * passenger counts and both addresses. A tap on the row or on tvStart calls openTripDetail, and a
 * tap on tvRoute calls openRouteStops; subclasses implement both.
 */
package app.mobile.driver.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutIds;
import app.databinding2.TripItemBaseBinding;

import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;
import com.telteren.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's upcoming shuttle trips. A tap on the row opens the trip detail, tvRoute opens the
 * route stops.
 */
public abstract class TripBaseAdapter extends RecyclerView.Adapter<TripBaseAdapter.TripViewHolder> {
    /**
     * Trips are only ever appended; nothing here removes or replaces them.
     */
    final List<ShuttleUpcomingAPIModel.Trip> trips = new ArrayList<>();
    private final Activity activity;

    protected TripBaseAdapter(Activity activity) {
        this.activity = activity;
    }

    public abstract void openTripDetail(ShuttleUpcomingAPIModel.Trip item);

    public abstract void openRouteStops(ShuttleUpcomingAPIModel.Trip trip);

    public void addTrips(List<ShuttleUpcomingAPIModel.Trip> list) {
        // A null or empty page is ignored, so no empty range is announced.
        if (list == null || list.isEmpty()) return;
        int start = trips.size();
        trips.addAll(list);
        // The range starts at the old size: with 10 trips, a page of 5 fills positions 10 to 14.
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout is always inflated with the activity's inflater, whatever the
        // viewType.
        return new TripViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.raw_item_shuttle_my_trip_upcoming, parent, false));
    }

    @Override
    public void onBindViewHolder(TripViewHolder holder, int position) {
        ShuttleUpcomingAPIModel.Trip trip = trips.get(position);
        holder.binding.tvTitle.setText(trip.getRouteName());
        // The start time goes through TimeUtils with a pattern of two-digit day, short month name,
        // year and 12-hour clock with marker.
        holder.binding.tvTime.setText(TimeUtils.formatTimestamp(trip.getStartTime(), "dd MMM yyyy, h:mm aa"));
        holder.binding.tvStopsCount.setText(String.valueOf(trip.getTotalStops()));
        holder.binding.tvSeats.setText(String.valueOf(trip.getTotalPassengers()));
        holder.binding.tvSourceLocation.setText(trip.getPickupAddress());
        holder.binding.tvDestinationLocation.setText(trip.getDropoffAddress());
    }

    class TripViewHolder extends RecyclerView.ViewHolder {
        final TripItemBaseBinding binding;

        TripViewHolder(TripItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                // A click that arrives while the row has no adapter position is dropped, so trips
                // is never read at NO_POSITION.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) openTripDetail(trips.get(getAdapterPosition()));
            });
            binding.tvStart.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) openTripDetail(trips.get(getAdapterPosition()));
            });
            binding.tvRoute.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) openRouteStops(trips.get(getAdapterPosition()));
            });
        }
    }
}
