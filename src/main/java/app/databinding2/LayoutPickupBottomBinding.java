/*
 * Binds a pickup bottom panel. The root plus nine views found by ID are gathered with mapBindings;
 * the nine are handed to ActionsBinding, while the root LinearLayout stays private as mRoot. The
 * constructor then clears the root's tag, attaches this binding to the root and requests a rebind.
 * No variables are bound, so the overrides just manage mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class LayoutPickupBottomBinding extends ActionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivUser, 1);
        sViewsWithIds.put(ViewIds.tvPickingUp, 2);
        sViewsWithIds.put(ViewIds.ivMoreOptions, 3);
        sViewsWithIds.put(ViewIds.tvTime, 4);
        sViewsWithIds.put(ViewIds.tvDistance, 5);
        sViewsWithIds.put(ViewIds.llFare, 6);
        sViewsWithIds.put(ViewIds.tvFare, 7);
        sViewsWithIds.put(ViewIds.btnCancelTrip, 8);
        // btnStartTrip takes the highest slot, 9, which is why the array size below is 10.
        sViewsWithIds.put(ViewIds.btnStartTrip, 9);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public LayoutPickupBottomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutPickupBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered by the ActionsBinding constructor's parameters, so the two
        // CustomButtons go first, as slots 8 then 9. Swapping two slots of the same type would
        // still compile but would wire the wrong views.
        super(bindingComponent, root, 0
            , (CustomButton) bindings[8]
            , (CustomButton) bindings[9]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[4]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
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
        // Rebinding only ends the pending state; no view is changed.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
