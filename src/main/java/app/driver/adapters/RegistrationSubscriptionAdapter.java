/*
 * Shows subscription plans for registration as selectable cards and builds each card's price,
 * ride, day and commission text. Only one plan is meant to be checked at a time.
 * RegistrationClickListener keeps this in step by changing the plans' checked flags and
 * selectedPosition, then calls the subclass's bindSubscription with the new choice. getSelectedId
 * reads the checked flags, not selectedPosition, to report the choice. In the plan data, the
 * string "-1" for rides or days means unlimited, and it picks both the label and the commission
 * message.
 */
package app.driver.adapters;

import static app.databinding.StringRes.*;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ColorRes;
import app.databinding2.SubscriptionItemBinding;

import com.telteren.bookingnormal.ui.models.RegistrationSubscriptionListAPIModel;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.NumberFormatUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;

public abstract class RegistrationSubscriptionAdapter
        extends RecyclerView.Adapter<RegistrationSubscriptionAdapter.RegistrationViewHolder> {

    /**
     * Index of the plan currently marked checked, changed only by RegistrationClickListener. It
     * must be a valid index whenever a row is tapped.
     */
    int selectedPosition = 0;
    /**
     * Holds the caller's list itself, not a copy, so addSubscriptions also grows the caller's
     * list.
     */
    ArrayList<RegistrationSubscriptionListAPIModel.Subscription> subscriptions;
    /**
     * Every row is inflated from this layout, which must produce a SubscriptionItemBinding.
     */
    private int layoutResId;
    private AppCompatActivity activity;
    private String currencySymbol;
    private boolean useFormattedAmount;
    protected RegistrationSubscriptionAdapter(ArrayList<RegistrationSubscriptionListAPIModel.Subscription> subscriptions,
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
    public RegistrationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubscriptionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent
                .getContext()), layoutResId, parent, false);
        return new RegistrationViewHolder(binding);
    }

    /**
     * Appends a page and notifies the new range from the old size, so 3 plans plus 2 new ones
     * notify positions 3 and 4. This throws if the adapter was built with a null list.
     */
    public void addSubscriptions(List<RegistrationSubscriptionListAPIModel.Subscription> jobs) {
        int cnt = subscriptions.size();
        subscriptions.addAll(jobs);
        notifyItemRangeInserted(cnt, jobs.size());
    }

    @Override
    public void onBindViewHolder(RegistrationViewHolder holder, int position) {
        // A null list or an out-of-range position leaves the holder as it was, instead of
        // throwing.
        if (subscriptions == null || position < 0 || position >= subscriptions.size())
            return;
        holder.bind(subscriptions.get(position));
    }

    /**
     * Returns the id of the first checked plan, so flags set before any tap count too. It returns
     * "-1" when no plan is checked.
     */
    public String getSelectedId() {
        for (RegistrationSubscriptionListAPIModel.Subscription subscription : subscriptions)
            if (subscription.isChecked())
                return subscription.getId();

        return "-1";
    }

    public abstract void bindSubscription(RegistrationSubscriptionListAPIModel.Subscription item);

    class RegistrationViewHolder extends RecyclerView.ViewHolder {
        SubscriptionItemBinding binding;

        RegistrationViewHolder(SubscriptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Taps are taken on layoutSubscription, not on the row's root view.
            binding.layoutSubscription.setOnClickListener(new RegistrationClickListener(this, RegistrationSubscriptionAdapter.this));

        }

        public void bind(RegistrationSubscriptionListAPIModel.Subscription dto) {
            // Every card gets the same background; only selectedIndicator shows the selection, and
            // INVISIBLE keeps its space so cards do not shift in size.
            binding.layoutSubscription.setBackgroundColor(ContextCompat.getColor(activity, ColorRes.colorPrimary));
            binding.tvTitle.setText(dto.getSubscriptionTitle());
            binding.tvDescription.setText(dto.getSubscriptionDescription());
            binding.tvPrice.setText(NumberFormatUtils.formatStringNumber(useFormattedAmount, dto.getPlanPrice(), currencySymbol));
            binding.selectedIndicator.setVisibility(dto.isChecked() ? View.VISIBLE : View.INVISIBLE);

            // The "-1" literal is on the left, so a null ride count falls through to the formatted
            // branch instead of throwing. A count of "10" shows as "10" followed by a space and
            // the no_of_rides text.
            if ("-1".equalsIgnoreCase(dto.getNumberOfRides())) {
                binding.tvRides.setText(unlimited_rides);
            } else {
                binding.tvRides.setText(MessageFormat.format("{0} {1}", dto.getNumberOfRides(),
                        activity.getString(no_of_rides)));
            }

            if ("-1".equalsIgnoreCase(dto.getDurationInDays())) {
                binding.tvDays.setText(unlimited_days);
            } else {
                binding.tvDays.setText(MessageFormat.format("{0} {1}", dto.getDurationInDays(),
                        activity.getString(no_of_days)));
            }

            // With no per-service commission list, one message is built from the plan's own
            // values. When both rides and days are "-1", it uses subscription_charge_message;
            // otherwise it uses subscription_charge_after_message.
            if (dto.getCommissionPricingList() == null || dto.getCommissionPricingList().isEmpty()) {
                if ("-1".equalsIgnoreCase(dto.getNumberOfRides()) && "-1".equalsIgnoreCase(dto.getDurationInDays())) {
                    // Price type 1 adds the per_of_your_ride text to the commission value, and an
                    // empty value uses the fixed_amount_of_percentage text instead. Any other type
                    // formats the value as a currency amount, and an empty value uses the
                    // fixed_amount text.
                    if (dto.getPriceType() == 1) {
                        binding.tvCommission.setText(activity.getString(subscription_charge_message,
                                TextUtils.isEmpty(dto.getCommissionValue())
                                        ? activity.getString(fixed_amount_of_percentage)
                                        : dto.getCommissionValue() + activity.getString(per_of_your_ride)));
                    } else {
                        binding.tvCommission.setText(activity.getString(subscription_charge_message,
                                TextUtils.isEmpty(dto.getCommissionValue()) ? activity.getString(fixed_amount)
                                        : NumberFormatUtils.formatStringNumber(useFormattedAmount,
                                        dto.getCommissionValue(), currencySymbol)));
                    }
                } else {
                    // This branch uses the same value rules as above, but with
                    // subscription_charge_after_message, because rides or days are limited.
                    if (dto.getPriceType() == 1) {
                        binding.tvCommission.setText(activity.getString(subscription_charge_after_message,
                                TextUtils.isEmpty(dto.getCommissionValue())
                                        ? activity.getString(fixed_amount_of_percentage)
                                        : dto.getCommissionValue() + activity.getString(per_of_your_ride)));
                    } else {
                        binding.tvCommission.setText(activity.getString(subscription_charge_after_message,
                                TextUtils.isEmpty(dto.getCommissionValue()) ? activity.getString(fixed_amount)
                                        : NumberFormatUtils.formatStringNumber(useFormattedAmount,
                                        dto.getCommissionValue(), currencySymbol)));
                    }
                }
            } else {
                // Builds one block of text with one paragraph per commission entry. The isEmpty
                // check skips the blank-line separator before the first paragraph only.
                StringBuilder commissions = new StringBuilder();
                for (RegistrationSubscriptionListAPIModel.Subscription.CommissionPricing prc : dto.getCommissionPricingList()) {
                    if (!commissions.toString().isEmpty())
                        commissions.append("\n\n");
                    // The unlimited test depends only on the plan, so every entry in one plan
                    // takes the same message branch.
                    if ("-1".equalsIgnoreCase(dto.getNumberOfRides()) && "-1".equalsIgnoreCase(dto.getDurationInDays())) {
                        // Service types 1, 2, 5 and 8 get a label before their message; any other
                        // code gets the message with no label.
                        switch (prc.getServiceType()) {
                            case 1:
                                commissions.append(activity.getString(for_taxi));
                                break;
                            case 2:
                                commissions.append(activity.getString(for_rental));
                                break;
                            case 5:
                                commissions.append(activity.getString(for_outstation));
                                break;
                            case 8:
                                commissions.append(activity.getString(for_parcel));
                                break;
                        }

                        // Each entry follows the same rules as the plan-level case, but reads its
                        // own price type and commission value.
                        if (prc.getPriceType() == 1) {
                            commissions.append(activity.getString(subscription_charge_message,
                                    TextUtils.isEmpty(prc.getCommissionValue())
                                            ? activity.getString(fixed_amount_of_percentage)
                                            : prc.getCommissionValue() + activity.getString(per_of_your_ride)));
                        } else {
                            commissions.append(activity.getString(subscription_charge_message,
                                    TextUtils.isEmpty(prc.getCommissionValue()) ? activity.getString(fixed_amount)
                                            : NumberFormatUtils.formatStringNumber(useFormattedAmount,
                                            prc.getCommissionValue(), currencySymbol)));
                        }
                    } else {
                        if (prc.getPriceType() == 1) {
                            commissions.append(activity.getString(subscription_charge_after_message,
                                    TextUtils.isEmpty(prc.getCommissionValue())
                                            ? activity.getString(fixed_amount_of_percentage)
                                            : prc.getCommissionValue() + activity.getString(per_of_your_ride)));
                        } else {
                            commissions.append(activity.getString(subscription_charge_after_message,
                                    TextUtils.isEmpty(prc.getCommissionValue()) ? activity.getString(fixed_amount)
                                            : NumberFormatUtils.formatStringNumber(useFormattedAmount,
                                            prc.getCommissionValue(), currencySymbol)));
                        }
                    }
                }

                // Replaces the commission text with the joined paragraphs for this plan.
                binding.tvCommission.setText(commissions.toString());
            }
        }
    }
}
