/*
 * Builds the add-money success dialog binding. mapBindings places the three id'd views in slots 1
 * to 3 and the root in slot 0. The constructor casts them into the base fields. There are no
 * includes or variables, so the overrides only manage one dirty flag.
 */
package app.binding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

import app.databinding.ViewIds;

public class DialogSuccessAddMoneyBindingImpl extends DialogSuccessAddMoneyBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Null because this layout has no includes.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.tvPaymentSuccess, 1);
        viewIdMap.put(ViewIds.tvPaymentSuccessMessage, 2);
        viewIdMap.put(ViewIds.btnDone, 3);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogSuccessAddMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Once the flags are cleared there is nothing left to apply.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value is all hasPendingBindings checks.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private DialogSuccessAddMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields. Slot 3 becomes btnDone, while slots 1 and 2 become the two labels.
        super(bindingComponent, root, 0
              , (CustomButton) bindings[3]
              , (CustomTextView) bindings[1]
              , (CustomTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
