/*
 * Holds direct references to the basic details registration form. These are ten edit texts, nine
 * of them wrapped in a TextInputLayout, a user image in a frame, a country flag image with a
 * dial-code label, an operator switch with its selector frame, the terms label, the next button
 * and the included toolbar binding. Every field is final and set once in the constructor, so a
 * screen reads views here instead of looking them up.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.suke.widget.SwitchButton;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

/** Views of activity_registration_basic_details. */
public abstract class RegistrationBasicDetailsBinding extends ViewDataBinding {
    /**
     * Of the ten edit texts that follow, only etPhone has no TextInputLayout among the til fields,
     * so it has no wrapper to carry a hint or error.
     */
    public final CustomButton btnNext;
    public final CustomEditText etAddress;
    public final CustomEditText etConfirmPassword;
    public final CustomEditText etEmail;
    public final CustomEditText etFirstName;
    public final CustomEditText etLastName;
    public final CustomEditText etNewPassword;
    public final CustomEditText etOperationalArea;
    public final CustomEditText etOperator;
    public final CustomEditText etPhone;
    public final CustomEditText etReferralCode;
    public final FrameLayout flSelectOperator;
    public final FrameLayout flUserImage;
    /**
     * This is a ToolbarBinding, not a View; reach the toolbar's views through its own fields.
     */
    public final ToolbarBinding includeToolbar;
    public final ImageView ivCountryFlag;
    public final ImageView ivUserImage;
    /**
     * layoutMain and the three LinearLayouts after it are groups inside the form. None of them is
     * the root view, which the subclass keeps apart.
     */
    public final LinearLayout layoutMain;
    public final LinearLayout layoutOperator;
    public final LinearLayout llCodePicker;
    public final LinearLayout operationalAreaLayout;
    /**
     * SwitchButton comes from the com.suke.widget library, not the platform, so its checked state
     * and listener follow that library's API.
     */
    public final SwitchButton switchOperator;
    public final TextInputLayout tilAddress;
    public final TextInputLayout tilConfirmPassword;
    public final TextInputLayout tilEmail;
    public final TextInputLayout tilFirstName;
    public final TextInputLayout tilLastName;
    public final TextInputLayout tilNewPassword;
    public final TextInputLayout tilOperationalArea;
    public final TextInputLayout tilOperator;
    public final TextInputLayout tilReferralCode;
    /**
     * The binding itself never writes to these labels; its executeBindings only flushes the
     * toolbar.
     */
    public final CustomTextView tvDialCode;
    public final CustomTextView tvTerms;

    /**
     * Thirty-two views arrive in alphabetical order of field name. Many share a type, so a swapped
     * argument still compiles and silently binds the wrong view.
     */
    protected RegistrationBasicDetailsBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnNext
            , CustomEditText etAddress
            , CustomEditText etConfirmPassword
            , CustomEditText etEmail
            , CustomEditText etFirstName
            , CustomEditText etLastName
            , CustomEditText etNewPassword
            , CustomEditText etOperationalArea
            , CustomEditText etOperator
            , CustomEditText etPhone
            , CustomEditText etReferralCode
            , FrameLayout flSelectOperator
            , FrameLayout flUserImage
            , ToolbarBinding includeToolbar
            , ImageView ivCountryFlag
            , ImageView ivUserImage
            , LinearLayout layoutMain
            , LinearLayout layoutOperator
            , LinearLayout llCodePicker
            , LinearLayout operationalAreaLayout
            , SwitchButton switchOperator
            , TextInputLayout tilAddress
            , TextInputLayout tilConfirmPassword
            , TextInputLayout tilEmail
            , TextInputLayout tilFirstName
            , TextInputLayout tilLastName
            , TextInputLayout tilNewPassword
            , TextInputLayout tilOperationalArea
            , TextInputLayout tilOperator
            , TextInputLayout tilReferralCode
            , CustomTextView tvDialCode
            , CustomTextView tvTerms) {
        // localFieldCount goes to ViewDataBinding unchanged; the subclass chooses it.
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.etAddress = etAddress;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etNewPassword = etNewPassword;
        this.etOperationalArea = etOperationalArea;
        this.etOperator = etOperator;
        this.etPhone = etPhone;
        this.etReferralCode = etReferralCode;
        this.flSelectOperator = flSelectOperator;
        this.flUserImage = flUserImage;
        this.includeToolbar = includeToolbar;
        // Makes this binding the toolbar binding's container, so the child's rebind requests go
        // through this one rather than being scheduled alone.
        setContainedBinding(this.includeToolbar);
        this.ivCountryFlag = ivCountryFlag;
        this.ivUserImage = ivUserImage;
        this.layoutMain = layoutMain;
        this.layoutOperator = layoutOperator;
        this.llCodePicker = llCodePicker;
        this.operationalAreaLayout = operationalAreaLayout;
        this.switchOperator = switchOperator;
        this.tilAddress = tilAddress;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilEmail = tilEmail;
        this.tilFirstName = tilFirstName;
        this.tilLastName = tilLastName;
        this.tilNewPassword = tilNewPassword;
        this.tilOperationalArea = tilOperationalArea;
        this.tilOperator = tilOperator;
        this.tilReferralCode = tilReferralCode;
        this.tvDialCode = tvDialCode;
        this.tvTerms = tvTerms;
    }
}
