/*
 * Binds a food order detail screen with no includes and no observed fields. mapBindings fills
 * nineteen slots with the root, a Toolbar, a content layout, a vendor image and fifteen text
 * views, and the constructor passes them to FoodHistoryDetailBinding. With nothing to observe or
 * delegate, the dirty-flag methods only track whether invalidateAll has run since the last
 * execution.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import app.platform.client.databinding.FoodHistoryDetailBinding;
import com.telteren.core.widget.CustomTextView;

public class ActivityFoodHistoryDetailBinding extends FoodHistoryDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags; the views are found by id alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 18, one past the root at slot 0, so mapBindings is given a size of
        // 19.
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.contentLayout, 2);
        sViewsWithIds.put(ViewIds.ivVendorImage, 3);
        sViewsWithIds.put(ViewIds.tvVendorName, 4);
        sViewsWithIds.put(ViewIds.tvVendorAddress, 5);
        sViewsWithIds.put(ViewIds.tvOrderNumber, 6);
        sViewsWithIds.put(ViewIds.tvStatus, 7);
        sViewsWithIds.put(ViewIds.tvDeliveryName, 8);
        sViewsWithIds.put(ViewIds.tvDeliveryAddress, 9);
        sViewsWithIds.put(ViewIds.tvItemsAmount, 10);
        sViewsWithIds.put(ViewIds.tvItemTotal, 11);
        sViewsWithIds.put(ViewIds.tvDeliveryCharge, 12);
        sViewsWithIds.put(ViewIds.tvTax, 13);
        sViewsWithIds.put(ViewIds.tvOtherCharges, 14);
        sViewsWithIds.put(ViewIds.tvDiscount, 15);
        sViewsWithIds.put(ViewIds.tvTotalAmount, 16);
        sViewsWithIds.put(ViewIds.tvPaidVia, 17);
        sViewsWithIds.put(ViewIds.tvHelp, 18);
    }

    private long mDirtyFlags = -1L;

    public ActivityFoodHistoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityFoodHistoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments follow FoodHistoryDetailBinding's parameter order, so
        // slot 2 comes first and slot 4 last, with the root at slot 0 passed third.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[4]);
        // The root arrives through the superclass field rootLayout. Its mapping tag is cleared,
        // and this binding is then stored on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no local fields, bit 0 (0x1) is the full-invalidation flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags matter, because there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole execution; no view values are set here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
