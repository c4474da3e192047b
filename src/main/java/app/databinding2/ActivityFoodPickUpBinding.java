/*
 * Binds the pickup screen, whose layout includes a bottom-sheet layout with its own binding. The
 * static tables put the include's binding in slot 2, under the view at slot 1, and six id-mapped
 * views in slots 3 to 8, with the FrameLayout root in slot 0. Every pass is forwarded to that
 * child binding: invalidateAll invalidates it, hasPendingBindings reports its pending work, and
 * executeBindings runs it after clearing this binding's own flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telteren.core.widget.CustomTextView;

public class ActivityFoodPickUpBinding extends app.databinding.ActivityFoodPickUpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size of 9 matches the array size. setIncludes(1, ...) places the
        // bottom-sheet layout inside the view at slot 1 and its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"layout_bottom_sheet_food_pickup"}
            , new int[] {2}
            , new int[] {LayoutIds.layout_bottom_sheet_food_pickup});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.headerLayout, 4);
        sViewsWithIds.put(ViewIds.tvOrderNumber, 5);
        sViewsWithIds.put(ViewIds.tvVendorFare, 6);
        sViewsWithIds.put(ViewIds.ivCurrentLoc, 7);
        sViewsWithIds.put(ViewIds.actionButton, 8);
    }

    private long mDirtyFlags = -1L;

    public ActivityFoodPickUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityFoodPickUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one field slot. The remaining arguments are views and
        // the child binding, each cast from its slot.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[8]
            , (LayoutBottomSheetFoodPickupBinding) bindings[2]
            , (LinearLayout) bindings[4]
            , (FloatingActionButton) bindings[7]
            , (FrameLayout) bindings[0]
            , (Toolbar) bindings[3]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[6]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 belongs to the single local field passed to super, so the invalidate-all flag
            // is the next bit, 0x2.
            mDirtyFlags = 0x2L;
        }
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the bottom-sheet binding counts as pending here, even when this
        // binding's own flags are 0.
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child binding's pending work in the same pass, after this binding's flag is
        // cleared.
        executeBindingsOn(bottomSheet);
    }
}
