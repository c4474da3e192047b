/*
 * Abstract binding that exposes the views of an earnings breakdown layout as public, non-null
 * fields: a FrameLayout, a LinearLayout and six custom text views, tvDiscount through tvTolls. Its
 * protected constructor forwards component, root and local field count to ViewDataBinding, then
 * copies each view argument into the field of the same name. EarningsDetailBaseBinding holds one
 * instance as its rideBreakdown include.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class EarningsBottomBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutSurge;
    @NonNull
    public final LinearLayout layoutRideEarnings;
    @NonNull
    public final CustomTextView tvDiscount;
    @NonNull
    public final CustomTextView tvRideFare;
    @NonNull
    public final CustomTextView tvCommission;
    @NonNull
    public final CustomTextView tvSurge;
    @NonNull
    public final CustomTextView tvTax;
    @NonNull
    public final CustomTextView tvTolls;

    protected EarningsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout layoutSurge, LinearLayout layoutRideEarnings, CustomTextView tvDiscount, CustomTextView tvRideFare,
        CustomTextView tvCommission, CustomTextView tvSurge, CustomTextView tvTax,
        CustomTextView tvTolls) {
      super(_bindingComponent, _root, _localFieldCount);
      this.layoutSurge = layoutSurge;
      this.layoutRideEarnings = layoutRideEarnings;
      this.tvDiscount = tvDiscount;
      this.tvRideFare = tvRideFare;
      this.tvCommission = tvCommission;
      this.tvSurge = tvSurge;
      this.tvTax = tvTax;
      this.tvTolls = tvTolls;
    }
  }
