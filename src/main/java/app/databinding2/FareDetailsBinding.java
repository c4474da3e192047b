/*
 * Binds the fare details layout, a FrameLayout root with 32 id-mapped rows and text views, to
 * FareDetailsBase. It has no included layouts and no contained binding, so the local field count
 * is 0 and invalidateAll uses flag 0x1. mapBindings returns the slot array, and the private
 * constructor casts each slot into the order FareDetailsBase expects. executeBindings only clears
 * the flag word, so this binding writes no values to these views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public class FareDetailsBinding extends FareDetailsBase {

    /**
     * null tells mapBindings there are no include tags, so no slot holds a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
        // Slots 1 to 32 are assigned by view id. Each must be unique and below the slot count of
        // 33 passed to mapBindings.
        viewIdMap.put(app.databinding.ViewIds.tvSurgeApplied, 1);
        viewIdMap.put(app.databinding.ViewIds.tvMinimumFareLabel, 2);
        viewIdMap.put(app.databinding.ViewIds.tvMinimumFare, 3);
        viewIdMap.put(app.databinding.ViewIds.tvBaseFareLabel, 4);
        viewIdMap.put(app.databinding.ViewIds.tvTripFare, 5);
        viewIdMap.put(app.databinding.ViewIds.linDistance, 6);
        viewIdMap.put(app.databinding.ViewIds.tvDistanceLabel, 7);
        viewIdMap.put(app.databinding.ViewIds.tvDistance, 8);
        viewIdMap.put(app.databinding.ViewIds.linTime, 9);
        viewIdMap.put(app.databinding.ViewIds.tvTimeLabel, 10);
        viewIdMap.put(app.databinding.ViewIds.tvTime, 11);
        viewIdMap.put(app.databinding.ViewIds.linTolls, 12);
        viewIdMap.put(app.databinding.ViewIds.tvTollsAmountLable, 13);
        viewIdMap.put(app.databinding.ViewIds.tvTollsAmount, 14);
        viewIdMap.put(app.databinding.ViewIds.linCancellationCharges, 15);
        viewIdMap.put(app.databinding.ViewIds.tvCancellationChargesLabel, 16);
        viewIdMap.put(app.databinding.ViewIds.tvCancellationCharges, 17);
        viewIdMap.put(app.databinding.ViewIds.linExtraCharges, 18);
        viewIdMap.put(app.databinding.ViewIds.tvExtraChargesLabel, 19);
        viewIdMap.put(app.databinding.ViewIds.tvExtraCharges, 20);
        viewIdMap.put(app.databinding.ViewIds.tvTax, 21);
        viewIdMap.put(app.databinding.ViewIds.tvPromoCode, 22);
        viewIdMap.put(app.databinding.ViewIds.tvDiscountType, 23);
        viewIdMap.put(app.databinding.ViewIds.tvDiscountAmount, 24);
        viewIdMap.put(app.databinding.ViewIds.tvPaymentMode, 25);
        viewIdMap.put(app.databinding.ViewIds.tvTotal, 26);
        viewIdMap.put(app.databinding.ViewIds.tvOkay, 27);
        // Slots 28 to 32 are passed last to FareDetailsBase, in slot order, after the other 27
        // views.
        viewIdMap.put(app.databinding.ViewIds.poolRow, 28);
        viewIdMap.put(app.databinding.ViewIds.previousTripRow, 29);
        viewIdMap.put(app.databinding.ViewIds.previousTripAmount, 30);
        viewIdMap.put(app.databinding.ViewIds.minimumFareRow, 31);
        viewIdMap.put(app.databinding.ViewIds.bookingFeeRow, 32);
    }
    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public FareDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the 32 id-mapped slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includes, viewIdMap));
    }
    private FareDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields. Slot order and parameter order differ:
        // the first argument is slot 15 and the sixth is slot 4. The five LinearLayout rows lead,
        // then 22 text views, then slots 28 to 32. A new view needs a viewIdMap entry, a cast at
        // the base's parameter position and a raised slot count.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[24]
            , (CustomTextView) bindings[23]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[20]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[27]
            , (CustomTextView) bindings[25]
            , (CustomTextView) bindings[22]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[21]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[26]
            , (CustomTextView) bindings[5]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[29]
            , (CustomTextView) bindings[30]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[32]
        );
        // Slot 0 is the root FrameLayout; its mapping tag is cleared, then setRootTag stores this
        // binding on root.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; this class declares no variables and no contained
        // binding, so there is nothing to apply to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Only this object's flag word can be pending, since there is no contained binding to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is bit zero, the first bit above a local field count of 0; requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
