/*
 * Holds typed references to a password form: three text inputs with their TextInputLayout
 * wrappers, a notice label, a submit button and an included toolbar binding. A generated subclass
 * locates these views in the inflated layout and passes them up through the constructor. After
 * that the references never change, and screen code reads them directly.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class AbstractChangePasswordBinding extends ViewDataBinding {
    public final CustomButton btnGo;
    public final CustomEditText etConfirmPassword;
    public final CustomEditText etNewPassword;
    public final CustomEditText etOldPassword;
    public final ToolbarBinding toolbar;
    public final TextInputLayout tilConfirmPassword;
    public final TextInputLayout tilNewPassword;
    public final TextInputLayout tilOldPassword;
    public final CustomTextView tvPasswordNotice;

    /**
     * Arguments are stored in the matching fields in this order; a subclass must pass views of
     * exactly these types in this sequence.
     */
    protected AbstractChangePasswordBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnGo
            , CustomEditText etConfirmPassword
            , CustomEditText etNewPassword
            , CustomEditText etOldPassword
            , ToolbarBinding toolbar
            , TextInputLayout tilConfirmPassword
            , TextInputLayout tilNewPassword
            , TextInputLayout tilOldPassword
            , CustomTextView tvPasswordNotice) {
        super(bindingComponent, root, localFieldCount);
        this.btnGo = btnGo;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.toolbar = toolbar;
        // Registers the included toolbar binding as contained by this binding, so the library
        // links the child to its parent. It must run after the field is assigned, because it uses
        // this.toolbar.
        setContainedBinding(this.toolbar);
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilNewPassword = tilNewPassword;
        this.tilOldPassword = tilOldPassword;
        this.tvPasswordNotice = tvPasswordNotice;
    }
}
