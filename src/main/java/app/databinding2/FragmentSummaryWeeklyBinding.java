/*
 * Binds a weekly summary layout: a root LinearLayout plus two ImageViews, a RecyclerView and six
 * CustomTextViews found by id. mapBindings returns a ten-slot array, with the root at 0 and the
 * nine id-mapped views at the indexes viewIdMap assigns. The private constructor passes slots 1 to
 * 9, in order, to SummaryWeeklyBinding. It keeps slot 0 as mboundView0, untags it and invalidates.
 * The dirty-flag methods only mark and clear pending work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class FragmentSummaryWeeklyBinding extends SummaryWeeklyBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // ivWeekNext is placed at 1 and ivWeekPrev at 2. Both are ImageViews, so the casts cannot
        // catch a swap; the order here alone decides which arrow the superclass receives first.
        viewIdMap.put(ViewIds.ivWeekNext, 1);
        viewIdMap.put(ViewIds.ivWeekPrev, 2);
        viewIdMap.put(ViewIds.rvWeeklyTrips, 3);
        viewIdMap.put(ViewIds.tvCashAmount, 4);
        viewIdMap.put(ViewIds.tvCashLabel, 5);
        viewIdMap.put(ViewIds.tvCompletedTrips, 6);
        viewIdMap.put(ViewIds.tvOnlineTime, 7);
        viewIdMap.put(ViewIds.tvTotalEarnings, 8);
        viewIdMap.put(ViewIds.tvWeekTitle, 9);
    }

    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public FragmentSummaryWeeklyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 10 is the root plus the nine ids in viewIdMap; a new id needs both a map entry
        // and a larger count.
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

    private FragmentSummaryWeeklyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 9 are all CustomTextView, so each must line up with the superclass parameter
        // in the same position, or the text fields would hold the wrong views.
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (ImageView) bindings[2]
              , (RecyclerView) bindings[3]
              , (CustomTextView) bindings[4]
              , (CustomTextView) bindings[5]
              , (CustomTextView) bindings[6]
              , (CustomTextView) bindings[7]
              , (CustomTextView) bindings[8]
              , (CustomTextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
