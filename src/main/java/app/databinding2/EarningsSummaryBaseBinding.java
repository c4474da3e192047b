/*
 * Exposes an earnings summary layout's section container, progress bar and five statistic text
 * views as public final fields. The class is abstract: a subclass looks the views up and passes
 * them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class EarningsSummaryBaseBinding extends ViewDataBinding {
    public final LinearLayout llSectionData;

    public final ProgressBar progressBar;

    public final CustomTextView tvAcceptanceRatio;

    public final CustomTextView tvCancellationRatio;

    public final CustomTextView tvAverageRating;

    public final CustomTextView tvTodayEarning;

    public final CustomTextView tvTodayTrips;

    /**
     * Each view is stored as given. _localFieldCount goes to ViewDataBinding to size its
     * observed-field tracking. A subclass must pass the views in this exact order: the container,
     * then the progress bar, then the five text views.
     */
    protected EarningsSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llSectionData
        , ProgressBar progressBar
        , CustomTextView tvAcceptanceRatio
        , CustomTextView tvCancellationRatio
        , CustomTextView tvAverageRating
        , CustomTextView tvTodayEarning
        , CustomTextView tvTodayTrips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSectionData = llSectionData;
        this.progressBar = progressBar;
        this.tvAcceptanceRatio = tvAcceptanceRatio;
        this.tvCancellationRatio = tvCancellationRatio;
        this.tvAverageRating = tvAverageRating;
        this.tvTodayEarning = tvTodayEarning;
        this.tvTodayTrips = tvTodayTrips;
    }

}
