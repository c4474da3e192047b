/*
 * Supplies the views for DialogOutstationReceiptBinding. mapBindings collects the root at slot 0
 * and the six id-mapped views at slots 1 to 6. The private constructor reorders those slots into
 * the parent's parameter order and then marks the binding dirty. No expressions are bound, so a
 * rebind only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class DialogOutstationReceiptBinding2 extends DialogOutstationReceiptBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvTollsFare, tvExtraCharge, tvTax, tvDiscount, tvTotalFare and btnClose take slots 1 to
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvTollsFare, 1);
        sViewsWithIds.put(ViewIds.tvExtraCharge, 2);
        sViewsWithIds.put(ViewIds.tvTax, 3);
        sViewsWithIds.put(ViewIds.tvDiscount, 4);
        sViewsWithIds.put(ViewIds.tvTotalFare, 5);
        sViewsWithIds.put(ViewIds.btnClose, 6);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public DialogOutstationReceiptBinding2(DataBindingComponent bindingComponent, View root) {
        // Size 7 is the root plus six mapped views; each slot index must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogOutstationReceiptBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced against the id map: btnClose comes from slot 6, then tvDiscount from 4,
        // tvExtraCharge from 2, tvTax from 3, tvTollsFare from 1 and tvTotalFare from 5.
        super(bindingComponent, root, 0
            , (CustomButton) bindings[6]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[5]);
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then links the root back to this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which executeBindings later clears.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
