/*
 * Binds the service-type selection screen onto a superclass that owns the public fields.
 * mapBindings fills three slots: the root, an included toolbar that becomes its own
 * ToolbarBinding, and the recycler. The private constructor passes them up by cast. Every rebind
 * step here, whether invalidating, checking or executing, is forwarded to the toolbar binding so
 * parent and child stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class ActivitySelectServiceTypeBinding extends app.main.booking.databinding.ActivitySelectServiceTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include on slot 0, the root. It is inflated from layout_toolbar and placed
        // in slot 1. The size 3 must equal the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerServiceTypes, 2);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivitySelectServiceTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySelectServiceTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local-field count; the bindings without an include pass 0. The dirty bit
        // set by invalidateAll is 0x2 here rather than 0x1.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]
            , (RecyclerView) bindings[2]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating must reach the included toolbar as well. Otherwise its views would be
        // skipped in the next pass.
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
        // Reports pending work even when this binding's own flags are 0, as long as the toolbar
        // still has work.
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
        // Runs the toolbar's pending bindings within this same pass, after this binding's flags
        // are cleared.
        executeBindingsOn(includeToolbar);
    }
}
