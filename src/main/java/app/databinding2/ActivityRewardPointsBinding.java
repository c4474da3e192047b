/*
 * Binds the reward points screen layout: a LinearLayout root holding a toolbar, title, remaining
 * and redeemed point texts, a redeem text, a list and an empty-state text. All are found by id,
 * with no includes. mapBindings fills eight slots, and the constructor passes them to
 * RewardPointsBinding, with the root reached through rootLayout. The dirty-flag methods only track
 * a pending pass.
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
import app.modules.main.databinding.RewardPointsBinding;
import com.telteren.core.widget.CustomTextView;

public class ActivityRewardPointsBinding extends RewardPointsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar here is a plain Toolbar view found by id, not an included binding, so there
        // is no child binding to forward to.
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.tvTitle, 2);
        sViewsWithIds.put(ViewIds.tvRemainingPoints, 3);
        sViewsWithIds.put(ViewIds.tvRedeemedPoints, 4);
        sViewsWithIds.put(ViewIds.tvRedeem, 5);
        sViewsWithIds.put(ViewIds.recyclerView, 6);
        sViewsWithIds.put(ViewIds.tvNoData, 7);
    }

    private long mDirtyFlags = -1L;

    public ActivityRewardPointsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityRewardPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields. The arguments follow the superclass order, so the slots run
        // 6, 0, 1, 7, 5, 4, 3, 2.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There are no local fields, so 0x1 alone marks a full rebind.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
