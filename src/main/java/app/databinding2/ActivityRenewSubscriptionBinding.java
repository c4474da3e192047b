/*
 * Binds the renew-subscription screen layout: a LinearLayout root that includes the toolbar, with
 * a RecyclerView and a register button found by id. There is no private root field here. Instead,
 * the root from slot 0 is passed to RenewSubscriptionBinding and reached through rootLayout. The
 * dirty-flag methods forward invalidation, pending checks and execution to the toolbar binding.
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
import app.modules.main.databinding.RenewSubscriptionBinding;
import com.telteren.core.widget.CustomButton;

public class ActivityRenewSubscriptionBinding extends RenewSubscriptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        sViewsWithIds.put(ViewIds.btnRegister, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivityRenewSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityRenewSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the superclass as its last argument. This sets rootLayout
        // before its tag is cleared on the next step.
        super(bindingComponent, root, 1
            , (CustomButton) bindings[3]
            , (ToolbarBinding) bindings[1]
            , (RecyclerView) bindings[2]
            , (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above the toolbar's local-field bit, 0x1.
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
        // Clearing the flags before running the toolbar lets an invalidation during the pass mark
        // this binding dirty again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
}
