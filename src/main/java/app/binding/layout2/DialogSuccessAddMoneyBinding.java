/*
 * Holds the button and the two text labels of a success dialog shown after money is added. A
 * subclass resolves them and passes them to the protected constructor, which stores each in a
 * final field.
 */
package app.binding.layout2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class DialogSuccessAddMoneyBinding extends ViewDataBinding {
    public final CustomButton btnDone;

    public final CustomTextView tvPaymentSuccess;

    public final CustomTextView tvPaymentSuccessMessage;

    protected DialogSuccessAddMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton btnDone
        , CustomTextView tvPaymentSuccess
        , CustomTextView tvPaymentSuccessMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.tvPaymentSuccess = tvPaymentSuccess;
        this.tvPaymentSuccessMessage = tvPaymentSuccessMessage;
    }

}
