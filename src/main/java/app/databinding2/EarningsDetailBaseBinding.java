/*
 * Abstract base for an earnings detail layout that exposes three included bindings and nine views
 * as public, non-null fields. The protected constructor forwards component, root and local field
 * count to ViewDataBinding, then stores each argument. Every included binding is passed to
 * setContainedBinding right after it is stored, so all three children are linked to this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class EarningsDetailBaseBinding extends ViewDataBinding {
    /**
     * EarningsDetailBinding fills this from slot 4, the binding inflated from
     * layout_earnings_bottom.
     */
    @NonNull
    public final EarningsBottomBinding rideBreakdown;
    /**
     * Sibling include from slot 5, inflated from layout_food_earnings_bottom inside the same
     * container.
     */
    @NonNull
    public final AbstractFoodEarningsBottomBinding foodBreakdown;
    @NonNull
    public final AbstractTwoTextBinding paymentBreakdown;
    @NonNull
    public final LinearLayout linLeft;
    @NonNull
    public final LinearLayout linMiddle;
    @NonNull
    public final CustomTextView tvCashLabel;
    @NonNull
    public final CustomTextView tvDate;
    @NonNull
    public final CustomTextView tvOnlineTime;
    @NonNull
    public final CustomTextView tvTotalEarnings;
    @NonNull
    public final CustomTextView tvCashAmount;
    @NonNull
    public final CustomTextView tvNetEarnings;
    @NonNull
    public final CustomTextView tvCompletedTrips;

    protected EarningsDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EarningsBottomBinding rideBreakdown, AbstractFoodEarningsBottomBinding foodBreakdown,
        AbstractTwoTextBinding paymentBreakdown, LinearLayout linLeft, LinearLayout linMiddle,
        CustomTextView tvCashLabel, CustomTextView tvDate, CustomTextView tvOnlineTime,
        CustomTextView tvTotalEarnings, CustomTextView tvCashAmount, CustomTextView tvNetEarnings,
        CustomTextView tvCompletedTrips) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rideBreakdown = rideBreakdown;
      // Links the include to this binding, so a rebind the child requests is forwarded here and
      // carried out as part of this binding's pass.
      setContainedBinding(this.rideBreakdown);
      this.foodBreakdown = foodBreakdown;
      setContainedBinding(this.foodBreakdown);
      this.paymentBreakdown = paymentBreakdown;
      // Typed as AbstractTwoTextBinding; EarningsDetailBinding fills it from slot 3, the only
      // include under its bottom container.
      setContainedBinding(this.paymentBreakdown);
      this.linLeft = linLeft;
      this.linMiddle = linMiddle;
      this.tvCashLabel = tvCashLabel;
      this.tvDate = tvDate;
      this.tvOnlineTime = tvOnlineTime;
      this.tvTotalEarnings = tvTotalEarnings;
      this.tvCashAmount = tvCashAmount;
      this.tvNetEarnings = tvNetEarnings;
      this.tvCompletedTrips = tvCompletedTrips;
    }
  }
