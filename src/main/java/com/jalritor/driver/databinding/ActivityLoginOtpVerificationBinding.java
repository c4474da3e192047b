/*
 * Holds final references to the views of activity_login_otp_verification so screen code reads
 * fields instead of looking views up. A subclass locates the views and hands them to the protected
 * constructor. The constructor stores each one and registers the toolbar and otpLayout bindings as
 * contained bindings of this one.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.binding.layout.CustomEditTextsBinding;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

/** Views of activity_login_otp_verification. */
public abstract class ActivityLoginOtpVerificationBinding extends ViewDataBinding {
    public final CustomButton btnVerify;
    public final LinearLayout layoutRoot;
    public final LinearLayout layoutTimer;
    public final ToolbarBinding layoutToolbar;
    public final CustomEditTextsBinding otpLayout;
    public final CustomButton otpSubmitView;
    public final CustomTextView phoneNumberText;
    public final CustomTextView resendOtpView;
    public final CustomTextView timerText;

    /**
     * Parameters follow the alphabetical field order, not the layout's slot order, so the
     * subclass's argument list must keep this exact sequence. localFieldCount goes straight to the
     * base class.
     */
    protected ActivityLoginOtpVerificationBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnVerify
            , LinearLayout layoutRoot
            , LinearLayout layoutTimer
            , ToolbarBinding layoutToolbar
            , CustomEditTextsBinding otpLayout
            , CustomButton otpSubmitView
            , CustomTextView phoneNumberText
            , CustomTextView resendOtpView
            , CustomTextView timerText) {
        super(bindingComponent, root, localFieldCount);
        this.btnVerify = btnVerify;
        this.layoutRoot = layoutRoot;
        this.layoutTimer = layoutTimer;
        this.layoutToolbar = layoutToolbar;
        // Reads the field just assigned, so it must stay after that assignment.
        setContainedBinding(this.layoutToolbar);
        this.otpLayout = otpLayout;
        setContainedBinding(this.otpLayout);
        this.otpSubmitView = otpSubmitView;
        this.phoneNumberText = phoneNumberText;
        this.resendOtpView = resendOtpView;
        this.timerText = timerText;
    }
}
