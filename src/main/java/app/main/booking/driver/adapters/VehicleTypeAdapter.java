/*
 * Lists vehicle types with a check box each and keeps the checked ids in a list that the caller
 * supplies. setItems loads a list and seeds the selection. A tap on a row or on its box flips that
 * row's id, rebinds the row and reports the whole selection joined by commas. Check state is never
 * read back from the views; onBindViewHolder always derives it from selectedIds.
 */
package app.main.booking.driver.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RawItemServiceTypeBinding;

import com.telteren.bookingnormal.ui.models.VehicleTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select list of vehicle types. selectedIds holds the checked ids; each toggle reports them
 * joined by commas to onItemSelected.
 */
public abstract class VehicleTypeAdapter extends RecyclerView.Adapter<VehicleTypeAdapter.Holder> {
    /**
     * Shared with the caller: setItems and clearSelection empty the very list passed to the
     * constructor.
     */
    private final ArrayList<String> selectedIds;
    private final List<VehicleTypeModel.VehicleType> items = new ArrayList<>();
    private final int layoutId;

    protected VehicleTypeAdapter(ArrayList<String> selectedIds, int layoutId) {
        this.selectedIds = selectedIds;
        this.layoutId = layoutId;
    }

    /** Replaces the list; the types the server marks selected start checked. */
    public void setItems(List<VehicleTypeModel.VehicleType> list) {
        items.clear();
        items.addAll(list);
        // The old selection is dropped, so only items flagged "Y" (any case) in the new list start
        // checked.
        selectedIds.clear();
        for (VehicleTypeModel.VehicleType type : list) {
            if ("Y".equalsIgnoreCase(type.getIsSelected())) selectedIds.add(type.getId());
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Only the checks change; the items stay, and onItemSelected is not called from here.
        selectedIds.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.tvTitle.setText(items.get(position).getTitle());
        holder.binding.checkbox.setChecked(selectedIds.contains(items.get(position).getId()));
    }

    public abstract void onItemSelected(String selectedIds);

    public class Holder extends RecyclerView.ViewHolder {
        final RawItemServiceTypeBinding binding;

        Holder(RawItemServiceTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> toggle());
            binding.checkbox.setOnClickListener(v -> toggle());
        }

        private void toggle() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            String id = items.get(position).getId();
            // remove returns false when the id was absent, which makes this a toggle. With
            // ["3","7"], a tap on 7 leaves ["3"]; a tap on 5 gives ["3","5"] and reports "3,5".
            if (!selectedIds.remove(id)) selectedIds.add(id);
            // Rebinding from selectedIds keeps the box in step even when the tap landed on the row
            // rather than on the box.
            notifyItemChanged(position);
            onItemSelected(TextUtils.join(",", selectedIds));
        }
    }
}
