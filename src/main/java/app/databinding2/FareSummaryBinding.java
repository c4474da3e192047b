/*
 * Declares the two views a fare summary layout exposes, an AppCompatImageView and a
 * CustomTextView. A concrete subclass must find them and pass them to the protected constructor,
 * which stores them once and binds no data.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class FareSummaryBinding extends ViewDataBinding {
    public final AppCompatImageView ivDirections;
    public final CustomTextView tvPickupAddress;

    protected FareSummaryBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView ivDirections
            , CustomTextView tvPickupAddress) {
        super(bindingComponent, root, localFieldCount);
        this.ivDirections = ivDirections;
        this.tvPickupAddress = tvPickupAddress;
    }
}
