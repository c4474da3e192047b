/*
 * Maps a 48-slot driver home layout into DriverHomeBaseBinding. The public constructor has
 * mapBindings walk the root and fill an Object[] using the include table and the id map built once
 * in the static block. The private constructor then casts each slot, keeps the root LinearLayout
 * from slot 0, clears tags and marks the binding dirty. The binding declares one local field and
 * contains the incentives binding, so invalidateAll, hasPendingBindings and executeBindings each
 * act on this binding's flag word first and then on incentives.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutIds;

/**
 * Driver home binding with 48 slots. Every slot from 1 to 47 goes to exactly one base constructor
 * parameter.
 */
public class DriverHomeBinding extends DriverHomeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        // Slot 0 is the root, slot 1 the container holding the include, slot 2 the incentives
        // binding, and slots 3 to 47 come from VIEW_ID_MAP. The 48 must match the count passed to
        // mapBindings.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(48);
        // Include name, target slot 2 and layout id sit at the same index of their three arrays;
        // adding an include means extending all three together.
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[]{"layout_incentives"},
                new int[]{2},
                new int[]{LayoutIds.layout_incentives});
        VIEW_ID_MAP = new SparseIntArray();
        // Slots 3 to 47 each appear once in this map, and the order of the put calls does not
        // matter; what counts is the slot number each id gets.
        VIEW_ID_MAP.put(app.databinding.ViewIds.llFabTokenBooking, 3);
        VIEW_ID_MAP.put(app.databinding.ViewIds.fabTokenBooking, 4);
        VIEW_ID_MAP.put(app.databinding.ViewIds.llFabManualBooking, 5);
        VIEW_ID_MAP.put(app.databinding.ViewIds.fabManualBooking, 6);
        VIEW_ID_MAP.put(app.databinding.ViewIds.fabMoreOptions, 7);
        VIEW_ID_MAP.put(app.databinding.ViewIds.ivCurrentLoc, 8);
        VIEW_ID_MAP.put(app.databinding.ViewIds.llTodayLastTripFare, 9);
        VIEW_ID_MAP.put(app.databinding.ViewIds.cvTodayLastTripFare, 10);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvTodayLastTripFare, 11);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvTodayLastTripLabel, 12);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvLowBalanceMessage, 13);
        VIEW_ID_MAP.put(app.databinding.ViewIds.llNoServiceArea, 14);
        VIEW_ID_MAP.put(app.databinding.ViewIds.linSubscriptionExpired, 15);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvNoSubscriptionTitle, 16);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvNoSubscriptionMsg, 17);
        VIEW_ID_MAP.put(app.databinding.ViewIds.llNoSubscription, 18);
        VIEW_ID_MAP.put(app.databinding.ViewIds.linLeft, 19);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvTitle, 20);
        VIEW_ID_MAP.put(app.databinding.ViewIds.flRight, 21);
        VIEW_ID_MAP.put(app.databinding.ViewIds.waveLoadingTarget, 22);
        VIEW_ID_MAP.put(app.databinding.ViewIds.linShuttle, 23);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvTime, 24);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvShuttleTitle, 25);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvStopsCount, 26);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvSeats, 27);
        VIEW_ID_MAP.put(app.databinding.ViewIds.ivNavigation, 28);
        VIEW_ID_MAP.put(app.databinding.ViewIds.cvQueue, 29);
        VIEW_ID_MAP.put(app.databinding.ViewIds.flQueue, 30);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvQueueMessage, 31);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvQueueViewMore, 32);
        VIEW_ID_MAP.put(app.databinding.ViewIds.linLocHome, 33);
        VIEW_ID_MAP.put(app.databinding.ViewIds.flAutoReject, 34);
        VIEW_ID_MAP.put(app.databinding.ViewIds.btnGoOnline, 35);
        VIEW_ID_MAP.put(app.databinding.ViewIds.viewDisableMap, 36);
        VIEW_ID_MAP.put(app.databinding.ViewIds.ivMenu, 37);
        VIEW_ID_MAP.put(app.databinding.ViewIds.cvOnlineOffline, 38);
        VIEW_ID_MAP.put(app.databinding.ViewIds.flOnlineOffline, 39);
        VIEW_ID_MAP.put(app.databinding.ViewIds.sbOnlineOffline, 40);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvOnline, 41);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvOffline, 42);
        VIEW_ID_MAP.put(app.databinding.ViewIds.llVPTodayLastTrip, 43);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvServiceType, 44);
        VIEW_ID_MAP.put(app.databinding.ViewIds.vpTodayLastTrip, 45);
        // Slot 46 is passed on as pageIndicator and cast to CircleIndicator.
        VIEW_ID_MAP.put(app.databinding.ViewIds.ci, 46);
        VIEW_ID_MAP.put(app.databinding.ViewIds.ivProfilePicture, 47);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Callers pass the inflated root of this layout; every slot cast in the private constructor
     * depends on mapBindings finding the expected view tree under it.
     */
    public DriverHomeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 48 here and in IncludedLayouts must stay equal, because the constructor reads slot
        // 47.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private DriverHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The 47 arguments follow the base constructor's parameter
        // order, which groups views by type, so the slot indices here are out of sequence; moving
        // an argument to another position assigns its view to a different field, and a view of the
        // wrong type at a slot throws ClassCastException.
        super(bindingComponent, root, 1
                , (com.telteren.core.widget.CustomButton) bindings[35]
                , (com.telteren.core.widget.CircleIndicator) bindings[46]
                , (androidx.cardview.widget.CardView) bindings[38]
                , (androidx.cardview.widget.CardView) bindings[29]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
                , (android.widget.FrameLayout) bindings[34]
                , (android.widget.FrameLayout) bindings[39]
                , (android.widget.FrameLayout) bindings[30]
                , (android.widget.FrameLayout) bindings[21]
                , (IncentivesBinding) bindings[2]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[19]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[33]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[43]
                , (androidx.appcompat.widget.SwitchCompat) bindings[40]
                , (com.telteren.core.widget.CustomTextView) bindings[13]
                , (com.telteren.core.widget.CustomTextView) bindings[17]
                , (com.telteren.core.widget.CustomTextView) bindings[16]
                , (com.telteren.core.widget.CustomTextView) bindings[42]
                , (com.telteren.core.widget.CustomTextView) bindings[41]
                , (com.telteren.core.widget.CustomTextView) bindings[31]
                , (com.telteren.core.widget.CustomTextView) bindings[32]
                , (com.telteren.core.widget.CustomTextView) bindings[27]
                , (com.telteren.core.widget.CustomTextView) bindings[44]
                , (com.telteren.core.widget.CustomTextView) bindings[25]
                , (com.telteren.core.widget.CustomTextView) bindings[26]
                , (com.telteren.core.widget.CustomTextView) bindings[24]
                , (com.telteren.core.widget.CustomTextView) bindings[20]
                , (com.telteren.core.widget.CustomTextView) bindings[11]
                , (com.telteren.core.widget.CustomTextView) bindings[12]
                , (android.widget.FrameLayout) bindings[36]
                , (com.telteren.core.widget.CustomViewPager) bindings[45]
                , (com.telteren.core.widget.CustomTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
        );
        // mainContainer is the slot-1 include container assigned by super, so its tag can only be
        // cleared after super returns; here only it and rootLayout have their tags cleared.
        this.mainContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Tagging the root follows the clear on rootLayout, since slot 0 is the root and the
        // reverse order would erase the tag that links the root view to this binding.
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags starts as all ones; this call
        // narrows it to the rebind bit, invalidates incentives and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one local field the full-rebind bit is 1 << 1 = 0x2; assigning rather than
                // OR-ing drops any other bits that were set.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps separate flags, so it must be invalidated too or it would
        // keep its old values on a full rebind.
        incentives.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in incentives counts as pending here, since executeBindings is the path
        // that runs it.
        if (incentives.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock means an invalidateAll arriving after this
            // point sets fresh bits and requests another pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of incentives in this same pass, outside the lock.
        ViewDataBinding.executeBindingsOn(incentives);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
