/*
 * Holds the upcoming shuttle trips list and the empty-state text shown in its place. Both are
 * passed once to the constructor and never reassigned.
 */
package app.mobile.driver.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telteren.core.widget.CustomTextView;

public abstract class FragmentShuttleMyTripUpcomingBinding extends ViewDataBinding {
    public final RecyclerView rvTrips;

    public final CustomTextView tvNoData;

    protected FragmentShuttleMyTripUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvTrips
        , CustomTextView tvNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTrips = rvTrips;
        this.tvNoData = tvNoData;
    }

}
