/*
 * Shows a paged list of rewards, using a null entry in rewards as a loading row at the end.
 * clearRewards, addRewards, addLoadingItem and removeLoadingItem change the list and send the
 * matching notice. getItemViewType and onCreateViewHolder pick the progress or reward layout from
 * that null marker. onBindViewHolder skips progress holders and sets only the reward value, as a
 * currency amount or as points depending on the reward type.
 */
package app.driver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding2.ProgressItemBinding;
import app.databinding2.RewardItemBinding;

import com.telteren.bookingnormal.ui.models.RewardHistoryModel;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardHistoryAdapter
        extends RecyclerView.Adapter<RewardHistoryAdapter.RewardViewHolder> {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; the two
     * values must differ.
     */
    private final int progressViewType = 1;
    private final int itemViewType = 2;
    private List<RewardHistoryModel> rewards;
    private String currencySymbol;
    private Context context;
    private boolean useFormattedAmount;

    public RewardHistoryAdapter(Context context, AppPreferences appPreferences) {
        this.context = context;
        rewards = new ArrayList<>();
        useFormattedAmount = appPreferences.isRoundedFare();
        // Reads the symbol stored under "company_currency_symbol", passing "$" as the fallback,
        // and keeps it for every later bind.
        currencySymbol = appPreferences.getStringOrDefault("company_currency_symbol", "$");
    }

    /**
     * Empties the list, including any loading row, and redraws everything because all positions
     * are gone.
     */
    public void clearRewards() {
        rewards.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the last entry only if it is the loading null. After the removal, the size equals
     * the old last index, so 8 entries notify position 7.
     */
    public void removeLoadingItem() {
        if (rewards.isEmpty())
            return;
        if (rewards.get(rewards.size() - 1) == null) {
            rewards.remove(rewards.size() - 1);
            notifyItemRemoved(rewards.size());
        }
    }

    /**
     * Appends one loading null per call; repeated calls stack several loading rows.
     */
    public void addLoadingItem() {
        rewards.add(null);
        notifyItemInserted(rewards.size() - 1);
    }

    @Override
    public int getItemCount() {
        // rewards is set in the constructor and never replaced, so no null check is needed here.
        return rewards.size();
    }

    // A null entry stands for the loading row at the end of the list.
    @Override
    public int getItemViewType(int position) {
        return rewards.get(position) == null ? progressViewType : itemViewType;
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == progressViewType) {
            ProgressItemBinding progressItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent
                    .getContext()), LayoutIds.raw_item_content_progress, parent, false);
            return new RewardViewHolder(progressItemBinding);
        } else {
            RewardItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    LayoutIds.raw_item_reward, parent, false);
            return new RewardViewHolder(binding);
        }
    }

    /**
     * The parameter hides the field: this.rewards is the adapter's list and rewards is the new
     * page. With 20 rows and a page of 10, positions 20 to 29 are notified.
     */
    public void addRewards(List<RewardHistoryModel> rewards) {
        int cnt = this.rewards.size();
        this.rewards.addAll(rewards);
        notifyItemRangeInserted(cnt, rewards.size());
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        // Progress holders have no reward binding, so the loading row is left as inflated.
        if (holder.binding == null) {
            return;
        }
        RewardHistoryModel item = rewards.get(position);
        // Reward type "A" is an amount; anything else is shown as points.
        if ("A".equals(item.getRewardType())) {
            // The value is turned into a double and formatted with the rounding flag and the
            // currency symbol.
            holder.binding.tvRewardValue.setText(NumberFormatUtils.formatNumber(useFormattedAmount,
                    AppUtils.toDouble(item.getRewardValue()), currencySymbol));
        } else {
            // The raw value string is put into the _points text unchanged.
            holder.binding.tvRewardValue.setText(context.getString(StringRes._points, item.getRewardValue()));
        }
    }

    /**
     * Has one constructor per row kind; the progress constructor leaves binding null, which
     * onBindViewHolder checks.
     */
    class RewardViewHolder extends RecyclerView.ViewHolder {
        RewardItemBinding binding;

        RewardViewHolder(RewardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        RewardViewHolder(ProgressItemBinding binding) {
            super(binding.getRoot());
        }
    }
}
