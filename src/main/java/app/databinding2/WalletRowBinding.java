/*
 * Holds the five text views of one wallet transaction row (amount, date, description, payment type
 * and status) as final fields. The protected constructor sets them once, after the ViewDataBinding
 * base is built. Filling them is left to whoever binds the row.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class WalletRowBinding extends ViewDataBinding {
    public final CustomTextView tvAmount;

    public final CustomTextView tvDate;

    public final CustomTextView tvDescription;

    public final CustomTextView tvPaymentType;

    public final CustomTextView tvStatus;

    protected WalletRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView tvAmount
        , CustomTextView tvDate
        , CustomTextView tvDescription
        , CustomTextView tvPaymentType
        , CustomTextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvPaymentType = tvPaymentType;
        this.tvStatus = tvStatus;
    }

}
