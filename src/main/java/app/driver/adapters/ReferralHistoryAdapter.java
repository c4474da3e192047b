/*
 * Shows a paged list of referral entries in a RecyclerView, where a null entry in items stands for
 * a loading row kept at the end. Callers add a page with addItems and show or hide the loading row
 * with addLoadingItem and removeLoadingItem; each of these updates items and then sends the
 * matching insert or remove notice. getItemViewType turns null into the progress view type, and
 * onCreateViewHolder then inflates the progress layout instead of the referral layout.
 * onBindViewHolder fills only referral rows, with name, phone, image and referral date, because
 * progress holders carry no binding.
 */
package app.driver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutIds;
import app.databinding2.ProgressItemBinding;
import app.databinding2.ReferHistoryItemBinding;

import com.telteren.bookingnormal.ui.models.ReferralHistoryModel;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;

public abstract class ReferralHistoryAdapter
        extends RecyclerView.Adapter<ReferralHistoryAdapter.ReferralViewHolder> {

    /**
     * Internal view type codes; getItemViewType returns them and onCreateViewHolder compares
     * against them, so the two values must differ.
     */
    private final int progressViewType = 1;
    private final int itemViewType = 2;
    /**
     * Created empty in the constructor and grown only by the methods below; a null element marks
     * the loading row.
     */
    ArrayList<ReferralHistoryModel> items;
    private String currencySymbol;
    private Context context;
    /**
     * This flag and currencySymbol are copied from preferences once at construction, so a
     * preference that changes later does not reach an adapter that already exists.
     */
    private boolean useFormattedAmount;

    protected ReferralHistoryAdapter(Context context, AppPreferences appPreferences) {
        this.context = context;
        items = new ArrayList<>();
        useFormattedAmount = appPreferences.isRoundedFare();
        currencySymbol = appPreferences.getCompanyCurrencySymbol();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // A null entry stands for the loading row at the end of the list.
    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? progressViewType : itemViewType;
    }

    /**
     * Appends the page and announces the inserted range from the old size, so 10 existing rows
     * plus 5 new ones notify positions 10 to 14. If the loading entry is still present, the new
     * rows land after it.
     */
    public void addItems(List<ReferralHistoryModel> jobs) {
        int cnt = items.size();
        items.addAll(jobs);
        notifyItemRangeInserted(cnt, jobs.size());
    }

    /**
     * Each call appends its own null, so two calls give two loading rows, and removeLoadingItem
     * takes away only the last one.
     */
    public void addLoadingItem() {
        items.add(null);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public ReferralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == progressViewType) {
            ProgressItemBinding progressItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent
                    .getContext()), LayoutIds.raw_item_content_progress, parent, false);
            return new ReferralViewHolder(progressItemBinding);
        } else {
            ReferHistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    LayoutIds.raw_item_refer_history, parent, false);
            return new ReferralViewHolder(binding);
        }
    }

    /**
     * Removes the last entry only when it is the loading null, so real rows are never dropped.
     * After the removal, items.size() equals the old last index: a size of 6 drops index 5, leaves
     * 5 rows and notifies position 5.
     */
    public void removeLoadingItem() {
        if (items.isEmpty()) {
            return;
        }
        if (items.get(items.size() - 1) == null) {
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
        }
    }

    @Override
    public void onBindViewHolder(ReferralViewHolder holder, int position) {
        // Progress holders are built without a referral binding, so this stops the loading row
        // from being bound as a referral.
        if (holder.binding == null) {
            return;
        }
        holder.bind(items.get(position));
    }

    public abstract void bindItem(ReferralHistoryModel item);

    /**
     * Holds either a referral row or a progress row; only the referral constructor sets binding,
     * and onBindViewHolder relies on a null binding to spot progress rows.
     */
    class ReferralViewHolder extends RecyclerView.ViewHolder {
        ReferHistoryItemBinding binding;

        ReferralViewHolder(ReferHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener keeps this holder and the outer adapter, so it can read the holder's
            // current position when the row is tapped.
            binding.getRoot().setOnClickListener(new ReferralClickListener(this, ReferralHistoryAdapter.this));

        }

        /**
         * Loads the image through Glide with the adapter's context. getReferDate() must not be
         * null, since longValue() on null throws. The date is shown as day, short month name and
         * two-digit year.
         */
        public void bind(ReferralHistoryModel dto) {
            binding.tvUserName.setText(dto.getUserName());
            binding.tvPhoneNo.setText(dto.getPhoneNo());
            ImageLoader.loadUserImage(Glide.with(context), dto.getUserImage(), binding.ivUserImage);
            binding.tvReferDate.setText(TimeUtils.formatTimestamp(dto.getReferDate().longValue(), "dd MMM yy"));
        }

        ReferralViewHolder(ProgressItemBinding binding) {
            super(binding.getRoot());
        }
    }
}
