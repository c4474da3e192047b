/*
 * Wraps an inflated row view in a binding. mapBindings fills four slots: the row root at 0, then
 * tvTitle, etValue and tilValue at 1 to 3. With no includes and no variables, the dirty flag is
 * the only pending state, and executing bindings just clears it. The constructor keeps the root
 * privately, because the parent exposes no field for it.
 */
package com.jalritor.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public class RawItemRegistrationExtraFieldNewBindingImpl extends RawItemRegistrationExtraFieldNewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Null because the row has no included layouts; only viewIdMap guides mapBindings.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.tvTitle, 1);
        viewIdMap.put(ViewIds.etValue, 2);
        viewIdMap.put(ViewIds.tilValue, 3);
    }

    /**
     * Keeps slot 0 so its tag can be cleared, since the parent class has no root field.
     */
    private final LinearLayout rootView;

    /**
     * -1L leaves the row pending until first executed; invalidateAll uses 1L, which is 1L << 0 for
     * zero local fields.
     */
    private long dirtyFlags = -1L;

    public RawItemRegistrationExtraFieldNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private RawItemRegistrationExtraFieldNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's order, so etValue comes from slot 2, tilValue from 3
        // and tvTitle from 1.
        super(bindingComponent, root, 0
                , (CustomEditText) bindings[2]
                , (TextInputLayout) bindings[3]
                , (CustomTextView) bindings[1]
        );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after every field is set and queues the first bindings pass for this row.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, since this row has neither variables nor child bindings to
            // execute.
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
            dirtyFlags = 1L;
        }
        // Queues executeBindings for later instead of running it immediately.
        requestRebind();
    }
}
