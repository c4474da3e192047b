/*
 * Binds an earnings detail layout whose root LinearLayout holds two inner LinearLayouts, linTop
 * and linBottom, each carrying includes. mapBindings fills fifteen slots: 0 to 2 for the three
 * containers, 3 to 5 for the included bindings, 6 to 14 for views found by ID. The base receives
 * the includes and nine views, while the containers stay private here. Invalidation, the pending
 * check and execution each visit the payment, ride and food includes in that order after this
 * binding's own flags.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.LayoutIds;

public class EarningsDetailBinding extends EarningsDetailBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
      // Fifteen entries, one per slot, matching the count given to mapBindings.
      includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
      // Slot 2, linBottom, holds one include, whose binding is placed in slot 3.
      includes.setIncludes(2,
          new String[] {"layout_earnings_received_payment"},
          new int[] {3},
          new int[] {LayoutIds.layout_earnings_received_payment});
      // Slot 1, linTop, holds two includes; names, target slots and layout IDs pair up by array
      // position, so layout_earnings_bottom goes to slot 4 and layout_food_earnings_bottom to slot
      // 5.
      includes.setIncludes(1,
          new String[] {"layout_earnings_bottom", "layout_food_earnings_bottom"},
          new int[] {4, 5},
          new int[] {LayoutIds.layout_earnings_bottom, LayoutIds.layout_food_earnings_bottom});
      viewIds = new android.util.SparseIntArray();
      // View IDs fill slots 6 to 14, and some differ from the base field they feed: tvTotal in
      // slot 7 becomes tvTotalEarnings, tvTotalTrips in slot 8 becomes tvCompletedTrips, and
      // tvTotalFare in slot 14 becomes tvNetEarnings.
      viewIds.put(app.databinding.ViewIds.tvDate, 6);
      viewIds.put(app.databinding.ViewIds.tvTotal, 7);
      viewIds.put(app.databinding.ViewIds.tvTotalTrips, 8);
      viewIds.put(app.databinding.ViewIds.linLeft, 9);
      viewIds.put(app.databinding.ViewIds.tvOnlineTime, 10);
      viewIds.put(app.databinding.ViewIds.linMiddle, 11);
      viewIds.put(app.databinding.ViewIds.tvTotalCashCollected, 12);
      viewIds.put(app.databinding.ViewIds.tvCashCollectedLabel, 13);
      viewIds.put(app.databinding.ViewIds.tvTotalFare, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linRoot;
    @NonNull
    private final android.widget.LinearLayout linTop;
    @NonNull
    private final android.widget.LinearLayout linBottom;
    // flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public EarningsDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    private EarningsDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Three local fields are declared to the base. Arguments follow the base parameter order, so
      // slots are read out of sequence: 4, 5, 3 for the includes, then 9, 11, 13, 6, 10, 7, 12,
      // 14, 8. Swapping two casts of the same view type would still compile but wire the wrong
      // view.
      super(bindingComponent, root, 3
          , (app.databinding2.EarningsBottomBinding) bindings[4]
          , (app.databinding2.AbstractFoodEarningsBottomBinding) bindings[5]
          , (app.databinding2.AbstractTwoTextBinding) bindings[3]
          , (android.widget.LinearLayout) bindings[9]
          , (android.widget.LinearLayout) bindings[11]
          , (com.telteren.core.widget.CustomTextView) bindings[13]
          , (com.telteren.core.widget.CustomTextView) bindings[6]
          , (com.telteren.core.widget.CustomTextView) bindings[10]
          , (com.telteren.core.widget.CustomTextView) bindings[7]
          , (com.telteren.core.widget.CustomTextView) bindings[12]
          , (com.telteren.core.widget.CustomTextView) bindings[14]
          , (com.telteren.core.widget.CustomTextView) bindings[8]
          );
      // The three containers are kept only in this class; each tag is cleared once mapBindings has
      // placed the view.
      this.linRoot = (android.widget.LinearLayout) bindings[0];
      this.linRoot.setTag(null);
      this.linTop = (android.widget.LinearLayout) bindings[1];
      this.linTop.setTag(null);
      this.linBottom = (android.widget.LinearLayout) bindings[2];
      this.linBottom.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all bit 0x8 sits just above the three local-field bits 0x1, 0x2 and
                // 0x4.
                mDirtyFlags = 0x8L;
        }
        // Each include is invalidated too, so a full invalidate rebinds every included layout as
        // well.
        paymentBreakdown.invalidateAll();
        rideBreakdown.invalidateAll();
        foodBreakdown.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns on the first child found pending; these checks change no state, so their order
        // only affects how early the method returns.
        if (paymentBreakdown.hasPendingBindings()) {
            return true;
        }
        if (rideBreakdown.hasPendingBindings()) {
            return true;
        }
        if (foodBreakdown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock; an invalidateAll that arrives after this
            // point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout is bound directly; the pass flushes the three includes in the
        // same order used by invalidateAll.
        androidx.databinding.ViewDataBinding.executeBindingsOn(paymentBreakdown);
        androidx.databinding.ViewDataBinding.executeBindingsOn(rideBreakdown);
        androidx.databinding.ViewDataBinding.executeBindingsOn(foodBreakdown);
    }

}
