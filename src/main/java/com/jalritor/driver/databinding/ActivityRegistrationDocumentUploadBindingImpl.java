/*
 * Builds this binding from an inflated view tree. The static tables tell mapBindings which array
 * slot each view lands in, and the private constructor casts those slots into the parent's fields.
 * A dirty flag, together with the toolbar's own pending state, decides whether a rebind is due.
 * The layout has no variables, so executing bindings only clears the flag and forwards the work to
 * the toolbar.
 */
package com.jalritor.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;

public class ActivityRegistrationDocumentUploadBindingImpl extends ActivityRegistrationDocumentUploadBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Four slots: 0 is the root, 1 is the included toolbar (declared on the root at slot 0),
        // and 2 and 3 come from viewIdMap below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.rvDocuments, 2);
        viewIdMap.put(ViewIds.btnGo, 3);
    }

    /**
     * Starts with every bit set so the binding counts as pending until the first executeBindings.
     * invalidateAll later sets it to 2L, which is 1L shifted left by the one local field.
     */
    private long dirtyFlags = -1L;

    public ActivityRegistrationDocumentUploadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ActivityRegistrationDocumentUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so each one
        // must name the matching index; the 1 equals the number of included bindings.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[3]
                , (ToolbarBinding) bindings[1]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last because it calls layoutToolbar.invalidateAll(), which needs the field assigned
        // by super.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the same lock that invalidateAll and hasPendingBindings use,
        // so a concurrent invalidate is not half-seen.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }
}
