/*
 * Builds the layout's binding from an inflated view tree. Static tables map the included toolbar
 * and the views with IDs to slots, mapBindings fills a nine-slot array, and the private
 * constructor casts each slot into the base class fields. invalidateAll marks everything dirty.
 * hasPendingBindings reports this binding's flag or the toolbar's pending state. executeBindings
 * clears the flag and rebinds only the toolbar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomTextView;

import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class DriverStatsBindingImpl extends DriverStatsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * flag 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        // Sized to the nine slots. setIncludes says the view at slot 0 holds one include tagged
        // layout_toolbar, which lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        // Slots 2 to 8 are assigned by view ID, and each number must match the index cast in the
        // private constructor. For example, tvOnlineTime goes to slot 2 and is read back as
        // bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvOnlineTime, 2);
        sViewsWithIds.put(ViewIds.linLeft, 3);
        sViewsWithIds.put(ViewIds.tvTotalTrips, 4);
        sViewsWithIds.put(ViewIds.viewHolder, 5);
        sViewsWithIds.put(ViewIds.linRight, 6);
        sViewsWithIds.put(ViewIds.tvTotalCancelledTrips, 7);
        sViewsWithIds.put(ViewIds.recycler, 8);
    }
    // views
    private final LinearLayout mRoot;

    public DriverStatsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns the filled nine-slot array, which is handed to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DriverStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed. Arguments follow the base class parameter order, not slot
        // order, so linLeft takes slot 3 while the later tvOnlineTime argument takes slot 2.
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[8]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[4]
                , (View) bindings[5]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Same pattern as the other bindings here: with one local field, the flag is 1 <<
                // 1 = 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding keeps its own dirty flags, so it must be invalidated separately.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flag and outside the lock, so a pending toolbar alone
        // still makes this binding pending.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags in one locked step, so a flag set by another thread right
            // afterwards is kept for the next pass.
            mDirtyFlags = 0;
        }
        // The only view work done is rebinding the included toolbar.
        executeBindingsOn(layoutToolbar);
    }
}
