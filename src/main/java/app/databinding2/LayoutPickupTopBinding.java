/*
 * Binds a pickup top panel: an image view and a text view, found by ViewIds.ivDirections and
 * ViewIds.tvPickupAddress, go to FareSummaryBinding. The root LinearLayout is kept privately as
 * mRoot. A three-slot mapBindings pass gathers them. Then the root's tag is cleared, the binding
 * is attached to the root and a rebind is queued that only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class LayoutPickupTopBinding extends FareSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvPickupAddress, 1);
        sViewsWithIds.put(ViewIds.ivDirections, 2);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public LayoutPickupTopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutPickupTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes before slot 1 because the superclass takes the image view first, then the
        // text view.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (CustomTextView) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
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
            // Tested under the lock that invalidateAll and executeBindings also take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
