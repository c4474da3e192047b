/*
 * Binds a wallet layout with an included toolbar, two balance views each with a loader, a
 * minimum-balance area, a recharge text, an activity list, an empty view and a progress bar.
 * mapBindings fills thirteen slots. The superclass gets every slot except the root, which this
 * class keeps in mRoot. Each rebind clears the local flags, then runs the toolbar's pending
 * bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class ActivityWalletBinding extends com.driver.app.databinding.ActivityWalletBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots: 0 is the root, 1 is the toolbar include, and 2 to 12 are the
        // id views listed below, in order.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.llCashWallet, 2);
        sViewsWithIds.put(ViewIds.refundableBalanceView, 3);
        sViewsWithIds.put(ViewIds.refundableLoader, 4);
        sViewsWithIds.put(ViewIds.llCreditWallet, 5);
        sViewsWithIds.put(ViewIds.nonRefundableBalanceView, 6);
        sViewsWithIds.put(ViewIds.nonRefundableLoader, 7);
        sViewsWithIds.put(ViewIds.minBalanceLayout, 8);
        sViewsWithIds.put(ViewIds.rechargeText, 9);
        sViewsWithIds.put(ViewIds.rvWalletActivities, 10);
        sViewsWithIds.put(ViewIds.emptyView, 11);
        sViewsWithIds.put(ViewIds.progressBar, 12);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivityWalletBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: emptyView's slot 11 comes
        // first and the toolbar, slot 1, comes last. A slot moved in sViewsWithIds must also be
        // moved here.
        super(bindingComponent, root, 1
            , (CustomTextView) bindings[11]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (CustomTextView) bindings[6]
            , (ProgressBar) bindings[7]
            , (ProgressBar) bindings[12]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[3]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[10]
            , (ToolbarBinding) bindings[1]);
        // The superclass constructor takes no root parameter, so slot 0 is kept in this class's
        // own mRoot.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One tracked field, the toolbar, holds bit 0, so invalidate-all is the next bit, 0x2.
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
