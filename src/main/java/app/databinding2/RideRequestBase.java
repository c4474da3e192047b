/*
 * Exposes the views of a ride request card as public final fields so callers can read and change
 * them directly: accept and reject buttons, a CircleProgressView, layouts for package, dropoff,
 * fare, pickup dots and waypoints, a divider, and text views for addresses, fare, distance,
 * service type, timer, title, waypoint count, package weight and ETA. Only a subclass can build
 * it, through the protected constructor, which takes each view in a fixed order and stores it
 * unchanged. Nothing here binds data; all contents come from code that holds the instance.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;
import com.telteren.core.widget.circleprogress.CircleProgressView;

public abstract class RideRequestBase extends ViewDataBinding {
    /**
     * Every handle is final and set exactly once in the constructor, so pointing a field at
     * another view means building a new binding rather than reassigning.
     */
    public final CustomButton acceptButton;
    public final AppCompatImageButton btnReject;
    public final CircleProgressView circleProgress;
    public final LinearLayout packageLayout;
    public final LinearLayout llDropoff;
    public final FrameLayout llFare;
    public final LinearLayout llPickupDots;
    public final LinearLayout waypointLayout;
    public final CustomTextView packageTypeText;
    public final CustomTextView tvDropoffAddress;
    public final CustomTextView fareText;
    public final CustomTextView tvFareLabel;
    public final CustomTextView tvPickupAddress;
    public final CustomTextView distanceText;
    public final CustomTextView tvServiceType;
    public final CustomTextView timerText;
    public final CustomTextView tvTitle;
    public final CustomTextView waypointCountText;
    public final CustomTextView packageWeightText;
    public final View dropoffDivider;
    public final CustomTextView etaMinutesText;

    /**
     * Argument order must match the assignments below; many parameters share the CustomTextView
     * type, so a swapped pair still compiles and points a field at the wrong view, for example
     * fareText at the distance view.
     */
    protected RideRequestBase(Object bindingComponent, View root, int localFieldCount
            , CustomButton acceptButton
            , AppCompatImageButton btnReject
            , CircleProgressView circleProgress
            , LinearLayout packageLayout
            , LinearLayout llDropoff
            , FrameLayout llFare
            , LinearLayout llPickupDots
            , LinearLayout waypointLayout
            , CustomTextView packageTypeText
            , CustomTextView tvDropoffAddress
            , CustomTextView fareText
            , CustomTextView tvFareLabel
            , CustomTextView tvPickupAddress
            , CustomTextView distanceText
            , CustomTextView tvServiceType
            , CustomTextView timerText
            , CustomTextView tvTitle
            , CustomTextView waypointCountText
            , CustomTextView packageWeightText
            , View dropoffDivider
            , CustomTextView etaMinutesText) {
        // The base class receives the root and field count before any handle is stored.
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.btnReject = btnReject;
        this.circleProgress = circleProgress;
        this.packageLayout = packageLayout;
        this.llDropoff = llDropoff;
        this.llFare = llFare;
        this.llPickupDots = llPickupDots;
        this.waypointLayout = waypointLayout;
        this.packageTypeText = packageTypeText;
        this.tvDropoffAddress = tvDropoffAddress;
        this.fareText = fareText;
        this.tvFareLabel = tvFareLabel;
        this.tvPickupAddress = tvPickupAddress;
        this.distanceText = distanceText;
        this.tvServiceType = tvServiceType;
        this.timerText = timerText;
        this.tvTitle = tvTitle;
        this.waypointCountText = waypointCountText;
        this.packageWeightText = packageWeightText;
        this.dropoffDivider = dropoffDivider;
        this.etaMinutesText = etaMinutesText;
    }
}
