/*
 * Holds final references to the seven views of activity_login_with_phone. That layout has no
 * included layouts, so no contained bindings are registered.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

/** Views of activity_login_with_phone. */
public abstract class ActivityLoginWithPhoneBinding extends ViewDataBinding {
    public final CustomButton btnGo;
    public final CustomEditText etPhone;
    public final ImageView ivFlag;
    /**
     * The only LinearLayout exposed here; the root is kept privately by the subclass.
     */
    public final LinearLayout llCodePicker;
    public final CustomTextView tvDialCode;
    public final CustomTextView tvCreateAccount;
    public final CustomTextView tvSignUp;

    /**
     * Arguments come in alphabetical field order. The subclass passes a localFieldCount of 0 and
     * views from slots 1 to 7, so reordering parameters here means reordering its casts too.
     */
    protected ActivityLoginWithPhoneBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnGo
            , CustomEditText etPhone
            , ImageView ivFlag
            , LinearLayout llCodePicker
            , CustomTextView tvDialCode
            , CustomTextView tvCreateAccount
            , CustomTextView tvSignUp) {
        super(bindingComponent, root, localFieldCount);
        this.btnGo = btnGo;
        this.etPhone = etPhone;
        this.ivFlag = ivFlag;
        this.llCodePicker = llCodePicker;
        this.tvDialCode = tvDialCode;
        this.tvCreateAccount = tvCreateAccount;
        this.tvSignUp = tvSignUp;
    }
}
