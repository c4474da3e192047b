/*
 * Binds a layout whose only tracked view is its root LinearLayout. It has no child ids to look up
 * and no expressions to evaluate. The public constructor lets mapBindings fill a one-slot array.
 * The private constructor keeps slot 0 as the root and marks the binding dirty. The framework
 * later runs executeBindings, which only clears that mark.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogConfirmTaxiFareBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public DialogConfirmTaxiFareBinding(DataBindingComponent bindingComponent, View root) {
        // The array size is 1 because the null id map leaves only the root, at slot 0, to be
        // collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DialogConfirmTaxiFareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRoot = (LinearLayout) bindings[0];
        // Drops the plain tag that mapBindings used to recognise the root; setRootTag then stores
        // this binding on the view under its own key.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values are bound, so resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
