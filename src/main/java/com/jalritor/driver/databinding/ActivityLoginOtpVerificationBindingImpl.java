/*
 * Finds the views of activity_login_otp_verification in an inflated tree and passes them to the
 * abstract binding. The public constructor has mapBindings fill a nine-slot array using the static
 * include table and id map. The private constructor casts each slot into its field, and
 * invalidateAll then marks the binding dirty and schedules a rebind. No variables are bound, so
 * executeBindings only clears dirtyFlags and runs the two included bindings.
 */
package com.jalritor.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout.CustomEditTextsBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class ActivityLoginOtpVerificationBindingImpl extends ActivityLoginOtpVerificationBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        // The include tags under slot 0 become child bindings in slots 1 and 2, built from the
        // listed layout ids.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar", "otpview_layout"}, new int[]{1, 2}, new int[]{LayoutIds.layout_toolbar, LayoutIds.otpview_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.phoneNumberText, 3);
        viewIdMap.put(ViewIds.btnVerify, 4);
        viewIdMap.put(ViewIds.timerText, 5);
        viewIdMap.put(ViewIds.layoutTimer, 6);
        viewIdMap.put(ViewIds.resendOtpView, 7);
        viewIdMap.put(ViewIds.otpSubmitView, 8);
    }

    private long dirtyFlags = -1L;

    public ActivityLoginOtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ActivityLoginOtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes here must match the id map and the include table; a wrong one yields the
        // wrong view or a ClassCastException.
        super(bindingComponent, root, 2
                , (CustomButton) bindings[4]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[6]
                , (ToolbarBinding) bindings[1]
                , (CustomEditTextsBinding) bindings[2]
                , (CustomButton) bindings[8]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[5]
        );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the children run, so an invalidation during the pass sets a bit again
            // instead of being wiped. The lock also covers the long write, which Java does not
            // make atomic on its own.
            dirtyFlags = 0L;
        }
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(otpLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (otpLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 shifted left by the local field count of 2 given to super.
            dirtyFlags = 4L;
        }
        layoutToolbar.invalidateAll();
        otpLayout.invalidateAll();
        // The children are invalidated first so the scheduled pass finds them dirty too.
        requestRebind();
    }
}
