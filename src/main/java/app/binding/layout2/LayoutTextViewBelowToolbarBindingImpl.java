/*
 * Binds a layout whose root is a single text view. Both tables are null, mapBindings fills only
 * slot 0, and the overrides just set and clear one dirty flag. Parent bindings call
 * hasPendingBindings, invalidateAll and executeBindings on it as part of their own cycles.
 */
package app.binding.layout2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public class LayoutTextViewBelowToolbarBindingImpl extends LayoutTextViewBelowToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    private long dirtyFlags = -1L;

    public LayoutTextViewBelowToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: the root text view in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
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
        // Requests a rebind from this binding. As a contained child, the request is passed up to
        // its parent.
        requestRebind();
    }

    private LayoutTextViewBelowToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (CustomTextView) bindings[0]
            );
        // The text view is the root, so its tag is cleared before setRootTag stores the binding on
        // it.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
