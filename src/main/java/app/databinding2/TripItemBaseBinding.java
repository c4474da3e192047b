/*
 * Exposes the views of one trip list item: a main LinearLayout plus eight text views for the
 * title, route, start, time, seats, stop count, and source and destination locations. A subclass
 * passes them to the protected constructor, which sets up the ViewDataBinding base before storing
 * each one.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class TripItemBaseBinding extends ViewDataBinding {
    public final LinearLayout llMain;

    public final CustomTextView tvDestinationLocation;

    public final CustomTextView tvRoute;

    public final CustomTextView tvSeats;

    public final CustomTextView tvSourceLocation;

    public final CustomTextView tvStart;

    public final CustomTextView tvStopsCount;

    public final CustomTextView tvTime;

    public final CustomTextView tvTitle;

    /**
     * Each parameter is stored one-to-one into the field of the same name. Most are
     * CustomTextViews, so a reordered argument list would compile yet show text in the wrong view.
     */
    protected TripItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llMain
        , CustomTextView tvDestinationLocation
        , CustomTextView tvRoute
        , CustomTextView tvSeats
        , CustomTextView tvSourceLocation
        , CustomTextView tvStart
        , CustomTextView tvStopsCount
        , CustomTextView tvTime
        , CustomTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMain = llMain;
        this.tvDestinationLocation = tvDestinationLocation;
        this.tvRoute = tvRoute;
        this.tvSeats = tvSeats;
        this.tvSourceLocation = tvSourceLocation;
        this.tvStart = tvStart;
        this.tvStopsCount = tvStopsCount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

}
