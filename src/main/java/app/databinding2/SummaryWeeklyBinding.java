/*
 * Holds the views of a weekly summary screen: previous and next arrow images, a RecyclerView of
 * the week's trips, and six text views for the week title, cash, completed trips, online time and
 * total earnings. A subclass supplies them through the protected constructor once the
 * ViewDataBinding base is built.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telteren.core.widget.CustomTextView;

public abstract class SummaryWeeklyBinding extends ViewDataBinding {
    /**
     * The arrows are plain ImageViews with no listener set here, so stepping between weeks has to
     * be wired by whoever uses the binding.
     */
    public final ImageView ivWeekNext;

    public final ImageView ivWeekPrev;

    public final RecyclerView rvWeeklyTrips;

    public final CustomTextView tvCashAmount;

    public final CustomTextView tvCashLabel;

    public final CustomTextView tvCompletedTrips;

    public final CustomTextView tvOnlineTime;

    public final CustomTextView tvTotalEarnings;

    public final CustomTextView tvWeekTitle;

    protected SummaryWeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivWeekNext
        , ImageView ivWeekPrev
        , RecyclerView rvWeeklyTrips
        , CustomTextView tvCashAmount
        , CustomTextView tvCashLabel
        , CustomTextView tvCompletedTrips
        , CustomTextView tvOnlineTime
        , CustomTextView tvTotalEarnings
        , CustomTextView tvWeekTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWeekNext = ivWeekNext;
        this.ivWeekPrev = ivWeekPrev;
        this.rvWeeklyTrips = rvWeeklyTrips;
        this.tvCashAmount = tvCashAmount;
        this.tvCashLabel = tvCashLabel;
        this.tvCompletedTrips = tvCompletedTrips;
        this.tvOnlineTime = tvOnlineTime;
        this.tvTotalEarnings = tvTotalEarnings;
        this.tvWeekTitle = tvWeekTitle;
    }

}
