/*
 * Holds the views of the shuttle passenger list screen: the passenger list, an empty-state text,
 * and the select-all and submit buttons held under layoutActions. Every field is final and set
 * once in the constructor, in the same order as its parameter.
 */
package app.mobile.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class FragmentShuttlePassengerListBinding extends ViewDataBinding {
    public final CustomButton btnSelectAll;

    public final CustomButton btnSubmit;

    public final LinearLayout layoutActions;

    public final RecyclerView rvPassengers;

    public final CustomTextView tvNoData;

    protected FragmentShuttlePassengerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton btnSelectAll
        , CustomButton btnSubmit
        , LinearLayout layoutActions
        , RecyclerView rvPassengers
        , CustomTextView tvNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelectAll = btnSelectAll;
        this.btnSubmit = btnSubmit;
        this.layoutActions = layoutActions;
        this.rvPassengers = rvPassengers;
        this.tvNoData = tvNoData;
    }

}
