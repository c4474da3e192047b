/*
 * Holds the views of a wallet result dialog. These are a status image and status text, amount,
 * message and date labels, a table row holding a request id label, and an OK control. The OK
 * control is typed as a CustomTextView, not a button. A subclass supplies every view through the
 * protected constructor.
 */
package app.binding.layout2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class DialogSuccessWalletBinding extends ViewDataBinding {
    public final CustomTextView btnOk;

    public final ImageView ivStatus;

    public final TableRow trRequestId;

    public final CustomTextView tvAmount;

    public final CustomTextView tvDate;

    public final CustomTextView tvMessage;

    public final CustomTextView tvRequestId;

    public final CustomTextView tvStatus;

    /**
     * Parameters follow alphabetical field order. The subclass must pass its slots in this order,
     * not in layout order.
     */
    protected DialogSuccessWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView btnOk
        , ImageView ivStatus
        , TableRow trRequestId
        , CustomTextView tvAmount
        , CustomTextView tvDate
        , CustomTextView tvMessage
        , CustomTextView tvRequestId
        , CustomTextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.ivStatus = ivStatus;
        this.trRequestId = trRequestId;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvRequestId = tvRequestId;
        this.tvStatus = tvStatus;
    }

}
