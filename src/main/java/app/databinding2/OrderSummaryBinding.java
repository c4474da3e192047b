/*
 * Holds typed references to a layout's views: the root LinearLayout, exposed as rootLayout, two
 * inner LinearLayouts, and eleven CustomTextViews for amounts, distances, times and addresses. A
 * generated subclass passes the found views to the constructor, which stores each one once.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class OrderSummaryBinding extends ViewDataBinding {

    // views
    public final LinearLayout rootLayout;
    
    /**
     * Filled from slot 13 by the subclass, which sits well apart from llTop in slot 1.
     */
    public final LinearLayout llOrderDetails;
    
    public final LinearLayout llTop;
    
    public final CustomTextView tvAmount;
    
    public final CustomTextView tvDeliveryAddress;
    
    public final CustomTextView tvDeliveryStreetName;
    
    public final CustomTextView tvFirstMile;
    
    public final CustomTextView tvLastMile;
    
    public final CustomTextView tvLongDistance;
    
    public final CustomTextView tvPickUpStreetName;
    
    public final CustomTextView tvPickupAddress;
    
    public final CustomTextView tvRemainDistance;
    
    public final CustomTextView tvRemainMinutes;
    
    public final CustomTextView tvToRestaurent;

    /**
     * There are fourteen view parameters, eleven of them the same CustomTextView type. Keep this
     * order in step with the subclass's casts, since a swap compiles without error.
     */
    protected OrderSummaryBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , LinearLayout llOrderDetails
        , LinearLayout llTop
        , CustomTextView tvAmount
        , CustomTextView tvDeliveryAddress
        , CustomTextView tvDeliveryStreetName
        , CustomTextView tvFirstMile
        , CustomTextView tvLastMile
        , CustomTextView tvLongDistance
        , CustomTextView tvPickUpStreetName
        , CustomTextView tvPickupAddress
        , CustomTextView tvRemainDistance
        , CustomTextView tvRemainMinutes
        , CustomTextView tvToRestaurent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.llOrderDetails = llOrderDetails;
        this.llTop = llTop;
        this.tvAmount = tvAmount;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvDeliveryStreetName = tvDeliveryStreetName;
        this.tvFirstMile = tvFirstMile;
        this.tvLastMile = tvLastMile;
        this.tvLongDistance = tvLongDistance;
        this.tvPickUpStreetName = tvPickUpStreetName;
        this.tvPickupAddress = tvPickupAddress;
        this.tvRemainDistance = tvRemainDistance;
        this.tvRemainMinutes = tvRemainMinutes;
        this.tvToRestaurent = tvToRestaurent;
    }
}
