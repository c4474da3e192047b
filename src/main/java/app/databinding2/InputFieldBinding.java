/*
 * Holds four views, a title, a subtitle, an editable field and a helper text, which the
 * constructor stores once. There is no included binding and no binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class InputFieldBinding extends ViewDataBinding {

    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final CustomEditText inputField;
    public final CustomTextView helperText;

    /**
     * Three of the four parameters are CustomTextViews, so their order must match the subclass's
     * casts exactly.
     */
    protected InputFieldBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView titleText, CustomTextView subtitleText, CustomEditText inputField, CustomTextView helperText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
        this.helperText = helperText;
    }
}
