/*
 * Holds fixed, public references to the views of a food pick-up completion layout: four buttons,
 * two constraint layouts, several linear layouts, two image views, a plain View, a toolbar and six
 * text views. The class is abstract and looks up no views itself. A concrete subclass finds each
 * view and passes it to the protected constructor. After that the references never change, and
 * callers read the fields directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class FoodPickUpCompleteBinding extends ViewDataBinding {
    /**
     * The four buttons share one type, so the compiler cannot catch two of them passed in swapped
     * order. Only their position in the constructor's argument list decides which view ends up in
     * which field.
     */
    public final CustomButton btnCompletePickUp;
    public final CustomButton btnPayment;
    public final CustomButton btnPickUp;
    public final CustomButton btnPickupOrder;
    /**
     * clAfterPayment and clBeforePayment are separate containers. Nothing in this class switches
     * between them, so any change of their visibility is up to the code that holds the binding.
     */
    public final ConstraintLayout clAfterPayment;
    public final ConstraintLayout clBeforePayment;
    public final LinearLayout itemsHeader;
    public final LinearLayout itemsLayout;
    public final LinearLayout itemsSummary;
    public final AppCompatImageView ivPaymentArrow;
    public final AppCompatImageView ivPickUpArrow;
    public final LinearLayout llCall;
    public final LinearLayout llOrderItems;
    public final LinearLayout llPaymentDetails;
    public final LinearLayout llPaymentDone;
    public final LinearLayout llPickUpItemsDetails;
    public final LinearLayout parentLayout;
    public final LinearLayout pickUpPendingLayout;
    /**
     * pickUpPendingView is typed only as View, so callers get no widget-specific methods from it
     * without a cast.
     */
    public final View pickUpPendingView;
    /**
     * This is the AndroidX AppCompat Toolbar, not the framework class of the same simple name, so
     * the view passed in must be the AppCompat one.
     */
    public final Toolbar toolbar;
    public final CustomTextView tvAddress;
    public final CustomTextView tvDeliveryName;
    public final CustomTextView tvOrderNumber;
    public final CustomTextView tvPayToRestaurant;
    public final CustomTextView tvPickUpItems;
    public final CustomTextView tvVendorFare;

    /**
     * bindingComponent, root and localFieldCount go unchanged to ViewDataBinding. The remaining
     * twenty-six views are stored exactly as given, with no null checks, so a missing view shows
     * up only later, as a NullPointerException wherever its field is used.
     */
    protected FoodPickUpCompleteBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnCompletePickUp
            , CustomButton btnPayment
            , CustomButton btnPickUp
            , CustomButton btnPickupOrder
            , ConstraintLayout clAfterPayment
            , ConstraintLayout clBeforePayment
            , LinearLayout itemsHeader
            , LinearLayout itemsLayout
            , LinearLayout itemsSummary
            , AppCompatImageView ivPaymentArrow
            , AppCompatImageView ivPickUpArrow
            , LinearLayout llCall
            , LinearLayout llOrderItems
            , LinearLayout llPaymentDetails
            , LinearLayout llPaymentDone
            , LinearLayout llPickUpItemsDetails
            , LinearLayout parentLayout
            , LinearLayout pickUpPendingLayout
            , View pickUpPendingView
            , Toolbar toolbar
            , CustomTextView tvAddress
            , CustomTextView tvDeliveryName
            , CustomTextView tvOrderNumber
            , CustomTextView tvPayToRestaurant
            , CustomTextView tvPickUpItems
            , CustomTextView tvVendorFare) {
        // Java requires the superclass call to come first, so the base binding is set up before
        // any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.btnCompletePickUp = btnCompletePickUp;
        this.btnPayment = btnPayment;
        this.btnPickUp = btnPickUp;
        this.btnPickupOrder = btnPickupOrder;
        this.clAfterPayment = clAfterPayment;
        this.clBeforePayment = clBeforePayment;
        this.itemsHeader = itemsHeader;
        this.itemsLayout = itemsLayout;
        this.itemsSummary = itemsSummary;
        this.ivPaymentArrow = ivPaymentArrow;
        this.ivPickUpArrow = ivPickUpArrow;
        this.llCall = llCall;
        this.llOrderItems = llOrderItems;
        this.llPaymentDetails = llPaymentDetails;
        this.llPaymentDone = llPaymentDone;
        this.llPickUpItemsDetails = llPickUpItemsDetails;
        this.parentLayout = parentLayout;
        this.pickUpPendingLayout = pickUpPendingLayout;
        this.pickUpPendingView = pickUpPendingView;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvDeliveryName = tvDeliveryName;
        this.tvOrderNumber = tvOrderNumber;
        this.tvPayToRestaurant = tvPayToRestaurant;
        this.tvPickUpItems = tvPickUpItems;
        this.tvVendorFare = tvVendorFare;
    }
}
