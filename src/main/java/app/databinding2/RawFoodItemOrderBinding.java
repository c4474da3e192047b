/*
 * Abstract base for a food order row binding that exposes item name and quantity text views, which
 * a concrete subclass maps and passes to this constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class RawFoodItemOrderBinding extends ViewDataBinding {
    public final CustomTextView tvItemName;

    public final CustomTextView tvQuantity;

    protected RawFoodItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView tvItemName
        , CustomTextView tvQuantity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemName = tvItemName;
        this.tvQuantity = tvQuantity;
    }

}
