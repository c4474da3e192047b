/*
 * Shows subscription plans as selectable cards, with ride and day counts given as numbers where -1
 * means unlimited. SubscriptionClickListener moves the single checked flag and selectedPosition,
 * then calls the subclass's bindSubscription. getSelectedId reports the checked plan by reading
 * the flags. bind sets the commission text in two steps: first the limited-plan message, which is
 * then overwritten when rides and days are both unlimited.
 */
package app.driver.adapters;

import static app.databinding.StringRes.*;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ColorRes;
import app.databinding2.SubscriptionItemBinding;

import com.telteren.bookingnormal.ui.models.SubscriptionListAPIModel;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.NumberFormatUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class SubscriptionAdapter
        extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

    /**
     * Index of the plan currently marked checked, changed only by SubscriptionClickListener; it
     * starts at 0, so the first tap clears row 0.
     */
    int selectedPosition = 0;
    /**
     * The caller's list is kept by reference, so addSubscriptions also changes it.
     */
    ArrayList<SubscriptionListAPIModel.Subscription> subscriptions;
    private int layoutResId;
    private AppCompatActivity activity;
    private String currencySymbol;
    private boolean useFormattedAmount;

    protected SubscriptionAdapter(ArrayList<SubscriptionListAPIModel.Subscription> subscriptions,
                                  int layoutResId, AppCompatActivity activity, AppPreferences appPreferences) {
        this.subscriptions = subscriptions;
        this.layoutResId = layoutResId;
        this.activity = activity;
        useFormattedAmount = appPreferences.isRoundedFare();
        currencySymbol = appPreferences.getCompanyCurrencySymbol();
    }

    @Override
    public int getItemCount() {
        return subscriptions == null ? 0 : subscriptions.size();
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubscriptionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent
                .getContext()), layoutResId, parent, false);
        return new SubscriptionViewHolder(binding);
    }

    /**
     * Appends a page and notifies the inserted range from the old size, so 4 plans plus 3 new ones
     * notify positions 4 to 6.
     */
    public void addSubscriptions(List<SubscriptionListAPIModel.Subscription> jobs) {
        int cnt = subscriptions.size();
        subscriptions.addAll(jobs);
        notifyItemRangeInserted(cnt, jobs.size());
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        // A null list or a stale position leaves the holder unchanged instead of throwing.
        if (subscriptions == null || position < 0 || position >= subscriptions.size())
            return;
        holder.bind(subscriptions.get(position));
    }

    /**
     * Returns the id of the first checked plan, or "-1" when none is checked.
     */
    public String getSelectedId() {
        for (SubscriptionListAPIModel.Subscription subscription : subscriptions)
            if (subscription.isChecked())
                return subscription.getId();

        return "-1";
    }

    public abstract void bindSubscription(SubscriptionListAPIModel.Subscription item);

    class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        SubscriptionItemBinding binding;

        SubscriptionViewHolder(SubscriptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Here the whole row's root view takes the tap.
            binding.getRoot().setOnClickListener(new SubscriptionClickListener(this, SubscriptionAdapter.this));

        }

        public void bind(SubscriptionListAPIModel.Subscription dto) {
            binding.layoutSubscription.setBackgroundColor(ContextCompat.getColor(activity, ColorRes.colorPrimary));
            binding.tvTitle.setText(dto.getSubscriptionTitle());
            binding.tvDescription.setText(dto.getSubscriptionDescription());
            binding.tvPrice.setText(NumberFormatUtils.formatStringNumber(useFormattedAmount, dto.getPlanPrice(), currencySymbol));

            // INVISIBLE keeps the indicator's space, so checked and unchecked cards have the same
            // layout.
            binding.selectedIndicator.setVisibility(dto.isChecked() ? View.VISIBLE : View.INVISIBLE);

            // A count of 5 shows as "5" followed by a space and the no_of_rides text.
            if (dto.getNumberOfRides() == -1) {
                binding.tvRides.setText(unlimited_rides);
            } else {
                binding.tvRides.setText(MessageFormat.format("{0} {1}", dto.getNumberOfRides(),
                        activity.getString(no_of_rides)));
            }

            if (dto.getDurationInDays() == -1) {
                binding.tvDays.setText(unlimited_days);
            } else {
                binding.tvDays.setText(MessageFormat.format("{0} {1}", dto.getDurationInDays(),
                        activity.getString(no_of_days)));
            }

            // Sets the default text for plans with limits. Only a null commission counts as
            // missing, so an empty string is still passed on to the message.
            if (dto.getPriceType() == 1) {
                binding.tvCommission.setText(activity.getString(subscription_charge_after_message,
                        dto.getCommission() == null
                                ? activity.getString(fixed_amount_of_percentage)
                                : dto.getCommission() + activity.getString(per_of_your_ride)));
            } else {
                // For any price type other than 1, the commission is formatted as a currency
                // amount with the rounding flag and the currency symbol.
                binding.tvCommission.setText(activity.getString(subscription_charge_after_message,
                        dto.getCommission() == null ? activity.getString(fixed_amount)
                                : NumberFormatUtils.formatStringNumber(useFormattedAmount,
                                dto.getCommission(), currencySymbol)));
            }

            // Unlimited rides and days: the commission applies from the first ride.
            if (dto.getNumberOfRides() == -1 && dto.getDurationInDays() == -1) {
                // Overwrites the text set above, using subscription_charge_message with the same
                // value rules.
                if (dto.getPriceType() == 1) {
                    binding.tvCommission.setText(activity.getString(subscription_charge_message,
                            dto.getCommission() == null
                                    ? activity.getString(fixed_amount_of_percentage)
                                    : dto.getCommission() + activity.getString(per_of_your_ride)));
                } else {
                    binding.tvCommission.setText(activity.getString(subscription_charge_message,
                            dto.getCommission() == null ? activity.getString(fixed_amount)
                                    : NumberFormatUtils.formatStringNumber(useFormattedAmount,
                                    dto.getCommission(), currencySymbol)));
                }
            }
        }
    }
}
