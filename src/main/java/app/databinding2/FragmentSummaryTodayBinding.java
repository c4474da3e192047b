/*
 * Binds a summary layout with nine id-mapped views and a root LinearLayout to the fields of
 * SummaryTodayBinding. mapBindings walks the view tree into a ten-slot array: the root at 0 and
 * the others at 1 to 9 per viewIdMap. Unlike the other bindings here, it keeps no root field of
 * its own and passes bindings[0] to the superclass among the other views. It clears the tag
 * through the inherited layoutRoot field, then invalidates. executeBindings only resets the flag,
 * since nothing is bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class FragmentSummaryTodayBinding extends SummaryTodayBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot numbers here must match the casts below: for example rvEarnings at 2 and rvTrips at
        // 3 are both RecyclerView, so swapping them would compile and cast but bind the lists the
        // wrong way round.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.layoutContent, 1);
        viewIdMap.put(ViewIds.rvEarnings, 2);
        viewIdMap.put(ViewIds.rvTrips, 3);
        viewIdMap.put(ViewIds.tvCashAmount, 4);
        viewIdMap.put(ViewIds.tvCashLabel, 5);
        viewIdMap.put(ViewIds.tvCompletedCount, 6);
        viewIdMap.put(ViewIds.tvDate, 7);
        viewIdMap.put(ViewIds.tvOnlineTime, 8);
        viewIdMap.put(ViewIds.tvTotalEarning, 9);
    }

    /**
     * Starts as -1, all bits set, so a binding pass is pending from creation.
     */
    private long dirtyFlags = -1L;

    public FragmentSummaryTodayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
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

    private FragmentSummaryTodayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], is passed second, right after layoutContent at slot 1; both are
        // LinearLayout, so only this position tells them apart.
        super(bindingComponent, root, 0
              , (LinearLayout) bindings[1]
              , (LinearLayout) bindings[0]
              , (RecyclerView) bindings[2]
              , (RecyclerView) bindings[3]
              , (CustomTextView) bindings[4]
              , (CustomTextView) bindings[5]
              , (CustomTextView) bindings[6]
              , (CustomTextView) bindings[7]
              , (CustomTextView) bindings[8]
              , (CustomTextView) bindings[9]
            );
        // layoutRoot is inherited, so this class clears the tag through the superclass field
        // rather than a private mboundView0.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
