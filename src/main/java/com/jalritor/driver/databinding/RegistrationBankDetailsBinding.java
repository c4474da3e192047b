/*
 * Holds direct references to the bank details screen's views. These are a next button, three edit
 * texts for account name, account number and bank name, each wrapped in its own TextInputLayout,
 * and the included toolbar's binding. Every field is final and set once by the constructor, so a
 * screen reads views here instead of looking them up.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;

/** Views of activity_registration_bank_details. */
public abstract class RegistrationBankDetailsBinding extends ViewDataBinding {
    public final CustomButton btnNext;
    public final CustomEditText etAccountName;
    public final CustomEditText etAccountNumber;
    public final CustomEditText etBankName;
    public final ToolbarBinding includeToolbar;
    public final TextInputLayout tilAccountName;
    public final TextInputLayout tilAccountNumber;
    public final TextInputLayout tilBankName;

    /**
     * Parameters run in alphabetical order of field name. Several share a type, so a swapped
     * argument still compiles.
     */
    protected RegistrationBankDetailsBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnNext
            , CustomEditText etAccountName
            , CustomEditText etAccountNumber
            , CustomEditText etBankName
            , ToolbarBinding includeToolbar
            , TextInputLayout tilAccountName
            , TextInputLayout tilAccountNumber
            , TextInputLayout tilBankName) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.etAccountName = etAccountName;
        this.etAccountNumber = etAccountNumber;
        this.etBankName = etBankName;
        this.includeToolbar = includeToolbar;
        // Makes this binding the toolbar binding's container, so the child's rebind requests go
        // through this one.
        setContainedBinding(this.includeToolbar);
        this.tilAccountName = tilAccountName;
        this.tilAccountNumber = tilAccountNumber;
        this.tilBankName = tilBankName;
    }
}
