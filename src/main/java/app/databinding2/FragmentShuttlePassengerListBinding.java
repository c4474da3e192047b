/*
 * Binds a layout with a root LinearLayout and five id-mapped views: two CustomButtons, a
 * LinearLayout, a RecyclerView and a CustomTextView. mapBindings builds a six-slot array, with the
 * root at 0 and the others at the indexes viewIdMap gives. The private constructor passes slots 1
 * to 5 to the superclass of the same simple name in another package, and keeps slot 0 for itself.
 * invalidateAll then marks work as pending, which executeBindings only clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class FragmentShuttlePassengerListBinding extends app.mobile.driver.databinding.FragmentShuttlePassengerListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Indexes run 1 to 5 in this order, and the private constructor reads the slots in the
        // same order; mapBindings gets 6 so that index 5 fits.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.btnSelectAll, 1);
        viewIdMap.put(ViewIds.btnSubmit, 2);
        viewIdMap.put(ViewIds.layoutActions, 3);
        viewIdMap.put(ViewIds.rvPassengers, 4);
        viewIdMap.put(ViewIds.tvNoData, 5);
    }

    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public FragmentShuttlePassengerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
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

    private FragmentShuttlePassengerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are both CustomButton, so swapping btnSelectAll and btnSubmit in viewIdMap
        // would still compile and pass the casts but hand the buttons over reversed. Slot 3 and
        // the root are both LinearLayout, with the same risk.
        super(bindingComponent, root, 0
              , (CustomButton) bindings[1]
              , (CustomButton) bindings[2]
              , (LinearLayout) bindings[3]
              , (RecyclerView) bindings[4]
              , (CustomTextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
