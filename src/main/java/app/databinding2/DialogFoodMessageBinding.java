/*
 * Holds the five views of a food-message dialog as public final fields, so callers use them
 * without searching the view tree. The class is abstract: a subclass looks the views up and passes
 * them in.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class DialogFoodMessageBinding extends ViewDataBinding {
    public final CustomButton btnCancel;
    public final CustomButton btnOk;
    public final AppCompatImageView ivClose;
    public final CustomTextView tvMessage;
    public final CustomTextView tvTitle;

    /**
     * Each view is stored exactly as given. localFieldCount goes to ViewDataBinding to size its
     * tracking of observed fields; DialogFoodMessageBinding2 passes 0 because it observes nothing.
     */
    protected DialogFoodMessageBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnCancel
            , CustomButton btnOk
            , AppCompatImageView ivClose
            , CustomTextView tvMessage
            , CustomTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.ivClose = ivClose;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}
