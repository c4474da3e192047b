/*
 * Creates this binding from an inflated tree through an eight-slot array. The include table puts
 * the toolbar at slot 1 and the header at slot 2, and viewIdMap places the five plain views at
 * slots 3 to 7. With two child bindings, both must be invalidated, checked and executed along with
 * this one. The layout has no variables, so executing bindings only resets the flag and forwards
 * to both children.
 */
package com.jalritor.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.LayoutTextViewBelowToolbarBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;

public class ActivitySetNewPasswordBindingImpl extends ActivitySetNewPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // The names, slot indices and layout ids line up by position: layout_toolbar goes to slot
        // 1 and layout_text_view_below_toolbar to slot 2.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar", "layout_text_view_below_toolbar"}, new int[]{1, 2}, new int[]{LayoutIds.layout_toolbar, LayoutIds.layout_text_view_below_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.etNewPassword, 3);
        viewIdMap.put(ViewIds.tilNewPassword, 4);
        viewIdMap.put(ViewIds.etConfirmPassword, 5);
        viewIdMap.put(ViewIds.tilConfirmPassword, 6);
        viewIdMap.put(ViewIds.btnGo, 7);
    }

    private final LinearLayout rootView;

    /**
     * Starts fully set so the binding is pending until first executed. invalidateAll uses 4L,
     * because there are two local fields and 1L << 2 equals 4.
     */
    private long dirtyFlags = -1L;

    public ActivitySetNewPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private ActivitySetNewPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the two included bindings. The arguments follow parameter order, so
        // etConfirmPassword takes slot 5 and etNewPassword takes slot 3.
        super(bindingComponent, root, 2
                , (CustomButton) bindings[7]
                , (CustomEditText) bindings[5]
                , (CustomEditText) bindings[3]
                , (LayoutTextViewBelowToolbarBinding) bindings[2]
                , (ToolbarBinding) bindings[1]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[4]
        );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Must come after super, because invalidateAll touches both layoutHeader and
        // layoutToolbar.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the header's pending bindings before the toolbar's; neither depends on data from
        // this binding.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Short-circuits, so the toolbar is only asked when neither this flag nor the header shows
        // pending work.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        layoutHeader.invalidateAll();
        layoutToolbar.invalidateAll();
        requestRebind();
    }
}
