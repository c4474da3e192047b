package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

/**
 * Holds the earnings detail views and three included bindings. Each include is typed as its own
 * binding class.
 */
public abstract class EarningsDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final EarningsBottomBinding earningsBottom;
    @NonNull
    public final AbstractFoodEarningsBottomBinding foodEarningsBottom;
    @NonNull
    public final AbstractTwoTextBinding receivedPayment;
    @NonNull
    public final LinearLayout linLeft;
    @NonNull
    public final LinearLayout linMiddle;
    @NonNull
    public final CustomTextView cashCollectedLabel;
    @NonNull
    public final CustomTextView date;
    @NonNull
    public final CustomTextView onlineTime;
    @NonNull
    public final CustomTextView total;
    @NonNull
    public final CustomTextView totalCashCollected;
    @NonNull
    public final CustomTextView totalFare;
    @NonNull
    public final CustomTextView totalTrips;

    protected EarningsDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EarningsBottomBinding earningsBottom, AbstractFoodEarningsBottomBinding foodEarningsBottom,
        AbstractTwoTextBinding receivedPayment, LinearLayout linLeft, LinearLayout linMiddle,
        CustomTextView cashCollectedLabel, CustomTextView date, CustomTextView onlineTime,
        CustomTextView total, CustomTextView totalCashCollected, CustomTextView totalFare,
        CustomTextView totalTrips) {
      super(_bindingComponent, _root, _localFieldCount);
      this.earningsBottom = earningsBottom;
      // Each include is registered as a child, so its rebind requests go through this binding
      // instead of being scheduled alone.
      setContainedBinding(this.earningsBottom);
      this.foodEarningsBottom = foodEarningsBottom;
      setContainedBinding(this.foodEarningsBottom);
      this.receivedPayment = receivedPayment;
      setContainedBinding(this.receivedPayment);
      // The remaining fields are plain views with no child bindings to register.
      this.linLeft = linLeft;
      this.linMiddle = linMiddle;
      this.cashCollectedLabel = cashCollectedLabel;
      this.date = date;
      this.onlineTime = onlineTime;
      this.total = total;
      this.totalCashCollected = totalCashCollected;
      this.totalFare = totalFare;
      this.totalTrips = totalTrips;
    }
  }
