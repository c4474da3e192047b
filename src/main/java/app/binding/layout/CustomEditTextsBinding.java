/*
 * An abstract binding with no view fields or variables; CustomEditTextsBindingImpl supplies the
 * root mapping and the dirty-flag bookkeeping.
 */
package app.binding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the OTP boxes layout (otpview_layout). NewOTPView reads the boxes from its root.
 */
public abstract class CustomEditTextsBinding extends ViewDataBinding {

    protected CustomEditTextsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
