/*
 * Exposes the password screen's views as final fields, including two edit texts each paired with a
 * TextInputLayout. It also holds two nested bindings, a header and a toolbar, and links each of
 * them back to this binding so their rebinds flow through it.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.LayoutTextViewBelowToolbarBinding;
import app.binding.layout2.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;

/** Views of activity_set_new_password. */
public abstract class ActivitySetNewPasswordBinding extends ViewDataBinding {
    public final CustomButton btnGo;
    public final CustomEditText etConfirmPassword;
    public final CustomEditText etNewPassword;
    public final LayoutTextViewBelowToolbarBinding layoutHeader;
    public final ToolbarBinding layoutToolbar;
    public final TextInputLayout tilConfirmPassword;
    public final TextInputLayout tilNewPassword;

    protected ActivitySetNewPasswordBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnGo
            , CustomEditText etConfirmPassword
            , CustomEditText etNewPassword
            , LayoutTextViewBelowToolbarBinding layoutHeader
            , ToolbarBinding layoutToolbar
            , TextInputLayout tilConfirmPassword
            , TextInputLayout tilNewPassword) {
        super(bindingComponent, root, localFieldCount);
        this.btnGo = btnGo;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.layoutHeader = layoutHeader;
        // Registers the header as a child binding right after storing it; the same pattern is
        // repeated for the toolbar, so both includes are linked.
        setContainedBinding(this.layoutHeader);
        this.layoutToolbar = layoutToolbar;
        setContainedBinding(this.layoutToolbar);
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilNewPassword = tilNewPassword;
    }
}
