package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

/**
 * Binds the trip-history detail screen onto TripHistoryDetailBinding. mapBindings fills
 * twenty-seven slots: the root, an included toolbar, and twenty-five views with ids, such as the
 * fare breakdown texts, images, a progress bar and a help text. The private constructor passes all
 * of them to the superclass in its parameter order. The rebind cycle couples this binding's dirty
 * flag with the toolbar binding, which the superclass exposes as toolbarLayout. Invalidating,
 * checking and executing therefore always cover both.
 */
public class ActivityTripHistoryDetailBinding extends TripHistoryDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-seven slots: 0 for the root, 1 for the toolbar include, and 2 to 26 from the id
        // map.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here fix what each cast in the constructor reads. Changing one means
        // updating the matching argument below.
        sViewsWithIds.put(ViewIds.progressFare, 2);
        sViewsWithIds.put(ViewIds.layoutContent, 3);
        sViewsWithIds.put(ViewIds.tripImage, 4);
        sViewsWithIds.put(ViewIds.dateText, 5);
        sViewsWithIds.put(ViewIds.tripTypeText, 6);
        sViewsWithIds.put(ViewIds.userImage, 7);
        sViewsWithIds.put(ViewIds.passengerNameText, 8);
        sViewsWithIds.put(ViewIds.paymentText, 9);
        sViewsWithIds.put(ViewIds.pickupText, 10);
        sViewsWithIds.put(ViewIds.dropoffText, 11);
        sViewsWithIds.put(ViewIds.vehicleTypeText, 12);
        sViewsWithIds.put(ViewIds.durationText, 13);
        sViewsWithIds.put(ViewIds.distanceText, 14);
        sViewsWithIds.put(ViewIds.surgeText, 15);
        sViewsWithIds.put(ViewIds.layoutFare, 16);
        sViewsWithIds.put(ViewIds.tripFareText, 17);
        sViewsWithIds.put(ViewIds.tollsText, 18);
        sViewsWithIds.put(ViewIds.taxText, 19);
        sViewsWithIds.put(ViewIds.discountText, 20);
        sViewsWithIds.put(ViewIds.totalFareText, 21);
        sViewsWithIds.put(ViewIds.driverCommissionText, 22);
        sViewsWithIds.put(ViewIds.totalDiscountText, 23);
        sViewsWithIds.put(ViewIds.taxSummaryText, 24);
        sViewsWithIds.put(ViewIds.netFareText, 25);
        sViewsWithIds.put(ViewIds.tvHelp, 26);
    }

    private long mDirtyFlags = -1L;

    public ActivityTripHistoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityTripHistoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. The first is
        // slot 5 (dateText in the id map), the second is slot 20 (discountText), and the root from
        // slot 0 is only the seventh. Most arguments are CustomTextView, so a wrong slot index
        // would not throw. It would show one fare line in another's place.
        super(bindingComponent, root, 1
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[20]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[22]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[13]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[16]
            , (CustomTextView) bindings[25]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[10]
            , (ProgressBar) bindings[2]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[24]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[18]
            , (ToolbarBinding) bindings[1]
            , (CustomTextView) bindings[23]
            , (CustomTextView) bindings[21]
            , (CustomTextView) bindings[17]
            , (AppCompatImageView) bindings[4]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[26]
            , (AppCompatImageView) bindings[7]
            , (CustomTextView) bindings[12]);
        // The root's mapping tag is cleared through the superclass field layoutContainer. The
        // binding is then attached to the root view.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        // toolbarLayout was set by the super call, so invalidateAll can reach it here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 because of the local-field count of 1. hasPendingBindings treats any
            // non-zero value as pending.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar alongside this binding, so a single requested rebind
        // refreshes both.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar's pending state counts for the whole screen.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Executes the toolbar's bindings after this binding's flags are reset. Removing the call
        // would leave toolbar changes unapplied.
        executeBindingsOn(toolbarLayout);
    }
}
