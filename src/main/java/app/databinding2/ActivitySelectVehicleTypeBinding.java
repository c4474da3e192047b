/*
 * Binds the vehicle-type selection screen. Five slots are filled from the inflated tree: the root,
 * an included toolbar, a view flipper and two recyclers. The constructor passes them to the
 * superclass, which holds the fields. A single dirty flag, together with the toolbar's own state,
 * decides whether a rebind pass is pending. Every invalidate, check and execute step is mirrored
 * onto the included toolbar binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class ActivitySelectVehicleTypeBinding extends app.main.booking.databinding.ActivitySelectVehicleTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include is placed under the root at slot 1. The remaining slots come from the id
        // map, 2 to 4, so the total is 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.viewFlipper, 2);
        sViewsWithIds.put(ViewIds.recyclerServiceTypes, 3);
        sViewsWithIds.put(ViewIds.recyclerVehicleTypes, 4);
    }

    private long mDirtyFlags = -1L;

    public ActivitySelectVehicleTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySelectVehicleTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order. The recyclers come from slots 3 and 4
        // (recyclerServiceTypes and recyclerVehicleTypes in the id map), the root LinearLayout
        // from slot 0 is passed fourth, and the ViewFlipper from slot 2 is passed last.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[0]
            , (ViewFlipper) bindings[2]);
        // Keeps no private root field of its own. The root's mapping tag is cleared through the
        // superclass field rootLayout instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Marks the toolbar dirty too, so the single requestRebind below covers both bindings.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then lets the child execute. The toolbar's own
        // pending state is therefore handled by the child binding.
        executeBindingsOn(includeToolbar);
    }
}
