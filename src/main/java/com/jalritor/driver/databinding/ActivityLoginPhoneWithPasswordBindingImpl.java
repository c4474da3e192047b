/*
 * Maps the views of activity_login_phone_with_password from an inflated tree into the abstract
 * binding's fields. mapBindings fills a nine-slot array: slot 0 is the root, slot 1 the toolbar
 * binding from the include table, and slots 2 to 8 the views found by id. The root is kept in a
 * private field because the abstract class exposes no root field. Binding passes only clear
 * dirtyFlags and run the toolbar binding.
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
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public class ActivityLoginPhoneWithPasswordBindingImpl extends ActivityLoginPhoneWithPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.ivFlag, 2);
        viewIdMap.put(ViewIds.tvDialCode, 3);
        viewIdMap.put(ViewIds.etPhone, 4);
        viewIdMap.put(ViewIds.etPassword, 5);
        viewIdMap.put(ViewIds.tilPassword, 6);
        viewIdMap.put(ViewIds.tvForgotPassword, 7);
        viewIdMap.put(ViewIds.btnGo, 8);
    }

    /**
     * Kept to clear its tag in the constructor; nothing else in this class reads it.
     */
    private final LinearLayout rootView;

    private long dirtyFlags = -1L;

    public ActivityLoginPhoneWithPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ActivityLoginPhoneWithPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CustomButton) bindings[8]
                , (CustomEditText) bindings[5]
                , (CustomEditText) bindings[4]
                , (ImageView) bindings[2]
                , (ToolbarBinding) bindings[1]
                , (TextInputLayout) bindings[6]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[7]
        );
        // Slot 0 is the root; its layout tag is cleared once mapBindings has used it.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing first means an invalidation raised during the toolbar pass is kept for the
            // next pass.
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
            // 2 is 1 shifted left by the local field count of 1, one bit above position 0.
            dirtyFlags = 2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }
}
