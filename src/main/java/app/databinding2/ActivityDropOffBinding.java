/*
 * Binds a drop-off screen made of two included panels and a FloatingActionButton on a
 * CoordinatorLayout root. mapBindings fills four slots: the root, the top include, the bottom
 * include and the button. The constructor passes these to ActivityTripBinding. Each dirty-flag
 * method forwards to both includes in the same order, dropoffPanel then tripPanel.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityDropOffBinding extends ActivityTripBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both include tags sit under the root (slot 0). layout_drop_off_top goes to slot 1 and
        // layout_drop_off_bottom to slot 2, matched by position across the three arrays.
        sIncludes.setIncludes(0
            , new String[] {"layout_drop_off_top", "layout_drop_off_bottom"}
            , new int[] {1, 2}
            , new int[] {LayoutIds.layout_drop_off_top, LayoutIds.layout_drop_off_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.fabTolls, 3);
    }

    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout mRoot;

    public ActivityDropOffBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityDropOffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two is the local field count, so bits 0 and 1 are reserved and invalidateAll uses the
        // next bit, 0x4.
        super(bindingComponent, root, 2
            , (DropOffLocationBaseBinding) bindings[1]
            , (FloatingActionButton) bindings[3]
            , (LayoutDropOffBottomBinding) bindings[2]);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the first bit past the two local-field bits and marks everything dirty.
            mDirtyFlags = 0x4L;
        }
        dropoffPanel.invalidateAll();
        tripPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dropoffPanel.hasPendingBindings()) {
            return true;
        }
        // Pending work in either panel makes the whole screen pending.
        if (tripPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first; then each included panel runs its own bindings, since this
        // binding sets no views itself.
        executeBindingsOn(dropoffPanel);
        executeBindingsOn(tripPanel);
    }
}
