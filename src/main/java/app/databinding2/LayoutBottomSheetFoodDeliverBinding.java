/*
 * Binds a food-delivery bottom sheet. Ten views, the root plus nine found by ID, are gathered once
 * with mapBindings and passed into BottomSheetFoodDeliverBinding's constructor. After construction
 * the root's tag is cleared, the binding is attached to the root and a rebind is requested. There
 * are no bound variables, so the three overrides only maintain mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class LayoutBottomSheetFoodDeliverBinding extends BottomSheetFoodDeliverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.headerLayout, 1);
        sViewsWithIds.put(ViewIds.tvTitle, 2);
        sViewsWithIds.put(ViewIds.tvAddress, 3);
        sViewsWithIds.put(ViewIds.llCall, 4);
        sViewsWithIds.put(ViewIds.ivDeliveryDirections, 5);
        sViewsWithIds.put(ViewIds.notesLayout, 6);
        sViewsWithIds.put(ViewIds.tvCustomerNotes, 7);
        sViewsWithIds.put(ViewIds.itemsContainer, 8);
        // Slots run from 1 to 9 with the root at 0, so the mapBindings call needs a size of 10. A
        // new view needs the next slot and a larger size.
        sViewsWithIds.put(ViewIds.btnReachedDropOff, 9);
    }

    private long mDirtyFlags = -1L;

    public LayoutBottomSheetFoodDeliverBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutBottomSheetFoodDeliverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. Swapping two
        // CustomTextView slots would still compile but would wire the wrong text views.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CustomButton) bindings[9]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[2]);
        // bottomSheetLayout is read right after super(), so the superclass constructor must
        // already have stored it.
        this.bottomSheetLayout.setTag(null);
        setRootTag(root);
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
