/*
 * Keeps its own list of service types, replaced wholesale by setItems, and shows each as a title
 * and a checkbox that is ticked when isActive equals "Y", ignoring case. The row and its checkbox
 * share one ServiceTypeClickListener per holder. getActiveServiceTypes builds the comma-separated
 * id list from the same "Y" test, and restoreSelection flips one item's flag and redraws that row.
 */
package app.driver.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutIds;
import app.databinding2.RawItemServiceTypeBinding;

import com.telteren.bookingnormal.ui.models.ServiceTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's service types, each switched on or off by a tap (default ones stay on). After a
 * toggle the ids of the active ones go to onServiceTypeToggled; restoreSelection undoes it.
 */
public abstract class ServiceTypeAdapter extends RecyclerView.Adapter<ServiceTypeAdapter.ServiceTypeViewHolder> {
    final List<ServiceTypeModel.ServiceType> serviceTypes = new ArrayList<>();

    public void setItems(List<ServiceTypeModel.ServiceType> list) {
        serviceTypes.clear();
        // Items are copied into the adapter's own list, so a null argument simply leaves it empty.
        if (list != null) serviceTypes.addAll(list);
        notifyDataSetChanged();
    }

    /** Flips the row at index back, undoing the toggle the server did not take. */
    public void restoreSelection(int index) {
        // Out-of-range indexes, including -1, are ignored.
        if (index < 0 || index >= serviceTypes.size()) return;
        ServiceTypeModel.ServiceType type = serviceTypes.get(index);
        // Any value other than a case-insensitive "Y", null included, becomes "Y"; for example,
        // "y" becomes "N" and "N" becomes "Y".
        type.setIsActive("Y".equalsIgnoreCase(type.getIsActive()) ? "N" : "Y");
        notifyItemChanged(index);
    }

    public String getActiveServiceTypes() {
        List<String> ids = new ArrayList<>();
        for (ServiceTypeModel.ServiceType type : serviceTypes) {
            if ("Y".equalsIgnoreCase(type.getIsActive())) ids.add(type.getId());
        }
        // Ids keep list order: active ids 3 and 7 give "3,7".
        return TextUtils.join(",", ids);
    }

    @Override
    public int getItemCount() {
        return serviceTypes.size();
    }

    @Override
    public ServiceTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceTypeViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.raw_item_service_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceTypeViewHolder holder, int position) {
        holder.binding.tvTitle.setText(serviceTypes.get(position).getTitle());
        // The checkbox state is reset on every bind, since a recycled holder still shows the
        // previous row's tick.
        holder.binding.checkbox.setChecked("Y".equalsIgnoreCase(serviceTypes.get(position).getIsActive()));
    }

    public abstract void onServiceTypeToggled(int position, String activeServiceTypes);

    class ServiceTypeViewHolder extends RecyclerView.ViewHolder {
        final RawItemServiceTypeBinding binding;

        ServiceTypeViewHolder(RawItemServiceTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ServiceTypeClickListener listener = new ServiceTypeClickListener(this, ServiceTypeAdapter.this);
            binding.getRoot().setOnClickListener(listener);
            binding.checkbox.setOnClickListener(listener);
        }
    }
}
