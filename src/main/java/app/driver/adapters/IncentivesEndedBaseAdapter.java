/*
 * Backs a RecyclerView with a caller-supplied list of ended incentives. addItems appends and
 * announces only the new range, clearItems empties the list and refreshes everything, and
 * onBindViewHolder builds each row's text from the item and the shared AppPreferences. The
 * constructor keeps the given list itself rather than a copy, so caller and adapter share it, and
 * changes made outside must be followed by a notify call.
 */
package app.driver.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding2.RawItemIncentivesEndedBinding;

import com.telteren.bookingnormal.ui.models.IncentivesEndedAPIModel;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ended incentives: the title and, per target, the trips required and the reward. A tap on a row
 * goes to onItemSelected.
 */
public abstract class IncentivesEndedBaseAdapter extends RecyclerView.Adapter<IncentivesEndedBaseAdapter.IncentiveViewHolder> {
    /**
     * Package-visible so the view holder's click handler can look up the tapped item. It must be
     * mutable, since addItems and clearItems change it in place.
     */
    final List<IncentivesEndedAPIModel.IncentiveList> items;
    private final int layoutId;
    private final Activity activity;
    private final AppPreferences preferences;

    protected IncentivesEndedBaseAdapter(List<IncentivesEndedAPIModel.IncentiveList> items, int layoutId, Activity activity, AppPreferences preferences) {
        this.items = items;
        this.layoutId = layoutId;
        this.activity = activity;
        this.preferences = preferences;
    }

    public abstract void onItemSelected(IncentivesEndedAPIModel.IncentiveList item);

    public void addItems(List<IncentivesEndedAPIModel.IncentiveList> list) {
        if (list == null || list.isEmpty()) return;
        // The old size is where the new rows begin: with 3 items and 2 added, positions 3 and 4
        // are announced as inserted.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public IncentiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IncentiveViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(IncentiveViewHolder holder, int position) {
        IncentivesEndedAPIModel.IncentiveList item = items.get(position);
        holder.binding.tvTitle.setText(item.getTitle());
        List<String> lines = new ArrayList<>();
        // A null target list gives an empty description rather than an error. Each target adds one
        // line of trips required and formatted reward, so two targets yield two lines joined by a
        // newline.
        if (item.getTargetList() != null) {
            for (IncentivesEndedAPIModel.Target target : item.getTargetList()) {
                lines.add(activity.getString(R.string._trips, String.valueOf(target.getTripRequired())) + ": "
                        + NumberFormatUtils.formatNumber(preferences.isRoundedFare(), target.getRewardValue(), preferences.getCompanyCurrencySymbol()));
            }
        }
        holder.binding.tvDescription.setText(TextUtils.join("\n", lines));
    }

    class IncentiveViewHolder extends RecyclerView.ViewHolder {
        final RawItemIncentivesEndedBinding binding;

        IncentiveViewHolder(RawItemIncentivesEndedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                // The position is re-read at tap time, and NO_POSITION (a row removed or data
                // reset but not yet laid out) is ignored, so items.get is never called with it.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) onItemSelected(items.get(getAdapterPosition()));
            });
        }
    }
}
