/*
 * Holds final references to the 29 views of activity_registration, one of which is the toolbar
 * binding of an included layout. The subclass passes every view through the single protected
 * constructor. The constructor stores them in declaration order and registers layoutToolbar as a
 * contained binding right after it is stored. Fields, parameters and assignments are all in
 * alphabetical order by name, which differs from the slot order the subclass uses, so the three
 * lists must be edited together.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.suke.widget.SwitchButton;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

/** Views of activity_registration. */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {
    /**
     * These are the eight CustomEditText fields; the subclass takes them from slots 13, 17, 7, 3,
     * 5, 15, 12 and 25 in this order.
     */
    public final CustomEditText etAddress;
    public final CustomEditText etConfirmPassword;
    public final CustomEditText etEmail;
    public final CustomEditText etFirstName;
    public final CustomEditText etLastName;
    public final CustomEditText etNewPassword;
    public final CustomEditText etPhone;
    public final CustomEditText etReferralCode;
    /**
     * ivCountryFlag is slot 9 and ivUserImage is slot 2 in the subclass.
     */
    public final ImageView ivCountryFlag;
    public final ImageView ivUserImage;
    public final ToolbarBinding layoutToolbar;
    public final LinearLayout llCodePicker;
    public final LinearLayout operationalAreaLayout;
    public final LinearLayout operatorLayout;
    public final SwitchButton operatorSwitch;
    public final TextInputLayout referralLayout;
    /**
     * The layout root, slot 0 in the subclass, which clears its tag.
     */
    public final LinearLayout rootLayout;
    /**
     * submitButton is slot 28, the last slot of the array.
     */
    public final CustomButton submitButton;
    public final LinearLayout switchOptionsLayout;
    /**
     * These are six TextInputLayout fields; the subclass takes them from slots 14, 18, 8, 4, 6 and
     * 16.
     */
    public final TextInputLayout tilAddress;
    public final TextInputLayout tilConfirmPassword;
    public final TextInputLayout tilEmail;
    public final TextInputLayout tilFirstName;
    public final TextInputLayout tilLastName;
    public final TextInputLayout tilNewPassword;
    /**
     * The tv fields come from slots 10, 19, 22 and 27.
     */
    public final CustomTextView tvCountryCode;
    public final CustomTextView tvOperationalArea;
    public final CustomTextView tvOperator;
    public final CustomTextView tvTerms;

    /**
     * There are 29 view parameters after localFieldCount, which the subclass sets to 1 for the
     * single include. A parameter added or moved here needs the matching cast at the same position
     * there.
     */
    protected ActivityRegistrationBinding(Object bindingComponent, View root, int localFieldCount
            , CustomEditText etAddress
            , CustomEditText etConfirmPassword
            , CustomEditText etEmail
            , CustomEditText etFirstName
            , CustomEditText etLastName
            , CustomEditText etNewPassword
            , CustomEditText etPhone
            , CustomEditText etReferralCode
            , ImageView ivCountryFlag
            , ImageView ivUserImage
            , ToolbarBinding layoutToolbar
            , LinearLayout llCodePicker
            , LinearLayout operationalAreaLayout
            , LinearLayout operatorLayout
            , SwitchButton operatorSwitch
            , TextInputLayout referralLayout
            , LinearLayout rootLayout
            , CustomButton submitButton
            , LinearLayout switchOptionsLayout
            , TextInputLayout tilAddress
            , TextInputLayout tilConfirmPassword
            , TextInputLayout tilEmail
            , TextInputLayout tilFirstName
            , TextInputLayout tilLastName
            , TextInputLayout tilNewPassword
            , CustomTextView tvCountryCode
            , CustomTextView tvOperationalArea
            , CustomTextView tvOperator
            , CustomTextView tvTerms) {
        super(bindingComponent, root, localFieldCount);
        this.etAddress = etAddress;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etNewPassword = etNewPassword;
        this.etPhone = etPhone;
        this.etReferralCode = etReferralCode;
        this.ivCountryFlag = ivCountryFlag;
        this.ivUserImage = ivUserImage;
        this.layoutToolbar = layoutToolbar;
        // Must come after the assignment above, since it passes the field.
        setContainedBinding(this.layoutToolbar);
        this.llCodePicker = llCodePicker;
        this.operationalAreaLayout = operationalAreaLayout;
        this.operatorLayout = operatorLayout;
        this.operatorSwitch = operatorSwitch;
        this.referralLayout = referralLayout;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.switchOptionsLayout = switchOptionsLayout;
        this.tilAddress = tilAddress;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilEmail = tilEmail;
        this.tilFirstName = tilFirstName;
        this.tilLastName = tilLastName;
        this.tilNewPassword = tilNewPassword;
        this.tvCountryCode = tvCountryCode;
        this.tvOperationalArea = tvOperationalArea;
        this.tvOperator = tvOperator;
        this.tvTerms = tvTerms;
    }
}
