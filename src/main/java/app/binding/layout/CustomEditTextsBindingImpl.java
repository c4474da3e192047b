/*
 * Keeps one dirty flag: the constructor marks it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package app.binding.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/** Binds otpview_layout: only its root, whose boxes NewOTPView collects. */
public class CustomEditTextsBindingImpl extends CustomEditTextsBinding {

    /**
     * -1 sets every bit as pending until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public CustomEditTextsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings with one slot and no include or id tables yields only the root view, in slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CustomEditTextsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
