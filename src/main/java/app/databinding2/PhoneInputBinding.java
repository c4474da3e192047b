/*
 * Holds the views of a phone and amount entry form: an included toolbar binding, a submit button,
 * two edit fields, two images, a code picker container and two text views. The subclass passes
 * them in, and the constructor stores each one once and links the toolbar as a child binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

import app.binding.layout2.ToolbarBinding;

public abstract class PhoneInputBinding extends ViewDataBinding {

    public final CustomButton btnSubmit;
    public final CustomEditText etAmount;
    public final CustomEditText etPhone;
    public final ToolbarBinding layoutToolbar;
    public final ImageView ivFlag;
    public final ImageView ivPickContact;
    public final LinearLayout llCodePicker;
    public final CustomTextView tvCode;
    public final CustomTextView tvCurrency;

    /**
     * There are nine view parameters, several sharing a type (two CustomEditTexts, two ImageViews,
     * two CustomTextViews). A swapped pair compiles but wires the wrong view.
     */
    protected PhoneInputBinding(Object bindingComponent, View root, int localFieldCount, CustomButton btnSubmit, CustomEditText etAmount, CustomEditText etPhone, ToolbarBinding layoutToolbar, ImageView ivFlag, ImageView ivPickContact, LinearLayout llCodePicker, CustomTextView tvCode, CustomTextView tvCurrency) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etAmount = etAmount;
        this.etPhone = etPhone;
        this.layoutToolbar = layoutToolbar;
        // Reads the field set just above, so it must follow that line. It routes the toolbar's
        // rebinds through this binding.
        setContainedBinding(this.layoutToolbar);
        this.ivFlag = ivFlag;
        this.ivPickContact = ivPickContact;
        this.llCodePicker = llCodePicker;
        this.tvCode = tvCode;
        this.tvCurrency = tvCurrency;
    }
}
