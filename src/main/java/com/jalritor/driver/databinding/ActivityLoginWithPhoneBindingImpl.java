/*
 * Maps activity_login_with_phone into its abstract binding using only a view id table, since the
 * layout includes nothing. mapBindings fills eight slots, the root plus the seven ids, and the
 * constructor casts them into fields. With no variables and no children, a binding pass only
 * resets dirtyFlags.
 */
package com.jalritor.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public class ActivityLoginWithPhoneBindingImpl extends ActivityLoginWithPhoneBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Null tells mapBindings there are no include tags to resolve.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.ivFlag, 1);
        viewIdMap.put(ViewIds.tvDialCode, 2);
        viewIdMap.put(ViewIds.llCodePicker, 3);
        viewIdMap.put(ViewIds.etPhone, 4);
        viewIdMap.put(ViewIds.btnGo, 5);
        viewIdMap.put(ViewIds.tvCreateAccount, 6);
        viewIdMap.put(ViewIds.tvSignUp, 7);
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1L;

    public ActivityLoginWithPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the root slot plus the seven id entries, the highest being slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private ActivityLoginWithPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomButton) bindings[5]
                , (CustomEditText) bindings[4]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[7]
        );
        // The root is slot 0 and is kept privately only to clear its layout tag.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; clearing the flags is what makes hasPendingBindings return
            // false afterwards.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is 1 shifted left by a local field count of 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
