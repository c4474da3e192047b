/*
 * The concrete toolbar binding. mapBindings fills two slots, the root toolbar and the title found
 * through viewIdMap, and hands them to ToolbarBinding's final fields. There are no variables, so
 * rebinding only tracks one dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package app.binding.layout2;

import app.databinding.ViewIds;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public class LayoutToolbarBindingImpl extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Slot 0 is the root toolbar, slot 1 the title.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The title's view id maps to slot 1; without this entry mapBindings would leave slot 1
        // null and tvTitle would be null.
        viewIdMap.put(ViewIds.tvTitle, 1);
    }

    private long dirtyFlags = -1L;

    public LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, for the root plus the mapped title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until executeBindings has run, and again after each
            // invalidateAll.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (Toolbar) bindings[0]
              , (CustomTextView) bindings[1]
            );
        // The root's tag is cleared after mapping, and setRootTag then ties the root view to this
        // binding so DataBindingUtil.getBinding can find it from the view.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
