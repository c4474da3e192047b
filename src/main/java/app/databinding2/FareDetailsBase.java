/*
 * Holds thirty-two views of a fare details layout as public final fields, so fare screens can fill
 * in or show and hide rows directly. Some fields are row containers (LinearLayout) and the rest
 * are CustomTextView labels and amounts. The class is abstract: a subclass looks every view up and
 * hands it to the single constructor. The constructor only stores what it receives and forwards
 * localFieldCount to ViewDataBinding, so all lookup and casting rules live in the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class FareDetailsBase extends ViewDataBinding {
    /**
     * These five LinearLayouts are the first five constructor parameters, ahead of every text
     * view.
     */
    public final LinearLayout linCancellationCharges;
    public final LinearLayout llDistanceRow;
    public final LinearLayout linExtraCharges;
    public final LinearLayout llTimeRow;
    public final LinearLayout linTolls;
    public final CustomTextView bookingFeeLabel;
    public final CustomTextView tvCancellationCharges;
    public final CustomTextView tvCancellationChargesLabel;
    public final CustomTextView tvDiscount;
    public final CustomTextView tvDiscountType;
    public final CustomTextView tvDistanceFare;
    public final CustomTextView tvDistanceLabel;
    public final CustomTextView tvExtraCharge;
    public final CustomTextView tvExtraChargesLabel;
    public final CustomTextView tvMinimumFare;
    public final CustomTextView tvMinimumFareLabel;
    public final CustomTextView closeButton;
    public final CustomTextView tvPaymentMode;
    public final CustomTextView tvPromoCode;
    public final CustomTextView surgeText;
    public final CustomTextView tvTax;
    public final CustomTextView tvTimeFare;
    public final CustomTextView tvTimeLabel;
    public final CustomTextView tvTollsFare;
    public final CustomTextView tvTollsAmountLable;
    public final CustomTextView tvTotalFare;
    public final CustomTextView tvBaseFare;
    /**
     * These five fields are declared, and taken by the constructor, after the 22 text views. The
     * order interleaves types (two LinearLayouts, a CustomTextView, then two more LinearLayouts),
     * so a subclass cannot group its casts by type.
     */
    public final LinearLayout poolRow;
    public final LinearLayout previousTripRow;
    public final CustomTextView previousTripAmount;
    public final LinearLayout minimumFareRow;
    public final LinearLayout bookingFeeRow;

    /**
     * Takes 32 views: 5 LinearLayouts, then 22 CustomTextViews from bookingFeeLabel to tvBaseFare,
     * then poolRow, previousTripRow, previousTripAmount, minimumFareRow and bookingFeeRow. Two
     * neighbouring parameters of the same type can be swapped without a compile error, so the
     * argument order has to be checked by hand.
     */
    protected FareDetailsBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayout linCancellationCharges
            , LinearLayout llDistanceRow
            , LinearLayout linExtraCharges
            , LinearLayout llTimeRow
            , LinearLayout linTolls
            , CustomTextView bookingFeeLabel
            , CustomTextView tvCancellationCharges
            , CustomTextView tvCancellationChargesLabel
            , CustomTextView tvDiscount
            , CustomTextView tvDiscountType
            , CustomTextView tvDistanceFare
            , CustomTextView tvDistanceLabel
            , CustomTextView tvExtraCharge
            , CustomTextView tvExtraChargesLabel
            , CustomTextView tvMinimumFare
            , CustomTextView tvMinimumFareLabel
            , CustomTextView closeButton
            , CustomTextView tvPaymentMode
            , CustomTextView tvPromoCode
            , CustomTextView surgeText
            , CustomTextView tvTax
            , CustomTextView tvTimeFare
            , CustomTextView tvTimeLabel
            , CustomTextView tvTollsFare
            , CustomTextView tvTollsAmountLable
            , CustomTextView tvTotalFare
            , CustomTextView tvBaseFare
            , LinearLayout poolRow
            , LinearLayout previousTripRow
            , CustomTextView previousTripAmount
            , LinearLayout minimumFareRow
            , LinearLayout bookingFeeRow) {
        // localFieldCount is forwarded unchanged; ViewDataBinding uses it to size its tracking of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.linCancellationCharges = linCancellationCharges;
        this.llDistanceRow = llDistanceRow;
        this.linExtraCharges = linExtraCharges;
        this.llTimeRow = llTimeRow;
        this.linTolls = linTolls;
        this.bookingFeeLabel = bookingFeeLabel;
        this.tvCancellationCharges = tvCancellationCharges;
        this.tvCancellationChargesLabel = tvCancellationChargesLabel;
        this.tvDiscount = tvDiscount;
        this.tvDiscountType = tvDiscountType;
        this.tvDistanceFare = tvDistanceFare;
        this.tvDistanceLabel = tvDistanceLabel;
        this.tvExtraCharge = tvExtraCharge;
        this.tvExtraChargesLabel = tvExtraChargesLabel;
        this.tvMinimumFare = tvMinimumFare;
        this.tvMinimumFareLabel = tvMinimumFareLabel;
        this.closeButton = closeButton;
        this.tvPaymentMode = tvPaymentMode;
        this.tvPromoCode = tvPromoCode;
        this.surgeText = surgeText;
        this.tvTax = tvTax;
        this.tvTimeFare = tvTimeFare;
        this.tvTimeLabel = tvTimeLabel;
        this.tvTollsFare = tvTollsFare;
        this.tvTollsAmountLable = tvTollsAmountLable;
        this.tvTotalFare = tvTotalFare;
        this.tvBaseFare = tvBaseFare;
        this.poolRow = poolRow;
        this.previousTripRow = previousTripRow;
        this.previousTripAmount = previousTripAmount;
        this.minimumFareRow = minimumFareRow;
        this.bookingFeeRow = bookingFeeRow;
    }
}
