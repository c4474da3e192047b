/*
 * Holds the subscription screen's views: plan title, price, validity, duration, ride and remaining
 * ride counts, cancellation and rejection charges, commission, cash limit, salary and trip type
 * options. It also holds the driver and food plan sections, a no-subscription text and a renew
 * button. Every view is fixed at construction in a public final field, and the included toolbar is
 * exposed through its own nested binding.
 */
package app.driver.booking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class ActivityMySubscriptionBinding extends ViewDataBinding {
    public final CustomButton btnSubscriptionRenew;
    public final LinearLayout layoutDriverPlan;
    public final LinearLayout layoutFoodPlan;
    public final LinearLayout layoutSubscription;
    public final LinearLayout layoutValidity;
    /**
     * This is a nested binding for the included toolbar layout, not a plain view, so its views are
     * reached through that binding's own fields.
     */
    public final ToolbarBinding toolbarLayout;
    public final CustomTextView tvCancellationCharges;
    public final CustomTextView tvCashLimit;
    public final CustomTextView tvCommission;
    public final CustomTextView tvDuration;
    public final CustomTextView tvExtraMessage;
    public final CustomTextView tvNoSubscription;
    public final CustomTextView tvPlanPrice;
    public final CustomTextView tvPlanTitle;
    public final CustomTextView tvRejectionCharges;
    public final CustomTextView tvRemainingRides;
    public final CustomTextView tvRides;
    public final CustomTextView tvSalary;
    public final CustomTextView tvTripTypeOptions;
    public final CustomTextView tvValidity;

    /**
     * The view arguments come in the same alphabetical order as the fields, and each one is stored
     * unchanged.
     */
    protected ActivityMySubscriptionBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnSubscriptionRenew
            , LinearLayout layoutDriverPlan
            , LinearLayout layoutFoodPlan
            , LinearLayout layoutSubscription
            , LinearLayout layoutValidity
            , ToolbarBinding toolbarLayout
            , CustomTextView tvCancellationCharges
            , CustomTextView tvCashLimit
            , CustomTextView tvCommission
            , CustomTextView tvDuration
            , CustomTextView tvExtraMessage
            , CustomTextView tvNoSubscription
            , CustomTextView tvPlanPrice
            , CustomTextView tvPlanTitle
            , CustomTextView tvRejectionCharges
            , CustomTextView tvRemainingRides
            , CustomTextView tvRides
            , CustomTextView tvSalary
            , CustomTextView tvTripTypeOptions
            , CustomTextView tvValidity) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubscriptionRenew = btnSubscriptionRenew;
        this.layoutDriverPlan = layoutDriverPlan;
        this.layoutFoodPlan = layoutFoodPlan;
        this.layoutSubscription = layoutSubscription;
        this.layoutValidity = layoutValidity;
        this.toolbarLayout = toolbarLayout;
        // The toolbar binding is registered as contained right after it is assigned. This way the
        // data binding framework treats it as a child of this binding rather than as an unrelated
        // one.
        setContainedBinding(this.toolbarLayout);
        this.tvCancellationCharges = tvCancellationCharges;
        this.tvCashLimit = tvCashLimit;
        this.tvCommission = tvCommission;
        this.tvDuration = tvDuration;
        this.tvExtraMessage = tvExtraMessage;
        this.tvNoSubscription = tvNoSubscription;
        this.tvPlanPrice = tvPlanPrice;
        this.tvPlanTitle = tvPlanTitle;
        this.tvRejectionCharges = tvRejectionCharges;
        this.tvRemainingRides = tvRemainingRides;
        this.tvRides = tvRides;
        this.tvSalary = tvSalary;
        this.tvTripTypeOptions = tvTripTypeOptions;
        this.tvValidity = tvValidity;
    }
}
