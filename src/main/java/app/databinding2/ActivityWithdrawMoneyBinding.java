/*
 * Binds a withdraw-money form with an included toolbar, a currency label, an amount input, four
 * preset amount texts and a submit button, all handed to the same-named superclass. mapBindings
 * fills nine slots. The private constructor casts them in the superclass's parameter order. The
 * rebind cycle clears the local flags before running the toolbar's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public class ActivityWithdrawMoneyBinding extends app.booking.main.databinding.ActivityWithdrawMoneyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root, 1 is the toolbar include, and 2 to 8 are the id
        // views from tvCurrency to btnSubmit.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvCurrency, 2);
        sViewsWithIds.put(ViewIds.etAmount, 3);
        sViewsWithIds.put(ViewIds.tvAmount10, 4);
        sViewsWithIds.put(ViewIds.tvAmount50, 5);
        sViewsWithIds.put(ViewIds.tvAmount100, 6);
        sViewsWithIds.put(ViewIds.tvAmount200, 7);
        sViewsWithIds.put(ViewIds.btnSubmit, 8);
    }

    private long mDirtyFlags = -1L;

    public ActivityWithdrawMoneyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityWithdrawMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: btnSubmit's slot 8 comes first, and the preset
        // texts go in as slots 4, 6, 7 and 5, so tvAmount50 is last of the four.
        super(bindingComponent, root, 1
            , (CustomButton) bindings[8]
            , (CustomEditText) bindings[3]
            , (LinearLayout) bindings[0]
            , (ToolbarBinding) bindings[1]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[2]);
        // rootLayout is the superclass field holding slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits just above bit 0, which the toolbar uses.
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
