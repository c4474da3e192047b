/*
 * Holds every view of a trip history detail screen as a public final field: text views for the
 * date, addresses, distance, duration, passenger, vehicle, payment and each fare component; the
 * fare block's containers and progress bar; two images; a help text view; and the included
 * toolbar's own binding. A subclass builds these and passes them to the protected constructor in
 * field order, and the constructor stores them once. Nothing here formats values or handles taps.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class TripHistoryDetailBinding extends ViewDataBinding {
    public final CustomTextView dateText;
    public final CustomTextView discountText;
    public final CustomTextView distanceText;
    public final CustomTextView driverCommissionText;
    public final CustomTextView dropoffText;
    public final CustomTextView durationText;
    public final LinearLayout layoutContainer;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutFare;
    public final CustomTextView netFareText;
    public final CustomTextView passengerNameText;
    public final CustomTextView paymentText;
    public final CustomTextView pickupText;
    public final ProgressBar progressFare;
    public final CustomTextView surgeText;
    public final CustomTextView taxSummaryText;
    public final CustomTextView taxText;
    public final CustomTextView tollsText;
    /**
     * Unlike its neighbours, this field is a nested binding for an included toolbar layout, not a
     * view. That is why the constructor registers it with setContainedBinding, and the toolbar's
     * own views are reached through it.
     */
    public final ToolbarBinding toolbarLayout;
    public final CustomTextView totalDiscountText;
    public final CustomTextView totalFareText;
    public final CustomTextView tripFareText;
    public final AppCompatImageView tripImage;
    public final CustomTextView tripTypeText;
    public final CustomTextView tvHelp;
    public final AppCompatImageView userImage;
    public final CustomTextView vehicleTypeText;

    /**
     * The 27 arguments arrive in the same alphabetical order as the fields. Anyone adding or
     * removing a view must keep the parameter list and the assignments in step: most share the
     * CustomTextView type, so a swap would still compile but put text in the wrong view.
     */
    protected TripHistoryDetailBinding(Object bindingComponent, View root, int localFieldCount
            , CustomTextView dateText
            , CustomTextView discountText
            , CustomTextView distanceText
            , CustomTextView driverCommissionText
            , CustomTextView dropoffText
            , CustomTextView durationText
            , LinearLayout layoutContainer
            , LinearLayout layoutContent
            , LinearLayout layoutFare
            , CustomTextView netFareText
            , CustomTextView passengerNameText
            , CustomTextView paymentText
            , CustomTextView pickupText
            , ProgressBar progressFare
            , CustomTextView surgeText
            , CustomTextView taxSummaryText
            , CustomTextView taxText
            , CustomTextView tollsText
            , ToolbarBinding toolbarLayout
            , CustomTextView totalDiscountText
            , CustomTextView totalFareText
            , CustomTextView tripFareText
            , AppCompatImageView tripImage
            , CustomTextView tripTypeText
            , CustomTextView tvHelp
            , AppCompatImageView userImage
            , CustomTextView vehicleTypeText) {
        // The base ViewDataBinding has to be built before any field is assigned or any contained
        // binding is linked to it.
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.discountText = discountText;
        this.distanceText = distanceText;
        this.driverCommissionText = driverCommissionText;
        this.dropoffText = dropoffText;
        this.durationText = durationText;
        this.layoutContainer = layoutContainer;
        this.layoutContent = layoutContent;
        this.layoutFare = layoutFare;
        this.netFareText = netFareText;
        this.passengerNameText = passengerNameText;
        this.paymentText = paymentText;
        this.pickupText = pickupText;
        this.progressFare = progressFare;
        this.surgeText = surgeText;
        this.taxSummaryText = taxSummaryText;
        this.taxText = taxText;
        this.tollsText = tollsText;
        this.toolbarLayout = toolbarLayout;
        // This call must follow the assignment above because it reads the field. It makes this
        // binding the container of the toolbar binding, so the toolbar's rebind requests are
        // passed up to this binding.
        setContainedBinding(this.toolbarLayout);
        this.totalDiscountText = totalDiscountText;
        this.totalFareText = totalFareText;
        this.tripFareText = tripFareText;
        this.tripImage = tripImage;
        this.tripTypeText = tripTypeText;
        this.tvHelp = tvHelp;
        this.userImage = userImage;
        this.vehicleTypeText = vehicleTypeText;
    }
}
