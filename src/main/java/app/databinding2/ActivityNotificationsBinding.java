/*
 * Binds the notifications screen layout: a LinearLayout root that includes the toolbar layout,
 * plus a RecyclerView and an empty-state text found by id. mapBindings fills a four-slot array,
 * and the constructor hands the slots to the superclass fields. The dirty-flag methods only track
 * a pending pass while forwarding invalidation, pending checks and execution to the toolbar
 * binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class ActivityNotificationsBinding extends app.driver.booking.databinding.ActivityNotificationsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the toolbar include, 2 the RecyclerView and 3 the empty view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rvNotifications, 2);
        sViewsWithIds.put(ViewIds.emptyView, 3);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivityNotificationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the empty view, the list and the toolbar in that order, so slots 3,
        // 2 and 1 are passed in reverse.
        super(bindingComponent, root, 1
            , (CustomTextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (ToolbarBinding) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the toolbar binding also counts as pending here, since executeBindings
        // runs it through executeBindingsOn.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
}
