/*
 * Builds this binding from an inflated tree using seven slots. The root sits at 0 and is exposed
 * as rootLayout, the toolbar include at 1, and five views come from viewIdMap at 2 to 6. The
 * toolbar field is named toolbarLayout, so every method here goes through that name. Executing
 * bindings only resets the dirty flag and runs the toolbar's bindings.
 */
package com.jalritor.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public class ForgotPasswordBindingImpl extends ForgotPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Seven slots: the root, one include and five mapped views, matching the count passed to
        // mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The include is declared on slot 0, the root, and fills slot 1 with the layout_toolbar
        // binding that becomes toolbarLayout.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.ivFlag, 2);
        viewIdMap.put(ViewIds.tvDialCode, 3);
        viewIdMap.put(ViewIds.llCodePicker, 4);
        viewIdMap.put(ViewIds.etPhone, 5);
        viewIdMap.put(ViewIds.btnGo, 6);
    }

    /**
     * Fully set until the first execution; invalidateAll resets it to 2L, which is 1L << 1 for the
     * one included binding.
     */
    private long dirtyFlags = -1L;

    public ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow parameter order; both LinearLayout arguments come from different slots,
        // 4 for llCodePicker and 0 for rootLayout, so swapping them would compile silently.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[6]
                , (CustomEditText) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[0]
                , (ToolbarBinding) bindings[1]
                , (CustomTextView) bindings[3]
        );
        // The root is reached through the public rootLayout field set by super, so no separate
        // private root field is needed.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, after toolbarLayout exists, because invalidating cascades into it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }
}
