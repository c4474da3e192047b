/*
 * Holds the three text views of one weekly earnings row (date, earnings and trip count). A
 * subclass hands them to the protected constructor, which stores them after the ViewDataBinding
 * base is set up.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class WeeklyEarningRowBinding extends ViewDataBinding {
    public final CustomTextView tvDate;

    public final CustomTextView tvEarnings;

    public final CustomTextView tvTripCount;

    protected WeeklyEarningRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView tvDate
        , CustomTextView tvEarnings
        , CustomTextView tvTripCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvEarnings = tvEarnings;
        this.tvTripCount = tvTripCount;
    }

}
