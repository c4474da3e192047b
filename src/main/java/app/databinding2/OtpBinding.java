/*
 * Abstract base for an OTP screen binding that exposes a next button, an included OTP input
 * binding and an included toolbar binding; subclasses pass in views that are already mapped.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.layout.CustomEditTextsBinding;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;

public abstract class OtpBinding extends ViewDataBinding {
    public final CustomButton btnNext;
    public final CustomEditTextsBinding otpView;
    public final ToolbarBinding layoutToolbar;

    protected OtpBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnNext
            , CustomEditTextsBinding otpView
            , ToolbarBinding layoutToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.otpView = otpView;
        // Registers the included binding as contained in this one, so this binding drives its
        // rebinds; the same is done for layoutToolbar below.
        setContainedBinding(this.otpView);
        this.layoutToolbar = layoutToolbar;
        setContainedBinding(this.layoutToolbar);
    }
}
