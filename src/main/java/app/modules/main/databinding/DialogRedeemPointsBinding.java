/*
 * Holds the views of the redeem-points dialog: a points input and the cancel and redeem buttons.
 * Each is set once by the constructor and stays final afterwards.
 */
package app.modules.main.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;

public abstract class DialogRedeemPointsBinding extends ViewDataBinding {
    public final CustomButton btnCancel;

    public final CustomButton btnRedeem;

    public final CustomEditText etPoints;

    protected DialogRedeemPointsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton btnCancel
        , CustomButton btnRedeem
        , CustomEditText etPoints
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnRedeem = btnRedeem;
        this.etPoints = etPoints;
    }

}
