/*
 * Builds the add-money binding. mapBindings fills 14 slots using the static include table and id
 * map, and the private constructor casts them into the base fields. There are no variables to
 * bind, so executeBindings only resets the flags and runs both included bindings. The pending
 * check and full invalidation cover this binding and both children.
 */
package app.binding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

import net.steamcrafted.materialiconlib.MaterialIconView;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class ActivityAddMoneyBindingImpl extends ActivityAddMoneyBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // 14 slots: 0 is the root, 1 the toolbar binding, 2 the text view binding, and 3 to 13 the
        // views that have ids.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        // Both includes sit directly in the root, slot 0, unlike the card screen, where the
        // toolbar has its own container view.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar", "layout_text_view_below_toolbar"}, new int[]{1, 2}, new int[]{LayoutIds.layout_toolbar, LayoutIds.layout_text_view_below_toolbar});
        viewIdMap = new SparseIntArray();
        // For example, tvWalletBalance maps to slot 3, and the constructor reads bindings[3] as
        // its last argument.
        viewIdMap.put(ViewIds.tvWalletBalance, 3);
        viewIdMap.put(ViewIds.tvCurrency, 4);
        viewIdMap.put(ViewIds.etAmount, 5);
        viewIdMap.put(ViewIds.llCash, 6);
        viewIdMap.put(ViewIds.ivDoneCash, 7);
        viewIdMap.put(ViewIds.pbCard, 8);
        viewIdMap.put(ViewIds.llAddCard, 9);
        viewIdMap.put(ViewIds.llCard, 10);
        viewIdMap.put(ViewIds.ivDeleteCard, 11);
        viewIdMap.put(ViewIds.ivDoneCard, 12);
        viewIdMap.put(ViewIds.btnSubmit, 13);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces the value.
     */
    private long dirtyFlags = -1L;

    public ActivityAddMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The read and the reset happen under one lock, so a concurrent invalidation is never
        // dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Children are run in field order, toolbar first, then the text view below it.
        executeBindingsOn(this.layoutToolbar);
        executeBindingsOn(this.layoutTextView);
    }

    /**
     * Returns true if this binding or either child has work pending, stopping at the first one
     * that does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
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
            // executeBindings never looks at which bit is set, so only a non-zero value matters
            // here.
            dirtyFlags = 4L;
        }
        layoutToolbar.invalidateAll();
        layoutTextView.invalidateAll();
        requestRebind();
    }

    private ActivityAddMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is passed as the local field count. The casts turn slots back into parameter order:
        // slot 13 becomes btnSubmit, slot 5 etAmount, slot 1 layoutToolbar and slot 2
        // layoutTextView.
        super(bindingComponent, root, 2
              , (CustomButton) bindings[13]
              , (CustomEditText) bindings[5]
              , (ToolbarBinding) bindings[1]
              , (LayoutTextViewBelowToolbarBinding) bindings[2]
              , (MaterialIconView) bindings[11]
              , (MaterialIconView) bindings[12]
              , (MaterialIconView) bindings[7]
              , (LinearLayout) bindings[9]
              , (LinearLayout) bindings[10]
              , (LinearLayout) bindings[6]
              , (ProgressBar) bindings[8]
              , (CustomTextView) bindings[4]
              , (CustomTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root carried the layout tag that mapBindings used. Clearing it leaves the view
        // untagged before setRootTag stores the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks this binding and both children dirty and schedules the first rebind.
        invalidateAll();
    }

}
