/*
 * Binds a caller-owned list of DialogServiceTypeTypeOptionsModel items to rows inflated from one
 * fixed options layout, each row showing the item's getTitle. The list is read on every bind and
 * every click and is never copied. This class reports no changes to it, so subclasses or callers
 * must notify RecyclerView themselves. Subclasses decide what a selection does.
 */
package app.driver.main.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutIds;
import app.databinding2.TextViewBinding;

import com.telteren.bookingnormal.ui.models.DialogServiceTypeTypeOptionsModel;

import java.util.List;

/**
 * List of service type options, one title per row; a tap reports the option to onOptionSelected.
 */
public abstract class BaseOptionAdapter extends RecyclerView.Adapter<BaseOptionAdapter.Holder> {
    private final List<DialogServiceTypeTypeOptionsModel> options;

    protected BaseOptionAdapter(List<DialogServiceTypeTypeOptionsModel> options) {
        this.options = options;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.raw_item_service_type_options, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.textView.setText(options.get(position).getTitle());
    }

    public abstract void onOptionSelected(DialogServiceTypeTypeOptionsModel option);

    public class Holder extends RecyclerView.ViewHolder {
        final TextViewBinding binding;

        Holder(TextViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                // The position is read at click time, so it follows any changes since binding.
                // NO_POSITION means the holder has no current row, and the callback is then
                // skipped so the list is never indexed with -1.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) onOptionSelected(options.get(getAdapterPosition()));
            });
        }
    }
}
