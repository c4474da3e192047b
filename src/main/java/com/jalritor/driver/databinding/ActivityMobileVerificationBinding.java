/*
 * Holds final references to the views of activity_mobile_verification, three of which are bindings
 * of included layouts: otpLayout, titleLayout and toolbarLayout. The subclass passes the views in
 * alphabetical field order. The constructor registers each included binding as contained in this
 * one right after storing it, so all three are rebound along with this one.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.binding.layout.CustomEditTextsBinding;
import app.binding.layout2.LayoutTextViewBelowToolbarBinding;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

/** Views of activity_mobile_verification. */
public abstract class ActivityMobileVerificationBinding extends ViewDataBinding {
    public final LinearLayout layoutMain;
    public final LinearLayout layoutResend;
    public final LinearLayout layoutSendOtp;
    public final LinearLayout layoutTimer;
    /**
     * Also the parent of the otpLayout include, per the subclass's include table.
     */
    public final LinearLayout layoutVerifyOtp;
    public final CustomTextView otpActionView;
    public final CustomEditTextsBinding otpLayout;
    public final CustomButton otpSubmitView;
    public final CustomTextView phoneNumberText;
    /**
     * The root of the layout, slot 0 in the subclass.
     */
    public final LinearLayout rootLayout;
    public final LayoutTextViewBelowToolbarBinding titleLayout;
    public final ToolbarBinding toolbarLayout;
    public final CustomTextView tvTimer;
    public final CustomButton verifyButton;

    /**
     * localFieldCount arrives as 3 from the subclass, one per included binding. Parameter order
     * must stay in step with its argument list.
     */
    protected ActivityMobileVerificationBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout layoutMain
            , LinearLayout layoutResend
            , LinearLayout layoutSendOtp
            , LinearLayout layoutTimer
            , LinearLayout layoutVerifyOtp
            , CustomTextView otpActionView
            , CustomEditTextsBinding otpLayout
            , CustomButton otpSubmitView
            , CustomTextView phoneNumberText
            , LinearLayout rootLayout
            , LayoutTextViewBelowToolbarBinding titleLayout
            , ToolbarBinding toolbarLayout
            , CustomTextView tvTimer
            , CustomButton verifyButton) {
        super(bindingComponent, root, localFieldCount);
        this.layoutMain = layoutMain;
        this.layoutResend = layoutResend;
        this.layoutSendOtp = layoutSendOtp;
        this.layoutTimer = layoutTimer;
        this.layoutVerifyOtp = layoutVerifyOtp;
        this.otpActionView = otpActionView;
        this.otpLayout = otpLayout;
        // Each setContainedBinding call reads its field, so it must follow that field's
        // assignment.
        setContainedBinding(this.otpLayout);
        this.otpSubmitView = otpSubmitView;
        this.phoneNumberText = phoneNumberText;
        this.rootLayout = rootLayout;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.toolbarLayout = toolbarLayout;
        setContainedBinding(this.toolbarLayout);
        this.tvTimer = tvTimer;
        this.verifyButton = verifyButton;
    }
}
