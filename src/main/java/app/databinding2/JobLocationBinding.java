/*
 * Binds the job location layout to AbstractJobLocationBinding. mapBindings fills eighteen slots:
 * the root at 0 and seventeen id-mapped views at 1 to 17. Every view goes to a base field, and the
 * root becomes the base's rootLayout, so no view is kept privately. With no includes and no
 * observed fields, the flag word is the only state, and executeBindings applies nothing to the
 * views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class JobLocationBinding extends AbstractJobLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
        // Pickup-side views take slots 1 to 7 and drop-off-side views slots 8 to 17; each id must
        // map to a distinct slot below 18.
        viewIdMap.put(app.databinding.ViewIds.cvPickUp, 1);
        viewIdMap.put(app.databinding.ViewIds.llPickup, 2);
        viewIdMap.put(app.databinding.ViewIds.llPickupLeft, 3);
        viewIdMap.put(app.databinding.ViewIds.tvPickupTitle, 4);
        viewIdMap.put(app.databinding.ViewIds.tvPickupJobNo, 5);
        viewIdMap.put(app.databinding.ViewIds.tvPickupStreetName, 6);
        viewIdMap.put(app.databinding.ViewIds.tvPickupAddress, 7);
        viewIdMap.put(app.databinding.ViewIds.cvDropOff, 8);
        viewIdMap.put(app.databinding.ViewIds.llDeliver, 9);
        viewIdMap.put(app.databinding.ViewIds.llDeliverLeft, 10);
        viewIdMap.put(app.databinding.ViewIds.viewTopLine, 11);
        viewIdMap.put(app.databinding.ViewIds.viewBottomLine, 12);
        viewIdMap.put(app.databinding.ViewIds.tvDeliverTitle, 13);
        viewIdMap.put(app.databinding.ViewIds.tvDeliverJobNo, 14);
        viewIdMap.put(app.databinding.ViewIds.ivRightArrowDeliver, 15);
        viewIdMap.put(app.databinding.ViewIds.tvDeliverStreetName, 16);
        viewIdMap.put(app.databinding.ViewIds.tvDeliverAddress, 17);
    }
    private long mDirtyFlags = -1L;

    public JobLocationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the 17 id-mapped slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIdMap));
    }
    private JobLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base's parameter order, not slot order: dropOffCard is slot 8 and
        // pickUpCard slot 1, and the dividers are passed as slot 12 for bottomLine, then slot 11
        // for topLine.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CardView) bindings[8]
            , (CardView) bindings[1]
            , (MaterialIconView) bindings[15]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[4]
            , (View) bindings[12]
            , (View) bindings[11]
        );
        // rootLayout was set by the super call from slot 0, so its mapping tag can be cleared
        // here; setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 sits just above a local field count of 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
