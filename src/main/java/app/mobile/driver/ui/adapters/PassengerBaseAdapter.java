/*
 * Lists one stop's passengers and tracks the checked bookings as a set of booking ids.
 * setPassengers loads the list and pre-checks those already picked, and selectAll checks or clears
 * every row. A tap on a box updates the set before telling the subclass. getSelectedIds hands the
 * set on as one comma-joined string; subclasses supply the row layout and handle calls and checks.
 */
package app.mobile.driver.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RowShuttleItemPassengerBinding;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A stop's passengers, each with a check box (checked at first when already picked) and a call
 * button. getSelectedIds gives the checked booking ids joined by commas.
 */
public abstract class PassengerBaseAdapter extends RecyclerView.Adapter<PassengerBaseAdapter.PassengerViewHolder> {
    /**
     * This is the list given to the constructor, held without copying, so setPassengers clears and
     * refills the caller's list too.
     */
    final List<RouteDetailModel.Stop.User> passengers;
    /**
     * Keyed by booking id rather than position, so a rebind cannot shift checks to other rows. A
     * HashSet keeps each id once.
     */
    final Set<String> selectedIds = new HashSet<>();
    private final int layoutId;

    protected PassengerBaseAdapter(List<RouteDetailModel.Stop.User> passengers, int layoutId) {
        this.passengers = passengers;
        this.layoutId = layoutId;
    }

    public abstract void dialPassenger(RouteDetailModel.Stop.User user);

    public abstract void onPassengerChecked(RouteDetailModel.Stop.User user);

    public void setPassengers(List<RouteDetailModel.Stop.User> list) {
        passengers.clear();
        selectedIds.clear();
        if (list != null) {
            passengers.addAll(list);
            for (RouteDetailModel.Stop.User user : list) {
                if ("Y".equalsIgnoreCase(user.getIsPicked())) selectedIds.add(user.getBookingId());
            }
        }
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        // An empty list never counts as all selected. With 4 passengers, 4 ids give true and 3
        // give false.
        return !passengers.isEmpty() && selectedIds.size() == passengers.size();
    }

    public void selectAll(boolean select) {
        selectedIds.clear();
        if (select) {
            for (RouteDetailModel.Stop.User user : passengers) selectedIds.add(user.getBookingId());
        }
        notifyDataSetChanged();
    }

    public String getSelectedIds() {
        // Ids come out in the set's iteration order, which need not match the row order.
        return TextUtils.join(",", selectedIds);
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PassengerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position) {
        RouteDetailModel.Stop.User user = passengers.get(position);
        // A missing name part becomes an empty string and the extra space is trimmed, so first
        // name "Ann" with no last name shows "Ann".
        holder.binding.tvName.setText(TextUtils.join(" ", new String[]{nonNull(user.getFirstName()), nonNull(user.getLastName())}).trim());
        holder.binding.checkbox.setChecked(selectedIds.contains(user.getBookingId()));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    class PassengerViewHolder extends RecyclerView.ViewHolder {
        final RowShuttleItemPassengerBinding binding;

        PassengerViewHolder(RowShuttleItemPassengerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.ivCall.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) dialPassenger(passengers.get(getAdapterPosition()));
            });
            binding.checkbox.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                RouteDetailModel.Stop.User user = passengers.get(getAdapterPosition());
                // The check box has already flipped when its click listener runs, so isChecked
                // gives the new state. No rebind follows because the view already shows it.
                if (binding.checkbox.isChecked()) selectedIds.add(user.getBookingId());
                else selectedIds.remove(user.getBookingId());
                onPassengerChecked(user);
            });
        }
    }
}
