/*
 * Holds final references to the views of activity_login_phone_with_password, including the toolbar
 * binding. The subclass supplies the views in the constructor's parameter order, which is
 * alphabetical by field name. The constructor registers layoutToolbar as a contained binding so it
 * is rebound together with this one.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

/** Views of activity_login_phone_with_password. */
public abstract class ActivityLoginPhoneWithPasswordBinding extends ViewDataBinding {
    public final CustomButton btnGo;
    public final CustomEditText etPassword;
    public final CustomEditText etPhone;
    public final ImageView ivFlag;
    public final ToolbarBinding layoutToolbar;
    public final TextInputLayout tilPassword;
    public final CustomTextView tvDialCode;
    public final CustomTextView tvForgotPassword;

    /**
     * localFieldCount is forwarded untouched; the subclass passes 1.
     */
    protected ActivityLoginPhoneWithPasswordBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnGo
            , CustomEditText etPassword
            , CustomEditText etPhone
            , ImageView ivFlag
            , ToolbarBinding layoutToolbar
            , TextInputLayout tilPassword
            , CustomTextView tvDialCode
            , CustomTextView tvForgotPassword) {
        super(bindingComponent, root, localFieldCount);
        this.btnGo = btnGo;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivFlag = ivFlag;
        this.layoutToolbar = layoutToolbar;
        // Passes the field, so it has to follow the assignment above; called earlier, it would
        // receive null.
        setContainedBinding(this.layoutToolbar);
        this.tilPassword = tilPassword;
        this.tvDialCode = tvDialCode;
        this.tvForgotPassword = tvForgotPassword;
    }
}
