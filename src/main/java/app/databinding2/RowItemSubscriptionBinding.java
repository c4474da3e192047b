/*
 * Binds a subscription plan row. mapBindings collects nine views: the LinearLayout root in slot 0
 * and, in slots 1 to 8, a layoutSubscription LinearLayout, a selectedIndicator ImageView and six
 * CustomTextViews for commission, days, description, price, rides and title. The private
 * constructor passes slots 1 to 8 to SubscriptionItemBinding in that order and keeps the root
 * itself. Nothing is bound from data; the flag only records whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class RowItemSubscriptionBinding extends SubscriptionItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.layoutSubscription, 1);
        viewIdMap.put(ViewIds.selectedIndicator, 2);
        viewIdMap.put(ViewIds.tvCommission, 3);
        viewIdMap.put(ViewIds.tvDays, 4);
        viewIdMap.put(ViewIds.tvDescription, 5);
        viewIdMap.put(ViewIds.tvPrice, 6);
        viewIdMap.put(ViewIds.tvRides, 7);
        viewIdMap.put(ViewIds.tvTitle, 8);
    }

    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public RowItemSubscriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 must equal one root slot plus the eight ids in viewIdMap; adding a view id
        // means raising this count, since the mapped indices address an array of this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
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

    private RowItemSubscriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (LinearLayout) bindings[1]
              , (ImageView) bindings[2]
              , (CustomTextView) bindings[3]
              , (CustomTextView) bindings[4]
              , (CustomTextView) bindings[5]
              , (CustomTextView) bindings[6]
              , (CustomTextView) bindings[7]
              , (CustomTextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
