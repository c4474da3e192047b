/*
 * Binds the ride-assigned screen's layout to typed fields. The constructor has the base class's
 * mapBindings walk the inflated tree once and gather the root and six views with ids into a
 * seven-slot array, then exposes them as public final fields. No data values are pushed into these
 * views. The dirty flag only records whether a rebind is pending: invalidateAll sets it and
 * schedules a pass, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class ActivityRideAssignedBinding extends ViewDataBinding {

    public final CustomTextView dateText;
    public final CustomTextView dropoffText;
    public final CustomTextView fareText;
    public final LinearLayout layoutRoot;
    public final CustomButton okButton;
    public final CustomTextView paymentText;
    public final CustomTextView pickupAddressText;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * highest slot, 6, gives the array size of 7 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.pickupAddressText, 1);
        sViewsWithIds.put(ViewIds.dropoffText, 2);
        sViewsWithIds.put(ViewIds.dateText, 3);
        sViewsWithIds.put(ViewIds.fareText, 4);
        sViewsWithIds.put(ViewIds.paymentText, 5);
        sViewsWithIds.put(ViewIds.okButton, 6);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * runs. Every read and write happens under synchronized (this), because requestRebind can
     * defer the pass to the UI thread.
     */
    private long mDirtyFlags = -1L;

    public ActivityRideAssignedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityRideAssignedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view actually inflated under that id. A mismatch throws
        // ClassCastException here. An id missing from the layout leaves its field null.
        this.dateText = (CustomTextView) bindings[3];
        this.dropoffText = (CustomTextView) bindings[2];
        this.fareText = (CustomTextView) bindings[4];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.okButton = (CustomButton) bindings[6];
        this.paymentText = (CustomTextView) bindings[5];
        this.pickupAddressText = (CustomTextView) bindings[1];
        // Clears the layout tag that mapBindings used to recognise the root. setRootTag then
        // records this binding on the root view, so it can be found again from the view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
