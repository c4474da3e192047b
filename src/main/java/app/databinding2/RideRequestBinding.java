/*
 * Maps the ride request layout onto RideRequestBase. The public constructor has mapBindings
 * collect the root and twenty-one id-mapped views, and the private one casts them into
 * RideRequestBase's parameter order and keeps the root LinearLayout itself. executeBindings,
 * hasPendingBindings and invalidateAll then only read, test or set the flag word under a lock on
 * this object, with no child binding to forward to.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;
import com.telteren.core.widget.circleprogress.CircleProgressView;

/**
 * Binds the ride request layout. It holds no variables, so it only wires twenty-two view slots and
 * tracks one rebind flag.
 */
public class RideRequestBinding extends RideRequestBase {

    /**
     * Without includes, no slot holds a nested binding, which matches the local field count of 0
     * passed to super.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
        // Ids take slots 1 to 21; mapBindings fills the remaining slot 0 with the root.
        viewIdMap.put(app.databinding.ViewIds.tvTripType, 1);
        viewIdMap.put(app.databinding.ViewIds.tvRemainDistance, 2);
        viewIdMap.put(app.databinding.ViewIds.tvTimeCounter, 3);
        viewIdMap.put(app.databinding.ViewIds.circleProgressBar, 4);
        viewIdMap.put(app.databinding.ViewIds.tvServiceType, 5);
        viewIdMap.put(app.databinding.ViewIds.llPickupDots, 6);
        viewIdMap.put(app.databinding.ViewIds.viewLinePickup, 7);
        viewIdMap.put(app.databinding.ViewIds.tvPickupAddress, 8);
        viewIdMap.put(app.databinding.ViewIds.llWayPoints, 9);
        viewIdMap.put(app.databinding.ViewIds.tvWaypointCount, 10);
        viewIdMap.put(app.databinding.ViewIds.llDropOffLocation, 11);
        viewIdMap.put(app.databinding.ViewIds.tvDropOffLocation, 12);
        viewIdMap.put(app.databinding.ViewIds.llDelivery, 13);
        viewIdMap.put(app.databinding.ViewIds.tvDeliveryType, 14);
        viewIdMap.put(app.databinding.ViewIds.tvWeight, 15);
        viewIdMap.put(app.databinding.ViewIds.llFare, 16);
        viewIdMap.put(app.databinding.ViewIds.tvFareLabel, 17);
        viewIdMap.put(app.databinding.ViewIds.tvFare, 18);
        viewIdMap.put(app.databinding.ViewIds.btnRejectRequest, 19);
        viewIdMap.put(app.databinding.ViewIds.btnAcceptRequest, 20);
        viewIdMap.put(app.databinding.ViewIds.etaMinutesText, 21);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public RideRequestBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 22 is the highest slot (21) plus one. Any slot number above 21 needs this
        // count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIdMap));
    }
    private RideRequestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow RideRequestBase's parameter order, not slot order. btnAcceptRequest at
        // slot 20 goes first as a CustomButton, and btnRejectRequest at slot 19 second as an
        // AppCompatImageButton. Most of the rest are CustomTextView and would compile in any
        // order; etaMinutesText at slot 21 is passed last.
        super(bindingComponent, root, 0
            , (CustomButton) bindings[20]
            , (AppCompatImageButton) bindings[19]
            , (CircleProgressView) bindings[4]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[16]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[15]
            , (View) bindings[7]
            , (CustomTextView) bindings[21]
        );
        // Slot 0 is the root LinearLayout held only here. Its mapping tag is cleared, then
        // setRootTag records this binding on root before invalidateAll schedules the first pass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Takes and clears the flag under the lock; nothing else is done, so no view values change
        // here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // With no contained binding, only this object's flag can be pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is set under the same lock that executeBindings clears it under, then
        // requestRebind schedules a pass.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
