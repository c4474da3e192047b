/*
 * An abstract binding for a rating dialog that stores its close image, submit button and rating
 * bar as final fields, with no included layouts or variables.
 */
package app.common.main.databinding;

import android.view.View;
import android.widget.RatingBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;

public abstract class DialogRateFoodDeliverBinding extends ViewDataBinding {
    public final AppCompatImageView btnClose;
    public final CustomButton btnSubmit;
    public final RatingBar ratingBar;

    protected DialogRateFoodDeliverBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView btnClose
            , CustomButton btnSubmit
            , RatingBar ratingBar) {
        // The fields are assigned in constructor parameter order, which the concrete binding must
        // follow.
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnSubmit = btnSubmit;
        this.ratingBar = ratingBar;
    }
}
