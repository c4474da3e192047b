/*
 * Holds the views of the cancel-trip dialog as final fields: a title and confirm and dismiss
 * buttons. The class is abstract, so a concrete subclass supplies the views through the protected
 * constructor.
 */
package com.telteren.bookingnormal.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class DialogCancelTripBinding extends ViewDataBinding {
    public final CustomButton btnConfirm;
    public final CustomButton btnDismiss;
    public final CustomTextView tvTitle;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding, then stores each
     * view. The argument order must match the field order.
     */
    protected DialogCancelTripBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnConfirm
            , CustomButton btnDismiss
            , CustomTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnDismiss = btnDismiss;
        this.tvTitle = tvTitle;
    }
}
