/*
 * Builds the welcome binding from two slots, the root LinearLayout and the next button, then
 * retags the root and invalidates. With no include and no variables, executeBindings only resets
 * dirtyFlags under the instance lock.
 */
package com.jalritor.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;

public class WelcomeBindingImpl extends WelcomeBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // This is the only mapped view; its slot 1 is the one the constructor casts to
        // CustomButton.
        viewIdMap.put(ViewIds.btnNext, 1);
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1L;

    public WelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private WelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomButton) bindings[1]
        );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is no child binding to invalidate here, so only this binding's flag is set
            // before the rebind is scheduled.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
