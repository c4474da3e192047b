/*
 * Builds the binding for a layout whose FrameLayout root holds eighteen views found by ID. The
 * static table maps those IDs to slots 1 to 18, and mapBindings fills a 19-slot array with the
 * root at slot 0. The private constructor then casts the slots into the base fields. The dirty
 * flag only records that a first bind is pending; executeBindings clears it and touches no views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

import app.databinding.ViewIds;

public class FareDetailsBindingImpl extends FareDetailsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    static {
        // There are no included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers in this list run from 1 to 18, and the private constructor must read the
        // same numbers. The toll label uses the ID spelled tvTollsAmountLable, stored in slot 7,
        // and is passed on as the tvTollsAmountLabel field.
        sViewsWithIds.put(ViewIds.tvSurgeApplied, 1);
        sViewsWithIds.put(ViewIds.tvTripFare, 2);
        sViewsWithIds.put(ViewIds.tvDistanceLabel, 3);
        sViewsWithIds.put(ViewIds.tvDistance, 4);
        sViewsWithIds.put(ViewIds.tvTimeLabel, 5);
        sViewsWithIds.put(ViewIds.tvTime, 6);
        sViewsWithIds.put(ViewIds.tvTollsAmountLable, 7);
        sViewsWithIds.put(ViewIds.tvTollsAmount, 8);
        sViewsWithIds.put(ViewIds.linExtraCharges, 9);
        sViewsWithIds.put(ViewIds.tvExtraChargesLabel, 10);
        sViewsWithIds.put(ViewIds.tvExtraCharges, 11);
        sViewsWithIds.put(ViewIds.tvTax, 12);
        sViewsWithIds.put(ViewIds.tvPromoCode, 13);
        sViewsWithIds.put(ViewIds.tvDiscountType, 14);
        sViewsWithIds.put(ViewIds.tvDiscountAmount, 15);
        sViewsWithIds.put(ViewIds.tvPaymentMode, 16);
        sViewsWithIds.put(ViewIds.tvTotal, 17);
        sViewsWithIds.put(ViewIds.tvOkay, 18);
    }
    // views
    private final FrameLayout mRoot;

    public FareDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the root in slot 0 plus the eighteen ID slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FareDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are passed. The casts follow the base parameter order, so slot and
        // position differ: tvSurgeApplied lives in slot 1 but is the eleventh view argument.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[18]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[2]
        );
        // Slot 0 is the root, kept privately as a FrameLayout. The cast throws ClassCastException
        // if the layout root is another type.
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then records this binding on the
        // root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, the flag is bit 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. Nothing follows, so a bind pass only
            // resets the flag.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
