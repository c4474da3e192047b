/*
 * Holds the four text views of one history row (fare, manual flag, payment mode and time), which a
 * subclass supplies through the protected constructor. OrderHistoryAdapter inflates it for each
 * order, fills the time, payment mode and fare, and hides tvManual.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class TripHistoryRowBinding extends ViewDataBinding {
    public final CustomTextView tvFare;

    public final CustomTextView tvManual;

    public final CustomTextView tvPaymentMode;

    public final CustomTextView tvTime;

    protected TripHistoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView tvFare
        , CustomTextView tvManual
        , CustomTextView tvPaymentMode
        , CustomTextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFare = tvFare;
        this.tvManual = tvManual;
        this.tvPaymentMode = tvPaymentMode;
        this.tvTime = tvTime;
    }

}
