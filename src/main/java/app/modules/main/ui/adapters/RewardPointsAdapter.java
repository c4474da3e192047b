/*
 * Shows the redeem history page by page, with a null entry at the end standing for the loading
 * row. Callers show the footer while a page loads and hide it before adding the page, because
 * addItems appends after whatever is last, footer included. getItemViewType maps null to 1 and a
 * real item to 0. That choice picks the layout and tells onBindViewHolder which rows to skip.
 */
package app.modules.main.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding2.RewardItemBinding;

import com.telteren.bookingnormal.ui.models.RewardRedeemHistoryModel;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged redeem history: points redeemed and the value they brought; a trailing null entry is the
 * loading footer.
 */
public class RewardPointsAdapter extends RecyclerView.Adapter<RewardPointsAdapter.Holder> {
    private final Context context;
    /**
     * Read on every bind for the rounding flag and the currency symbol.
     */
    private final AppPreferences preferences;
    private final List<RewardRedeemHistoryModel> items = new ArrayList<>();

    public RewardPointsAdapter(Context context) {
        this.context = context;
        this.preferences = new AppPreferences(context);
    }

    public void addItems(List<RewardRedeemHistoryModel> list) {
        int start = items.size();
        items.addAll(list);
        // With 20 items loaded, a page of 10 is announced as positions 20 to 29.
        notifyItemRangeInserted(start, list.size());
    }

    public void showLoadingFooter() {
        items.add(null);
        notifyItemInserted(items.size() - 1);
    }

    public void hideLoadingFooter() {
        int last = items.size() - 1;
        // Removes the last entry only when it is the footer, so a second call or an empty list
        // does nothing.
        if (last >= 0 && items.get(last) == null) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context),
                viewType == 1 ? LayoutIds.raw_item_content_progress : LayoutIds.raw_item_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RewardRedeemHistoryModel item = items.get(position);
        if (item == null) return;
        // The cast holds because only type 0 rows, inflated from the reward item layout, get past
        // the null check.
        RewardItemBinding binding = (RewardItemBinding) holder.binding;
        binding.tvRewardValue.setText(context.getString(StringRes._points, item.getRedeemPoint()));
        binding.tvWonText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), item.getRedeemValue(), preferences.getCompanyCurrencySymbol()));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
