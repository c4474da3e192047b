/*
 * Shows LanguageModel names as radio buttons with at most one checked. selectedPosition decides
 * the check in onBindViewHolder. A tap on a row or its button updates the position and redraws
 * every row before the subclass's onItemSelected hears the choice. The adapter edits the list
 * passed in through addItems and updateItems.
 */
package app.booking.main.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RowItemChangeLanguageBinding;

import com.telteren.bookingnormal.ui.models.LanguageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-select language list: one row checked at a time; a tap checks it and reports it to
 * onItemSelected.
 */
public abstract class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.Holder> {
    private final Context context;
    private final ArrayList<LanguageModel> items;
    private final int layoutId;
    /**
     * Starts at 0, so the first row is checked until setSelectedPosition is called.
     */
    private int selectedPosition;

    protected SingleSelectAdapter(Context context, ArrayList<LanguageModel> items, int layoutId) {
        this.context = context;
        // The caller's list is stored by reference, so addItems and updateItems change it for the
        // caller too.
        this.items = items;
        this.layoutId = layoutId;
    }

    public void addItems(List<LanguageModel> list) {
        int start = items.size();
        items.addAll(list);
        // Only the new range is announced; for example, 3 existing items plus 2 added notifies
        // positions 3 and 4.
        notifyItemRangeInserted(start, list.size());
    }

    public void updateItems(List<LanguageModel> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh, so the row that was checked before is rebound and unchecked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowItemChangeLanguageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.rbLanguage.setText(items.get(position).getName());
        holder.binding.rbLanguage.setChecked(position == selectedPosition);
    }

    public abstract void onItemSelected(LanguageModel languageModel);

    public class Holder extends RecyclerView.ViewHolder {
        final RowItemChangeLanguageBinding binding;

        Holder(RowItemChangeLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both the radio button and the row call select(), so a tap anywhere on the row
            // selects it.
            binding.rbLanguage.setOnClickListener(v -> select());
            binding.getRoot().setOnClickListener(v -> select());
        }

        private void select() {
            int position = getAdapterPosition();
            // NO_POSITION comes back while the row is being removed or not yet laid out, and then
            // the tap is dropped.
            if (position == RecyclerView.NO_POSITION) return;
            setSelectedPosition(position);
            onItemSelected(items.get(position));
        }
    }
}
