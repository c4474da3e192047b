/*
 * Binds a layout whose root is itself a named field. mapBindings fills fourteen slots, with slot 0
 * holding the root LinearLayout and slots 1 to 13 the views found by ID. The private constructor
 * passes them to the base class in its parameter order. The flag only records a pending first
 * bind; executeBindings clears it and updates nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

import app.databinding.ViewIds;

public class OrderSummaryBindingImpl extends OrderSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;
    static {
        // There are no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match a cast below. For example, tvToRestaurent goes to slot
        // 7 and is read back as bindings[7].
        sViewsWithIds.put(ViewIds.llTop, 1);
        sViewsWithIds.put(ViewIds.tvAmount, 2);
        sViewsWithIds.put(ViewIds.tvRemainMinutes, 3);
        sViewsWithIds.put(ViewIds.tvRemainDistance, 4);
        sViewsWithIds.put(ViewIds.tvFirstMile, 5);
        sViewsWithIds.put(ViewIds.tvLastMile, 6);
        sViewsWithIds.put(ViewIds.tvToRestaurent, 7);
        sViewsWithIds.put(ViewIds.tvLongDistance, 8);
        sViewsWithIds.put(ViewIds.tvPickUpStreetName, 9);
        sViewsWithIds.put(ViewIds.tvPickupAddress, 10);
        sViewsWithIds.put(ViewIds.tvDeliveryStreetName, 11);
        sViewsWithIds.put(ViewIds.tvDeliveryAddress, 12);
        sViewsWithIds.put(ViewIds.llOrderDetails, 13);
    }

    public OrderSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is root slot 0 plus thirteen ID slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 doubles as the rootLayout field, so no separate root field exists. Base order
        // differs from slot order: tvAmount is slot 2 but the fourth view argument.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[1]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[7]
        );
        // Reads the field the super call just set, so it must come after that call. It clears the
        // root's layout tag, and setRootTag then attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0, with no local fields.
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
            // Reads and clears the flags under the lock; no view updates follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
