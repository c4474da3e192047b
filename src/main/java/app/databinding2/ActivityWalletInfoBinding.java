/*
 * Binds a wallet info layout with two included layouts, a toolbar and a text view below it, plus
 * balance texts, three action buttons and two divider views. mapBindings fills ten slots. The
 * superclass receives every slot except the root, which stays in mRoot. Each step of the rebind
 * cycle handles both child bindings in the same order: toolbar first, then walletTitleLayout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.LayoutTextViewBelowToolbarBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class ActivityWalletInfoBinding extends app.booking.main.databinding.ActivityWalletInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the root, 1 and 2 are the two includes registered under the
        // root in the order of their names, and 3 to 9 are the id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar", "layout_text_view_below_toolbar"}
            , new int[] {1, 2}
            , new int[] {LayoutIds.layout_toolbar, LayoutIds.layout_text_view_below_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvWalletBalance, 3);
        sViewsWithIds.put(ViewIds.tvInProgressBalance, 4);
        sViewsWithIds.put(ViewIds.btnAddMoney, 5);
        sViewsWithIds.put(ViewIds.transferDivider, 6);
        sViewsWithIds.put(ViewIds.btnTransferMoney, 7);
        sViewsWithIds.put(ViewIds.transferSeparator, 8);
        sViewsWithIds.put(ViewIds.btnWithdrawMoney, 9);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivityWalletInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityWalletInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one per included layout. bindings[1] and bindings[2] are
        // child bindings, and the rest are views.
        super(bindingComponent, root, 2
            , (CustomButton) bindings[5]
            , (CustomButton) bindings[7]
            , (CustomButton) bindings[9]
            , (ToolbarBinding) bindings[1]
            , (View) bindings[6]
            , (View) bindings[8]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]
            , (LayoutTextViewBelowToolbarBinding) bindings[2]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0 and 1 belong to the two tracked children, so the invalidate-all flag moves up
            // to bit 2, 0x4.
            mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        walletTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes this binding pending.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (walletTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Children run after the local flags are cleared, the toolbar first.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(walletTitleLayout);
    }
}
