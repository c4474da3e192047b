/*
 * Exposes a RecyclerView and a CustomTextView as public final fields. A subclass supplies them
 * once through the protected constructor, which first passes the binding component, root and field
 * count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telteren.core.widget.CustomTextView;

public abstract class IncentivesOnGoingBinding extends ViewDataBinding {
    public final RecyclerView rvIncentives;

    public final CustomTextView tvNoData;

    protected IncentivesOnGoingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvIncentives
        , CustomTextView tvNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvIncentives = rvIncentives;
        this.tvNoData = tvNoData;
    }

}
