/*
 * Maps the views of activity_mobile_verification into the abstract binding from a fourteen-slot
 * array. The include table places two includes under the root and one under the container in slot
 * 1, so mapBindings builds three child bindings; the remaining views come from the id map. After
 * construction, invalidateAll marks this binding and all three children dirty. Each binding pass
 * clears dirtyFlags and runs the children in a fixed order.
 */
package com.jalritor.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout.CustomEditTextsBinding;
import app.binding.layout2.LayoutTextViewBelowToolbarBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class ActivityMobileVerificationBindingImpl extends ActivityMobileVerificationBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        // These includes sit directly under slot 0: the toolbar goes to slot 2 and the text view
        // layout to slot 3.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar", "layout_text_view_below_toolbar"}, new int[]{2, 3}, new int[]{LayoutIds.layout_toolbar, LayoutIds.layout_text_view_below_toolbar});
        // The otp include sits inside the view at slot 1, not the root, so it needs its own entry
        // keyed by 1.
        includedLayouts.setIncludes(1, new String[]{"otpview_layout"}, new int[]{4}, new int[]{LayoutIds.otpview_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.phoneNumberText, 5);
        viewIdMap.put(ViewIds.verifyButton, 6);
        viewIdMap.put(ViewIds.tvTimer, 7);
        viewIdMap.put(ViewIds.layoutTimer, 8);
        viewIdMap.put(ViewIds.otpActionView, 9);
        viewIdMap.put(ViewIds.layoutResend, 10);
        viewIdMap.put(ViewIds.otpSubmitView, 11);
        viewIdMap.put(ViewIds.layoutSendOtp, 12);
        viewIdMap.put(ViewIds.layoutMain, 13);
    }

    private long dirtyFlags = -1L;

    public ActivityMobileVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 14 slots hold the root, the slot-1 container, three includes in slots 2 to 4, and
        // nine id entries in slots 5 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    private ActivityMobileVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three included bindings; wrong slot indexes surface here as a
        // ClassCastException.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[1]
                , (CustomTextView) bindings[9]
                , (CustomEditTextsBinding) bindings[4]
                , (CustomButton) bindings[11]
                , (CustomTextView) bindings[5]
                , (LinearLayout) bindings[0]
                , (LayoutTextViewBelowToolbarBinding) bindings[3]
                , (ToolbarBinding) bindings[2]
                , (CustomTextView) bindings[7]
                , (CustomButton) bindings[6]
        );
        this.rootLayout.setTag(null);
        // Both tagged views are cleared: the root and the slot-1 container that mapBindings
        // reached through its tag.
        this.layoutVerifyOtp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(otpLayout);
        executeBindingsOn(titleLayout);
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The checks short-circuit; the first child with pending work decides the answer.
        if (otpLayout.hasPendingBindings()) {
            return true;
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 1 shifted left by the local field count of 3.
            dirtyFlags = 8L;
        }
        otpLayout.invalidateAll();
        titleLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }
}
