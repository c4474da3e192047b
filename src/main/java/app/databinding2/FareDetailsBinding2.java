/*
 * Holds typed references to one LinearLayout and seventeen CustomTextView fields of a layout. A
 * generated subclass locates the views and passes them in, and the constructor stores each one
 * once. No data is bound here.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class FareDetailsBinding2 extends ViewDataBinding {

    /**
     * Public and final: set once by the constructor, then read directly through the binding. The
     * same holds for every view field below.
     */
    public final LinearLayout linExtraCharges;
    public final CustomTextView tvDiscountAmount;
    public final CustomTextView tvDiscountType;
    public final CustomTextView tvDistance;
    public final CustomTextView tvDistanceLabel;
    public final CustomTextView tvExtraCharges;
    public final CustomTextView tvExtraChargesLabel;
    public final CustomTextView tvOkay;
    public final CustomTextView tvPaymentMode;
    public final CustomTextView tvPromoCode;
    public final CustomTextView tvSurgeApplied;
    public final CustomTextView tvTax;
    public final CustomTextView tvTime;
    public final CustomTextView tvTimeLabel;
    public final CustomTextView tvTollsAmount;
    public final CustomTextView tvTollsAmountLabel;
    public final CustomTextView tvTotal;
    public final CustomTextView tvTripFare;

    /**
     * The seventeen CustomTextView parameters come in alphabetical field order, not the layout's
     * slot order. A swapped pair compiles but puts text in the wrong view, so the subclass casts
     * must follow this exact order.
     */
    protected FareDetailsBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout linExtraCharges,
            CustomTextView tvDiscountAmount,
            CustomTextView tvDiscountType,
            CustomTextView tvDistance,
            CustomTextView tvDistanceLabel,
            CustomTextView tvExtraCharges,
            CustomTextView tvExtraChargesLabel,
            CustomTextView tvOkay,
            CustomTextView tvPaymentMode,
            CustomTextView tvPromoCode,
            CustomTextView tvSurgeApplied,
            CustomTextView tvTax,
            CustomTextView tvTime,
            CustomTextView tvTimeLabel,
            CustomTextView tvTollsAmount,
            CustomTextView tvTollsAmountLabel,
            CustomTextView tvTotal,
            CustomTextView tvTripFare
    ) {
        // This layout has no included bindings, so, unlike the toolbar layouts, there is no
        // setContainedBinding call.
        super(bindingComponent, root, localFieldCount);
        this.linExtraCharges = linExtraCharges;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvDiscountType = tvDiscountType;
        this.tvDistance = tvDistance;
        this.tvDistanceLabel = tvDistanceLabel;
        this.tvExtraCharges = tvExtraCharges;
        this.tvExtraChargesLabel = tvExtraChargesLabel;
        this.tvOkay = tvOkay;
        this.tvPaymentMode = tvPaymentMode;
        this.tvPromoCode = tvPromoCode;
        this.tvSurgeApplied = tvSurgeApplied;
        this.tvTax = tvTax;
        this.tvTime = tvTime;
        this.tvTimeLabel = tvTimeLabel;
        this.tvTollsAmount = tvTollsAmount;
        this.tvTollsAmountLabel = tvTollsAmountLabel;
        this.tvTotal = tvTotal;
        this.tvTripFare = tvTripFare;
    }
}
