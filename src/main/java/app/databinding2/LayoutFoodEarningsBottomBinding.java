/*
 * Binds a food-earnings panel: the root LinearLayout and three text views found by ID go to
 * AbstractFoodEarningsBottomBinding, which keeps them. After one mapBindings pass, the private
 * constructor passes the casts up and clears the tag on the superclass's layoutFoodEarnings view.
 * It then attaches the binding to the root and marks it dirty. There are no bound expressions, so
 * executeBindings only resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class LayoutFoodEarningsBottomBinding extends AbstractFoodEarningsBottomBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.tvCancellationFee, 1);
        viewIdMap.put(ViewIds.tvDeliveryFee, 2);
        // With the root at slot 0 and these views at slots 1 to 3, mapBindings gets a size of 4.
        viewIdMap.put(ViewIds.tvRejectionFee, 3);
    }

    private long dirtyFlags = -1L;

    public LayoutFoodEarningsBottomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private LayoutFoodEarningsBottomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (LinearLayout) bindings[0]
              , (CustomTextView) bindings[1]
              , (CustomTextView) bindings[2]
              , (CustomTextView) bindings[3]
            );
        // layoutFoodEarnings is read right after super(), so the superclass constructor must
        // already have set it.
        this.layoutFoodEarnings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
