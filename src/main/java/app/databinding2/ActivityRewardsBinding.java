/*
 * Binds the rewards screen layout: a LinearLayout root holding a toolbar, title, points row,
 * remaining points, total rewards, a list and an empty-state text. All are found by id, with no
 * includes. mapBindings fills eight slots, and the constructor passes them to RewardsBinding, with
 * the root reached through rootLayout. The dirty-flag methods only track a pending pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ViewIds;
import app.modules.main.databinding.RewardsBinding;
import com.telteren.core.widget.CustomTextView;

public class ActivityRewardsBinding extends RewardsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.tvTitle, 2);
        sViewsWithIds.put(ViewIds.llPoints, 3);
        sViewsWithIds.put(ViewIds.tvRemainingPoints, 4);
        sViewsWithIds.put(ViewIds.tvTotalRewards, 5);
        sViewsWithIds.put(ViewIds.recyclerView, 6);
        sViewsWithIds.put(ViewIds.tvNoData, 7);
    }

    private long mDirtyFlags = -1L;

    public ActivityRewardsBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityRewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields. The points row from slot 3 comes first and the root from
        // slot 0 third, matching RewardsBinding's parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[5]);
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This only clears the flags; with no expressions or included bindings, there is nothing
        // else to execute.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
