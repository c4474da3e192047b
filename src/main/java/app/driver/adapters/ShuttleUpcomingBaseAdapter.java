/*
 * Lists shuttle trips in a RecyclerView using the raw_item_shuttle_my_trip_past row layout.
 * addItems appends to the adapter's own list and announces only the new range. onBindViewHolder
 * writes the route name, formatted start time, and the pickup and dropoff addresses, and a tap on
 * a row passes that trip to onItemSelected.
 */
package app.driver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutIds;
import app.databinding2.RawItemShuttleMyTripPastBinding;

import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;
import com.telteren.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's past shuttle trips: route, start time and from/to. A tap goes to onItemSelected.
 */
public abstract class ShuttleUpcomingBaseAdapter extends RecyclerView.Adapter<ShuttleUpcomingBaseAdapter.TripViewHolder> {
    final List<ShuttleUpcomingAPIModel.Trip> trips = new ArrayList<>();
    private final Context context;

    protected ShuttleUpcomingBaseAdapter(Context context) {
        this.context = context;
    }

    public abstract void onItemSelected(ShuttleUpcomingAPIModel.Trip item);

    public void addItems(List<ShuttleUpcomingAPIModel.Trip> list) {
        if (list == null || list.isEmpty()) return;
        // The old size marks the start of the new range: 5 trips plus 3 new announces positions 5
        // to 7.
        int start = trips.size();
        trips.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TripViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.raw_item_shuttle_my_trip_past, parent, false));
    }

    @Override
    public void onBindViewHolder(TripViewHolder holder, int position) {
        ShuttleUpcomingAPIModel.Trip trip = trips.get(position);
        holder.binding.tvTitle.setText(trip.getRouteName());
        holder.binding.tvTime.setText(TimeUtils.formatTimestamp(trip.getStartTime(), "dd MMM yyyy, h:mm aa"));
        // The addresses are joined with " - " by string concatenation, so a null address shows as
        // the text null.
        holder.binding.tvDescription.setText(trip.getPickupAddress() + " - " + trip.getDropoffAddress());
    }

    class TripViewHolder extends RecyclerView.ViewHolder {
        final RawItemShuttleMyTripPastBinding binding;

        TripViewHolder(RawItemShuttleMyTripPastBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                // The trip is looked up at the current adapter position when tapped, and
                // NO_POSITION is ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) onItemSelected(trips.get(getAdapterPosition()));
            });
        }
    }
}
