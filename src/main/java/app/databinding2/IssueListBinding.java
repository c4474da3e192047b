/*
 * Binds a three-slot screen: the root in slot 0 contains an included toolbar at slot 1 and a
 * RecyclerView found by id at slot 2. Both go to ToolbarRecyclerBaseBinding, which registers the
 * toolbar as a contained binding, and the lifecycle methods here forward invalidation, pending
 * checks and execution to that toolbar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutIds;

public class IssueListBinding extends ToolbarRecyclerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        // Three slots, root 0, toolbar include 1 and rvIssue 2, so the size must match the 3
        // passed to mapBindings.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{LayoutIds.layout_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(app.databinding.ViewIds.rvIssue, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public IssueListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private IssueListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field; the toolbar and the RecyclerView go in ToolbarRecyclerBaseBinding's
        // parameter order, which here matches slot order.
        super(bindingComponent, root, 1
                , (app.binding.layout2.ToolbarBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One local field puts the full-rebind bit at 1 << 1 = 0x2.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in this same pass, outside the lock.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
