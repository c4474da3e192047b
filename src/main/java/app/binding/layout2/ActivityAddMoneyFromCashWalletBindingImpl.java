/*
 * Builds the cash-wallet binding. mapBindings fills 8 slots from the include table and id map, and
 * the private constructor casts them into the base fields. executeBindings only clears the flags
 * and runs the two included bindings. The pending check and invalidateAll cover this binding and
 * both children.
 */
package app.binding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class ActivityAddMoneyFromCashWalletBindingImpl extends ActivityAddMoneyFromCashWalletBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // 8 slots: 0 is the root, 1 and 2 the included bindings, and 3 to 7 the views that have
        // ids.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar", "layout_text_view_below_toolbar"}, new int[]{1, 2}, new int[]{LayoutIds.layout_toolbar, LayoutIds.layout_text_view_below_toolbar});
        viewIdMap = new SparseIntArray();
        // Credit balance is slot 3 and cash balance is slot 4. The constructor passes slot 4 first
        // because the base takes the cash label first.
        viewIdMap.put(ViewIds.tvCreditWalletBalance, 3);
        viewIdMap.put(ViewIds.tvCashWalletBalance, 4);
        viewIdMap.put(ViewIds.tvCurrency, 5);
        viewIdMap.put(ViewIds.etAmount, 6);
        viewIdMap.put(ViewIds.btnSubmit, 7);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set. The constructor's invalidateAll then overwrites it.
     */
    private long dirtyFlags = -1L;

    public ActivityAddMoneyFromCashWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // There are no variables, so the only work is running the included bindings.
        executeBindingsOn(this.layoutToolbar);
        executeBindingsOn(this.layoutTextView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Children are checked only after this binding's own flags turn out to be clear.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutTextView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding pending. Both children are invalidated next,
            // then one rebind is requested.
            dirtyFlags = 4L;
        }
        layoutToolbar.invalidateAll();
        layoutTextView.invalidateAll();
        requestRebind();
    }

    private ActivityAddMoneyFromCashWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter example: bindings[7] becomes btnSubmit, bindings[6] etAmount and
        // bindings[5] tvCurrency.
        super(bindingComponent, root, 2
              , (CustomButton) bindings[7]
              , (CustomEditText) bindings[6]
              , (ToolbarBinding) bindings[1]
              , (LayoutTextViewBelowToolbarBinding) bindings[2]
              , (CustomTextView) bindings[4]
              , (CustomTextView) bindings[3]
              , (CustomTextView) bindings[5]
            );
        // The root is kept as a field and has its layout tag cleared before the binding is stored
        // on it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
