/*
 * Binds the queued ride-assigned layout: a LinearLayout root holding eleven id-tagged views, with
 * no includes. The views cover pickup address, distance, eta, date, drop-off, fare, payment and a
 * cancel button. mapBindings fills twelve slots and the constructor passes them to
 * RideAssignedBinding. Nothing is bound by expression, so the dirty-flag methods only track
 * whether a pass is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import app.driver.main.databinding.RideAssignedBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class ActivityQueueRideAssignedBinding extends RideAssignedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so sIncludes stays null and mapBindings resolves every
        // view through sViewsWithIds alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.pickupAddressText, 1);
        sViewsWithIds.put(ViewIds.distanceText, 2);
        sViewsWithIds.put(ViewIds.etaText, 3);
        sViewsWithIds.put(ViewIds.dateText, 4);
        sViewsWithIds.put(ViewIds.dropoffLabel, 5);
        sViewsWithIds.put(ViewIds.dropoffLayout, 6);
        sViewsWithIds.put(ViewIds.dropoffText, 7);
        sViewsWithIds.put(ViewIds.fareLayout, 8);
        sViewsWithIds.put(ViewIds.fareText, 9);
        sViewsWithIds.put(ViewIds.paymentText, 10);
        sViewsWithIds.put(ViewIds.cancelButton, 11);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivityQueueRideAssignedBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 and the eleven views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityQueueRideAssignedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing is observed. The eleven views follow
        // RideAssignedBinding's parameter order, starting with the cancel button from slot 11.
        super(bindingComponent, root, 0
            , (CustomButton) bindings[11]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[3]
            , (LinearLayout) bindings[8]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no local fields, bit 0x1 marks a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This only clears the flags; there are no expressions or included bindings to run.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
