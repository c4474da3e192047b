/*
 * Holds the views of one list row: a title, an edit text and the TextInputLayout around it. It has
 * no nested bindings.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

/** Views of raw_item_registration_extra_field_new. */
public abstract class RawItemRegistrationExtraFieldNewBinding extends ViewDataBinding {
    public final CustomEditText etValue;
    /**
     * Held separately from etValue so that code can reach both the text field and the layout that
     * wraps it.
     */
    public final TextInputLayout tilValue;
    public final CustomTextView tvTitle;

    protected RawItemRegistrationExtraFieldNewBinding(Object bindingComponent, View root, int localFieldCount
            , CustomEditText etValue
            , TextInputLayout tilValue
            , CustomTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.etValue = etValue;
        this.tilValue = tilValue;
        // No child binding is linked, because the row layout includes none.
        this.tvTitle = tvTitle;
    }
}
