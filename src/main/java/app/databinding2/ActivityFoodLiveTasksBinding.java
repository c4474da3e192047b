/*
 * Binds a live tasks screen on a CoordinatorLayout with an included toolbar, an included bottom
 * sheet typed as AbstractJobLocationBinding, and an overlay view. mapBindings fills four slots,
 * and the constructor passes three of them to FoodLiveTasksBinding. Each dirty-flag method
 * forwards to the toolbar first and the bottom sheet second.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import app.platform.client.databinding.FoodLiveTasksBinding;

public class ActivityFoodLiveTasksBinding extends FoodLiveTasksBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // There are two include tags under the root: layout_toolbar goes to slot 1 and
        // layout_bottom_sheet_live_tasks to slot 2, matched by array position.
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar", "layout_bottom_sheet_live_tasks"}
            , new int[] {1, 2}
            , new int[] {LayoutIds.layout_toolbar, LayoutIds.layout_bottom_sheet_live_tasks});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.overlayView, 3);
    }

    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout mRoot;

    public ActivityFoodLiveTasksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityFoodLiveTasksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves bits 0 and 1, so invalidateAll marks the next bit,
        // 0x4.
        super(bindingComponent, root, 2
            , (AbstractJobLocationBinding) bindings[2]
            , (View) bindings[3]
            , (ToolbarBinding) bindings[1]);
        // The root is kept privately. Its mapping tag is cleared before setRootTag stores this
        // binding on the view.
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding was invalidated or either include still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the includes run, so an invalidation arriving meanwhile marks
        // the binding dirty again rather than being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(bottomSheet);
    }
}
