/*
 * Abstract base for an OTP dialog binding holding cancel and submit text views plus an included
 * OTP input binding, all supplied by a subclass constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.layout.CustomEditTextsBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class OtpDialogBaseBinding extends ViewDataBinding {
    public final CustomTextView btnCancel;

    public final CustomTextView btnSubmit;

    public final CustomEditTextsBinding otpView;

    protected OtpDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView btnCancel
        , CustomTextView btnSubmit
        , CustomEditTextsBinding otpView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.otpView = otpView;
        // Only otpView is a nested binding, so it alone is registered with setContainedBinding;
        // the two text views are plain views.
        setContainedBinding(this.otpView);
    }

}
