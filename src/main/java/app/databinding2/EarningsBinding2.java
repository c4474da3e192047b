/*
 * Builds the concrete binding for the earnings screen. The public constructor has
 * ViewDataBinding.mapBindings walk the view tree into a 20-slot array. It uses sIncludes to place
 * three included layout bindings and sViewsWithIds to place fourteen views found by id, and the
 * private constructor casts each slot to the type the parent constructor expects. The binding has
 * no values of its own, so executeBindings, hasPendingBindings and invalidateAll mostly forward to
 * the three included bindings, while mDirtyFlags tracks whether this binding itself still owes a
 * pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.telteren.core.widget.CustomTextView;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class EarningsBinding2 extends AbstractEarningsBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 1 is a LinearLayout holding two includes whose bindings go to slots 4 and 5. Slot 2
        // holds one include whose binding goes to slot 3.
        sIncludes.setIncludes(1, new String[] {"layout_earnings_bottom", "layout_food_earnings_bottom"}, new int[] {4, 5}, new int[] {LayoutIds.layout_earnings_bottom, LayoutIds.layout_food_earnings_bottom});
        sIncludes.setIncludes(2, new String[] {"layout_earnings_received_payment"}, new int[] {3}, new int[] {LayoutIds.layout_earnings_received_payment});
        // Slots 6 to 19 are found by view id. Slots 0 to 2, the root and the two include holders,
        // are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.spinnerWeeks, 6);
        sViewsWithIds.put(ViewIds.ivWeekPrev, 7);
        sViewsWithIds.put(ViewIds.tvWeek, 8);
        sViewsWithIds.put(ViewIds.tvTotal, 9);
        sViewsWithIds.put(ViewIds.ivWeekNext, 10);
        sViewsWithIds.put(ViewIds.barChart, 11);
        sViewsWithIds.put(ViewIds.linRight, 12);
        sViewsWithIds.put(ViewIds.tvTotalTrips, 13);
        sViewsWithIds.put(ViewIds.linLeft, 14);
        sViewsWithIds.put(ViewIds.tvOnlineTime, 15);
        sViewsWithIds.put(ViewIds.linMiddle, 16);
        sViewsWithIds.put(ViewIds.tvTotalCashCollected, 17);
        sViewsWithIds.put(ViewIds.tvCashCollectedLabel, 18);
        sViewsWithIds.put(ViewIds.tvTotalFare, 19);
    }
    /**
     * The starting value of -1 is replaced by 0x8 in the constructor's invalidateAll, before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout linearLayoutOne;
    @NonNull
    private final LinearLayout linearLayoutTwo;
    @NonNull
    private final LinearLayout rootLayout;

    public EarningsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private EarningsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (BarChart) bindings[11]
            , (EarningsBottomBinding) bindings[4]
            , (AbstractFoodEarningsBottomBinding) bindings[5]
            , (AbstractTwoTextBinding) bindings[3]
            , (MaterialIconView) bindings[10]
            , (MaterialIconView) bindings[7]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[12]
            , (AppCompatSpinner) bindings[6]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        linearLayoutOne = (LinearLayout) bindings[1];
        this.linearLayoutOne.setTag(null);
        linearLayoutTwo = (LinearLayout) bindings[2];
        this.linearLayoutTwo.setTag(null);
        setRootTag(root);
        // This call must come last, because it touches the included bindings that super has only
        // just assigned.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses. A concurrent
        // invalidate is then either seen in this pass or leaves a fresh flag for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work in this fixed order. With no expressions of
        // its own, this is all a pass does here.
        ViewDataBinding.executeBindingsOn(layoutEarningsReceivedPayment);
        ViewDataBinding.executeBindingsOn(layoutEarningsBottom);
        ViewDataBinding.executeBindingsOn(layoutFoodEarningsBottom);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child counts as pending too, so a caller waiting on this binding also waits for
        // all three includes.
        if (layoutEarningsReceivedPayment.hasPendingBindings()) {
            return true;
        }
        if (layoutEarningsBottom.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodEarningsBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is 1 shifted left by 3, the local field count given to super. That makes it
                // one bit above the bits reserved for local fields.
                mDirtyFlags = 0x8L;
        }
        layoutEarningsReceivedPayment.invalidateAll();
        layoutEarningsBottom.invalidateAll();
        layoutFoodEarningsBottom.invalidateAll();
    requestRebind();
    }

}
