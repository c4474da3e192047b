/*
 * Holds the views of a phone-entry layout: a flag image and dial code inside a clickable-style
 * LinearLayout, a phone field, a button and the root layout. The toolbar is exposed under the
 * field name toolbarLayout, although its include is named layout_toolbar, and it is linked back to
 * this binding.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

/** Views of activity_forgot_password. */
public abstract class ForgotPasswordBinding extends ViewDataBinding {
    public final CustomButton btnGo;
    public final CustomEditText etPhone;
    public final ImageView ivFlag;
    /**
     * A LinearLayout that holds ivFlag and tvDialCode, going by their consecutive slots in the
     * subclass map.
     */
    public final LinearLayout llCodePicker;
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbarLayout;
    public final CustomTextView tvDialCode;

    protected ForgotPasswordBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnGo
            , CustomEditText etPhone
            , ImageView ivFlag
            , LinearLayout llCodePicker
            , LinearLayout rootLayout
            , ToolbarBinding toolbarLayout
            , CustomTextView tvDialCode) {
        super(bindingComponent, root, localFieldCount);
        this.btnGo = btnGo;
        this.etPhone = etPhone;
        this.ivFlag = ivFlag;
        this.llCodePicker = llCodePicker;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        // Registers the nested toolbar as a child so that invalidation and execution reach it
        // through this binding.
        setContainedBinding(this.toolbarLayout);
        this.tvDialCode = tvDialCode;
    }
}
