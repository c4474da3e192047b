/*
 * Exposes the views of a one-day summary screen as final fields: two container layouts, two
 * RecyclerViews for earnings and trips, and six text views for cash, completed count, date, online
 * time and total earning. A subclass passes them to the protected constructor, which stores them
 * after the ViewDataBinding base is built.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telteren.core.widget.CustomTextView;

public abstract class SummaryTodayBinding extends ViewDataBinding {
    public final LinearLayout layoutContent;

    public final LinearLayout layoutRoot;

    /**
     * The two lists are separate RecyclerViews. Each needs its own adapter and layout manager from
     * the code that fills the screen before it shows any rows.
     */
    public final RecyclerView rvEarnings;

    public final RecyclerView rvTrips;

    public final CustomTextView tvCashAmount;

    public final CustomTextView tvCashLabel;

    public final CustomTextView tvCompletedCount;

    public final CustomTextView tvDate;

    public final CustomTextView tvOnlineTime;

    public final CustomTextView tvTotalEarning;

    protected SummaryTodayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutContent
        , LinearLayout layoutRoot
        , RecyclerView rvEarnings
        , RecyclerView rvTrips
        , CustomTextView tvCashAmount
        , CustomTextView tvCashLabel
        , CustomTextView tvCompletedCount
        , CustomTextView tvDate
        , CustomTextView tvOnlineTime
        , CustomTextView tvTotalEarning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.layoutRoot = layoutRoot;
        this.rvEarnings = rvEarnings;
        this.rvTrips = rvTrips;
        this.tvCashAmount = tvCashAmount;
        this.tvCashLabel = tvCashLabel;
        this.tvCompletedCount = tvCompletedCount;
        this.tvDate = tvDate;
        this.tvOnlineTime = tvOnlineTime;
        this.tvTotalEarning = tvTotalEarning;
    }

}
