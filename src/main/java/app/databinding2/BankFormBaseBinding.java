/*
 * Abstract base that holds public references to a bank details form. It covers a submit text,
 * inputs for account name, account number and bank name, their TextInputLayout wrappers and an
 * included toolbar binding. A subclass locates the views and passes them in. This constructor only
 * stores them and links the toolbar as a child binding.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class BankFormBaseBinding extends ViewDataBinding {
    public final CustomTextView submitButton;
    public final CustomEditText accountNameInput;
    public final CustomEditText accountNumberInput;
    public final CustomEditText bankNameInput;
    public final ToolbarBinding toolbar;
    public final TextInputLayout accountNameLayout;
    public final TextInputLayout accountNumberLayout;
    public final TextInputLayout bankNameLayout;

    /**
     * Takes bindingComponent as Object and localFieldCount from the subclass, and hands both
     * straight to ViewDataBinding.
     */
    protected BankFormBaseBinding(Object bindingComponent, View root, int localFieldCount
            , CustomTextView submitButton
            , CustomEditText accountNameInput
            , CustomEditText accountNumberInput
            , CustomEditText bankNameInput
            , ToolbarBinding toolbar
            , TextInputLayout accountNameLayout
            , TextInputLayout accountNumberLayout
            , TextInputLayout bankNameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.accountNameInput = accountNameInput;
        this.accountNumberInput = accountNumberInput;
        this.bankNameInput = bankNameInput;
        this.toolbar = toolbar;
        // Makes this binding the toolbar's container, so the toolbar's rebind requests route
        // through this parent. It must follow the assignment because it reads the field.
        setContainedBinding(this.toolbar);
        this.accountNameLayout = accountNameLayout;
        this.accountNumberLayout = accountNumberLayout;
        this.bankNameLayout = bankNameLayout;
    }
}
