/*
 * Binds the pickup-completion screen, a layout with 25 id-mapped views and no includes or
 * expressions. The static table gives each view id a slot from 1 to 25, and mapBindings fills a
 * 26-slot array with the root LinearLayout in slot 0. The private constructor casts each slot and
 * passes it to the parent, which exposes the views. A single dirty bit is set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class ActivityFoodPickUpCompleteBinding extends FoodPickUpCompleteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from the toolbar at 1 to clAfterPayment at 25. Every slot must be unique and
        // lower than the array size given to mapBindings, so a new view needs slot 26 and a larger
        // size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.tvOrderNumber, 2);
        sViewsWithIds.put(ViewIds.tvDeliveryName, 3);
        sViewsWithIds.put(ViewIds.tvAddress, 4);
        sViewsWithIds.put(ViewIds.llCall, 5);
        sViewsWithIds.put(ViewIds.tvVendorFare, 6);
        sViewsWithIds.put(ViewIds.pickUpPendingLayout, 7);
        sViewsWithIds.put(ViewIds.pickUpPendingView, 8);
        sViewsWithIds.put(ViewIds.llPickUpItems, 9);
        sViewsWithIds.put(ViewIds.tvPickUpItems, 10);
        sViewsWithIds.put(ViewIds.ivPickUpArrow, 11);
        sViewsWithIds.put(ViewIds.llPickUpItemsDetails, 12);
        sViewsWithIds.put(ViewIds.itemsSummary, 13);
        sViewsWithIds.put(ViewIds.itemsLayout, 14);
        sViewsWithIds.put(ViewIds.llOrderItems, 15);
        sViewsWithIds.put(ViewIds.btnPickUp, 16);
        sViewsWithIds.put(ViewIds.btnPickupOrder, 17);
        sViewsWithIds.put(ViewIds.btnCompletePickUp, 18);
        sViewsWithIds.put(ViewIds.llPaymentDone, 19);
        sViewsWithIds.put(ViewIds.ivPaymentArrow, 20);
        sViewsWithIds.put(ViewIds.llPaymentDetails, 21);
        sViewsWithIds.put(ViewIds.tvPayToRestaurant, 22);
        sViewsWithIds.put(ViewIds.clBeforePayment, 23);
        sViewsWithIds.put(ViewIds.btnPayment, 24);
        sViewsWithIds.put(ViewIds.clAfterPayment, 25);
    }

    /**
     * Every bit starts dirty; the constructor's invalidateAll then leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityFoodPickUpCompleteBinding(DataBindingComponent bindingComponent, View root) {
        // 26 slots are the root at 0 plus the 25 mapped views; the count must exceed the highest
        // slot, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityFoodPickUpCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is not slot order, so each cast names its slot. For
        // example, the first argument is slot 18, the btnCompletePickUp view, and slot 0, the
        // root, goes in as the seventeenth argument.
        super(bindingComponent, root, 0
            , (CustomButton) bindings[18]
            , (CustomButton) bindings[24]
            , (CustomButton) bindings[16]
            , (CustomButton) bindings[17]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[23]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[11]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (View) bindings[8]
            , (Toolbar) bindings[1]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[22]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[6]);
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used because no local fields or included bindings are tracked (count
            // 0 passed to super).
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, this binding's own flag is the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass clears the flag and sets nothing, since the layout binds no values.
            mDirtyFlags = 0;
        }
    }
}
