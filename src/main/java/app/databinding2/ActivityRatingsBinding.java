/*
 * Binds the ratings screen layout: a LinearLayout root that includes the toolbar, with a circle
 * progress view, a container, a rating bar, a list and several texts found by id. mapBindings
 * fills eleven slots, and the constructor hands them to AbstractRatingBinding. The dirty-flag
 * methods forward invalidation, pending checks and execution to the included toolbar binding,
 * which is held in layoutToolbar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;
import com.telteren.core.widget.circleprogress.CircleProgressView;

public class ActivityRatingsBinding extends AbstractRatingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 the toolbar include and 2 to 10 the id-tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.progressView, 2);
        sViewsWithIds.put(ViewIds.container, 3);
        sViewsWithIds.put(ViewIds.ratings, 4);
        sViewsWithIds.put(ViewIds.recycler, 5);
        sViewsWithIds.put(ViewIds.tvAverage, 6);
        sViewsWithIds.put(ViewIds.tvCount, 7);
        sViewsWithIds.put(ViewIds.tvEmpty, 8);
        sViewsWithIds.put(ViewIds.tvTripTypeOptions, 9);
        sViewsWithIds.put(ViewIds.tvTotal, 10);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivityRatingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityRatingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, for the toolbar include. Each cast must match the view in its
        // slot; for example, slot 3 is the FrameLayout container and slot 4 the rating bar.
        super(bindingComponent, root, 1
            , (CircleProgressView) bindings[2]
            , (FrameLayout) bindings[3]
            , (ToolbarBinding) bindings[1]
            , (AppCompatRatingBar) bindings[4]
            , (RecyclerView) bindings[5]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[10]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 belongs to the one local field, so 0x2 marks a full rebind.
            mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the child runs. An invalidation that arrives
        // during the pass therefore sets them again instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
}
