/*
 * Binds the my-subscription screen layout: a LinearLayout root that includes the toolbar layout
 * and holds nineteen id-tagged views, from plan, price and ride-count texts to the renew button.
 * The static tables tell mapBindings which array slot each view or included binding lands in. The
 * private constructor casts those slots into the superclass fields, registers itself on the root
 * and schedules a first pass. No expressions are bound here, so the dirty-flag methods only track
 * a pending pass and forward invalidation, pending checks and execution to the toolbar binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class ActivityMySubscriptionBinding extends app.driver.booking.databinding.ActivityMySubscriptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twenty-one slots: 0 is the root, 1 the included toolbar binding and 2 to 20
        // the views listed below. This count must match the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Attaches the toolbar include to the root view at index 0 and places its binding in slot
        // 1.
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvTripTypeOptions, 2);
        sViewsWithIds.put(ViewIds.tvNoSubscription, 3);
        sViewsWithIds.put(ViewIds.layoutSubscription, 4);
        sViewsWithIds.put(ViewIds.tvPlanTitle, 5);
        sViewsWithIds.put(ViewIds.layoutDriverPlan, 6);
        sViewsWithIds.put(ViewIds.tvPlanPrice, 7);
        sViewsWithIds.put(ViewIds.tvDuration, 8);
        sViewsWithIds.put(ViewIds.tvRides, 9);
        sViewsWithIds.put(ViewIds.tvRemainingRides, 10);
        sViewsWithIds.put(ViewIds.layoutValidity, 11);
        sViewsWithIds.put(ViewIds.tvValidity, 12);
        sViewsWithIds.put(ViewIds.layoutFoodPlan, 13);
        sViewsWithIds.put(ViewIds.tvCommission, 14);
        sViewsWithIds.put(ViewIds.tvSalary, 15);
        sViewsWithIds.put(ViewIds.tvCashLimit, 16);
        sViewsWithIds.put(ViewIds.tvCancellationCharges, 17);
        sViewsWithIds.put(ViewIds.tvRejectionCharges, 18);
        sViewsWithIds.put(ViewIds.tvExtraMessage, 19);
        sViewsWithIds.put(ViewIds.btnSubscriptionRenew, 20);
    }

    /**
     * All bits start set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivityMySubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityMySubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example the button from slot 20 comes first. A cast that doesn't match the view in its
        // slot throws ClassCastException. The 1 is the local field count for the single include.
        super(bindingComponent, root, 1
            , (CustomButton) bindings[20]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[11]
            , (ToolbarBinding) bindings[1]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[12]);
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, and setRootTag then stores this
        // binding on the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit just above the one local field's bit 0x1. The toolbar binding is
            // invalidated before requestRebind, so the scheduled pass finds it dirty when
            // executeBindingsOn reaches it.
            mDirtyFlags = 0x2L;
        }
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
        executeBindingsOn(toolbarLayout);
    }
}
