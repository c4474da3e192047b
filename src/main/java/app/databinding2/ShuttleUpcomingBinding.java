/*
 * Holds the two views of a shuttle trips layout, a RecyclerView of trips and a no-data text view,
 * as final fields. A subclass passes them to the protected constructor, which stores them after
 * the ViewDataBinding base is built.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telteren.core.widget.CustomTextView;

public abstract class ShuttleUpcomingBinding extends ViewDataBinding {
    public final RecyclerView rvTrips;

    public final CustomTextView tvNoData;

    protected ShuttleUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvTrips
        , CustomTextView tvNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTrips = rvTrips;
        this.tvNoData = tvNoData;
    }

}
