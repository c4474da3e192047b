/*
 * Exposes the close button and five fare text views of an outstation receipt layout as public
 * final fields. The class is abstract: a subclass finds the views and passes them to the
 * constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class DialogOutstationReceiptBinding extends ViewDataBinding {
    public final CustomButton btnClose;
    public final CustomTextView tvDiscount;
    public final CustomTextView tvExtraCharge;
    public final CustomTextView tvTax;
    public final CustomTextView tvTollsFare;
    public final CustomTextView tvTotalFare;

    /**
     * The parameters are ordered alphabetically by field name, not by where the views sit in the
     * layout, so a subclass must order its arguments the same way.
     */
    protected DialogOutstationReceiptBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnClose
            , CustomTextView tvDiscount
            , CustomTextView tvExtraCharge
            , CustomTextView tvTax
            , CustomTextView tvTollsFare
            , CustomTextView tvTotalFare) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.tvDiscount = tvDiscount;
        this.tvExtraCharge = tvExtraCharge;
        this.tvTax = tvTax;
        this.tvTollsFare = tvTollsFare;
        this.tvTotalFare = tvTotalFare;
    }
}
