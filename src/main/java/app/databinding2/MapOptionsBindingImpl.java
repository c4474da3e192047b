/*
 * Binds a FrameLayout root that holds two LinearLayouts found by view ID. mapBindings fills a
 * three-slot array, and the private constructor hands slots 1 and 2 to the base class. The dirty
 * flag only records that a first bind is still due.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;

public class MapOptionsBindingImpl extends LayoutBottomSheetNavigateBinding {

    /**
     * Null, because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    static {
        // The slot numbers here must equal the indexes cast in the private constructor.
        sViewsWithIds.put(ViewIds.tvGoogleMap, 1);
        sViewsWithIds.put(ViewIds.tvWaze, 2);
    }
    // views
    private final FrameLayout mRoot;

    public MapOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ID views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MapOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are passed. Both ID views are cast to LinearLayout, so if either is
        // another widget type in the layout, the cast throws.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
        );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0, since there are no local fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flag under the lock; no views are updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
