/*
 * Abstract holder for a job item's views: a LinearLayout container and four CustomTextViews that
 * callers read directly. A subclass finds the views and hands them up through the constructor,
 * which only stores them.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class JobItemBaseBinding extends ViewDataBinding {
    public final LinearLayout llMain;

    public final CustomTextView tvJobNo;

    public final CustomTextView tvPickupAddress;

    public final CustomTextView tvStreetName;

    public final CustomTextView tvTitle;

    /**
     * Stores each view as given, with no null check, and passes _localFieldCount unchanged to
     * ViewDataBinding.
     */
    protected JobItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llMain
        , CustomTextView tvJobNo
        , CustomTextView tvPickupAddress
        , CustomTextView tvStreetName
        , CustomTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMain = llMain;
        this.tvJobNo = tvJobNo;
        this.tvPickupAddress = tvPickupAddress;
        this.tvStreetName = tvStreetName;
        this.tvTitle = tvTitle;
    }

}
