/*
 * Binds the pickup screen layout: a FrameLayout root that includes three layouts (pickup top,
 * pickup bottom and the food-delivery bottom sheet), plus a card view and a status text found by
 * id. mapBindings fills six slots, and the constructor passes them to FareCardBaseBinding. The
 * dirty-flag methods forward invalidation, pending checks and execution to the three included
 * bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class ActivityPickUpBinding extends FareCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // All three includes hang off the root: pickup top goes to slot 1, pickup bottom to 2 and
        // the bottom sheet to 3. The constructor casts them from those slots.
        sIncludes.setIncludes(0
            , new String[] {"layout_pickup_top", "layout_pickup_bottom", "layout_bottom_sheet_food_deliver"}
            , new int[] {1, 2, 3}
            , new int[] {LayoutIds.layout_pickup_top, LayoutIds.layout_pickup_bottom, LayoutIds.layout_bottom_sheet_food_deliver});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardView, 4);
        sViewsWithIds.put(ViewIds.statusText, 5);
    }

    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mRoot;

    public ActivityPickUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPickUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3, one per included binding.
        super(bindingComponent, root, 3
            , (CardView) bindings[4]
            , (BottomSheetFoodDeliverBinding) bindings[3]
            , (FareSummaryBinding) bindings[1]
            , (ActionsBinding) bindings[2]
            , (CustomTextView) bindings[5]);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0x1, 0x2 and 0x4 belong to the three local fields, so 0x8, the next bit up,
            // marks a full rebind.
            mDirtyFlags = 0x8L;
        }
        fareSummary.invalidateAll();
        actions.invalidateAll();
        tripSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the included bindings in turn and returns at the first one with work pending.
        if (fareSummary.hasPendingBindings()) {
            return true;
        }
        if (actions.hasPendingBindings()) {
            return true;
        }
        if (tripSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(fareSummary);
        executeBindingsOn(actions);
        executeBindingsOn(tripSummary);
    }
}
