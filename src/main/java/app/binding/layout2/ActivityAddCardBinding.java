/*
 * Holds direct references to the views of a card-entry layout: a save button, five text inputs for
 * card number, holder, expiry month, expiry year and CVV, each wrapped in its own TextInputLayout,
 * a card-type image, and the binding of an included toolbar. The class is abstract. A subclass
 * finds the views in the inflated tree and hands them to the protected constructor, which stores
 * each one once in a final field.
 */
package app.binding.layout2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;

public abstract class ActivityAddCardBinding extends ViewDataBinding {
    public final CustomButton btnSave;

    public final CustomEditText etCVV;

    public final CustomEditText etCardHolder;

    public final CustomEditText etCardNumber;

    public final CustomEditText etExpiryMonth;

    public final CustomEditText etExpiryYear;

    public final ToolbarBinding layoutToolbar;

    public final ImageView ivCardType;

    public final TextInputLayout tiCVV;

    public final TextInputLayout tiCardHolder;

    public final TextInputLayout tiCardNumber;

    public final TextInputLayout tiExpiryMonth;

    public final TextInputLayout tiExpiryYear;

    protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton btnSave
        , CustomEditText etCVV
        , CustomEditText etCardHolder
        , CustomEditText etCardNumber
        , CustomEditText etExpiryMonth
        , CustomEditText etExpiryYear
        , ToolbarBinding layoutToolbar
        , ImageView ivCardType
        , TextInputLayout tiCVV
        , TextInputLayout tiCardHolder
        , TextInputLayout tiCardNumber
        , TextInputLayout tiExpiryMonth
        , TextInputLayout tiExpiryYear
    ) {
        // The local field count goes to the base binding before any view is stored, since the base
        // class sizes its own bookkeeping from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etCVV = etCVV;
        this.etCardHolder = etCardHolder;
        this.etCardNumber = etCardNumber;
        this.etExpiryMonth = etExpiryMonth;
        this.etExpiryYear = etExpiryYear;
        this.layoutToolbar = layoutToolbar;
        // Makes this binding the container of the toolbar binding, so rebind requests the toolbar
        // raises are passed up to this binding rather than handled alone.
        setContainedBinding(this.layoutToolbar);
        this.ivCardType = ivCardType;
        this.tiCVV = tiCVV;
        this.tiCardHolder = tiCardHolder;
        this.tiCardNumber = tiCardNumber;
        this.tiExpiryMonth = tiExpiryMonth;
        this.tiExpiryYear = tiExpiryYear;
    }

}
