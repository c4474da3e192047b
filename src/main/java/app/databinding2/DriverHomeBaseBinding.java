/*
 * Holds the views of the driver home screen as public fields for DriverHomeBinding, which looks
 * them up and passes them in. The single protected constructor stores each argument in the field
 * of the same name, in parameter order, and registers the included incentives binding with this
 * parent right after storing it. The class keeps no state of its own beyond these references; the
 * dirty flags and the rebind cycle live in the subclass, which forwards them to incentives.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telteren.core.widget.CircleIndicator;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;
import com.telteren.core.widget.CustomViewPager;

/**
 * Base for the driver home screen: 47 views plus the included incentives binding. Every field is
 * public, final and assigned once in the constructor.
 */
public abstract class DriverHomeBaseBinding extends ViewDataBinding {
    /**
     * DriverHomeBinding fills this from slot 35. Parameters are grouped by view type rather than
     * by slot, so slot numbers jump around from field to field.
     */
    @NonNull
    public final CustomButton btnGoOnline;
    @NonNull
    public final CircleIndicator pageIndicator;
    @NonNull
    public final CardView cvOnlineOffline;
    /**
     * Comes from slot 29, mapped from the cvQueue id, so the field name and the layout id differ.
     */
    @NonNull
    public final CardView queueLayout;
    @NonNull
    public final CardView cvTodayLastTripFare;
    @NonNull
    public final FloatingActionButton fabManualBooking;
    @NonNull
    public final FloatingActionButton fabMoreOptions;
    @NonNull
    public final FloatingActionButton fabTokenBooking;
    @NonNull
    public final FrameLayout flAutoReject;
    @NonNull
    public final FrameLayout flOnlineOffline;
    @NonNull
    public final FrameLayout flQueue;
    @NonNull
    public final FrameLayout flRight;
    /**
     * This is the only included binding here. It is registered as contained below, and
     * DriverHomeBinding forwards invalidateAll() and hasPendingBindings() to it.
     */
    @NonNull
    public final IncentivesBinding incentives;
    /**
     * Comes from slot 8, mapped from the ivCurrentLoc id; the view there must be a
     * FloatingActionButton or the cast in DriverHomeBinding throws.
     */
    @NonNull
    public final FloatingActionButton currentLocFab;
    @NonNull
    public final AppCompatImageView ivMenu;
    @NonNull
    public final AppCompatImageView ivNavigation;
    /**
     * Comes from slot 1, the view that holds the incentives include; DriverHomeBinding clears its
     * tag after this constructor returns.
     */
    @NonNull
    public final LinearLayout mainContainer;
    @NonNull
    public final LinearLayout linLeft;
    /**
     * Comes from slot 33, mapped from the linLocHome id, and must be a FloatingActionButton there.
     */
    @NonNull
    public final FloatingActionButton locHomeFab;
    @NonNull
    public final LinearLayout linShuttle;
    @NonNull
    public final LinearLayout linSubscriptionExpired;
    @NonNull
    public final LinearLayout llFabManualBooking;
    @NonNull
    public final LinearLayout llFabTokenBooking;
    @NonNull
    public final LinearLayout llNoServiceArea;
    @NonNull
    public final LinearLayout llNoSubscription;
    @NonNull
    public final LinearLayout llTodayLastTripFare;
    @NonNull
    public final LinearLayout llVPTodayLastTrip;
    /**
     * Comes from slot 40, mapped from the sbOnlineOffline id, and is cast to SwitchCompat.
     */
    @NonNull
    public final SwitchCompat switchOnline;
    /**
     * Comes from slot 13, mapped from the tvLowBalanceMessage id.
     */
    @NonNull
    public final CustomTextView tvAlertMessage;
    @NonNull
    public final CustomTextView tvNoSubscriptionMsg;
    @NonNull
    public final CustomTextView tvNoSubscriptionTitle;
    @NonNull
    public final CustomTextView tvOffline;
    @NonNull
    public final CustomTextView tvOnline;
    @NonNull
    public final CustomTextView tvQueueMessage;
    @NonNull
    public final CustomTextView tvQueueViewMore;
    @NonNull
    public final CustomTextView tvSeats;
    /**
     * Comes from slot 44, mapped from the tvServiceType id.
     */
    @NonNull
    public final CustomTextView tvTripType;
    @NonNull
    public final CustomTextView tvShuttleTitle;
    @NonNull
    public final CustomTextView tvStopsCount;
    @NonNull
    public final CustomTextView tvTime;
    @NonNull
    public final CustomTextView tvTitle;
    @NonNull
    public final CustomTextView tvTodayLastTripFare;
    @NonNull
    public final CustomTextView tvTodayLastTripLabel;
    @NonNull
    public final FrameLayout viewDisableMap;
    /**
     * Comes from slot 45, mapped from the vpTodayLastTrip id, and is cast to CustomViewPager.
     */
    @NonNull
    public final CustomViewPager viewPager;
    @NonNull
    public final CustomTextView waveLoadingTarget;
    @NonNull
    public final AppCompatImageView ivProfilePicture;
    /**
     * Takes 47 references after the three ViewDataBinding arguments. Callers must pass them in
     * exactly this order: every one is positional and many share a type, so swapping two
     * same-typed views still compiles but binds the wrong view to each field.
     */
    protected DriverHomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton btnGoOnline
        , CircleIndicator pageIndicator
        , CardView cvOnlineOffline
        , CardView queueLayout
        , CardView cvTodayLastTripFare
        , FloatingActionButton fabManualBooking
        , FloatingActionButton fabMoreOptions
        , FloatingActionButton fabTokenBooking
        , FrameLayout flAutoReject
        , FrameLayout flOnlineOffline
        , FrameLayout flQueue
        , FrameLayout flRight
        , IncentivesBinding incentives
        , FloatingActionButton currentLocFab
        , AppCompatImageView ivMenu
        , AppCompatImageView ivNavigation
        , LinearLayout mainContainer
        , LinearLayout linLeft
        , FloatingActionButton locHomeFab
        , LinearLayout linShuttle
        , LinearLayout linSubscriptionExpired
        , LinearLayout llFabManualBooking
        , LinearLayout llFabTokenBooking
        , LinearLayout llNoServiceArea
        , LinearLayout llNoSubscription
        , LinearLayout llTodayLastTripFare
        , LinearLayout llVPTodayLastTrip
        , SwitchCompat switchOnline
        , CustomTextView tvAlertMessage
        , CustomTextView tvNoSubscriptionMsg
        , CustomTextView tvNoSubscriptionTitle
        , CustomTextView tvOffline
        , CustomTextView tvOnline
        , CustomTextView tvQueueMessage
        , CustomTextView tvQueueViewMore
        , CustomTextView tvSeats
        , CustomTextView tvTripType
        , CustomTextView tvShuttleTitle
        , CustomTextView tvStopsCount
        , CustomTextView tvTime
        , CustomTextView tvTitle
        , CustomTextView tvTodayLastTripFare
        , CustomTextView tvTodayLastTripLabel
        , FrameLayout viewDisableMap
        , CustomViewPager viewPager
        , CustomTextView waveLoadingTarget
        , AppCompatImageView ivProfilePicture
    ) {
        // The superclass constructor runs before any field is stored, and _localFieldCount is
        // passed through unchanged; DriverHomeBinding passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoOnline = btnGoOnline;
        this.pageIndicator = pageIndicator;
        this.cvOnlineOffline = cvOnlineOffline;
        this.queueLayout = queueLayout;
        this.cvTodayLastTripFare = cvTodayLastTripFare;
        this.fabManualBooking = fabManualBooking;
        this.fabMoreOptions = fabMoreOptions;
        this.fabTokenBooking = fabTokenBooking;
        this.flAutoReject = flAutoReject;
        this.flOnlineOffline = flOnlineOffline;
        this.flQueue = flQueue;
        this.flRight = flRight;
        this.incentives = incentives;
        // Registration needs the field already assigned; it links incentives to this binding, so a
        // rebind request from the included layout is routed through this parent.
        setContainedBinding(this.incentives);
        this.currentLocFab = currentLocFab;
        this.ivMenu = ivMenu;
        this.ivNavigation = ivNavigation;
        this.mainContainer = mainContainer;
        this.linLeft = linLeft;
        this.locHomeFab = locHomeFab;
        this.linShuttle = linShuttle;
        this.linSubscriptionExpired = linSubscriptionExpired;
        this.llFabManualBooking = llFabManualBooking;
        this.llFabTokenBooking = llFabTokenBooking;
        this.llNoServiceArea = llNoServiceArea;
        this.llNoSubscription = llNoSubscription;
        this.llTodayLastTripFare = llTodayLastTripFare;
        this.llVPTodayLastTrip = llVPTodayLastTrip;
        this.switchOnline = switchOnline;
        this.tvAlertMessage = tvAlertMessage;
        this.tvNoSubscriptionMsg = tvNoSubscriptionMsg;
        this.tvNoSubscriptionTitle = tvNoSubscriptionTitle;
        this.tvOffline = tvOffline;
        this.tvOnline = tvOnline;
        this.tvQueueMessage = tvQueueMessage;
        this.tvQueueViewMore = tvQueueViewMore;
        this.tvSeats = tvSeats;
        this.tvTripType = tvTripType;
        this.tvShuttleTitle = tvShuttleTitle;
        this.tvStopsCount = tvStopsCount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTodayLastTripFare = tvTodayLastTripFare;
        this.tvTodayLastTripLabel = tvTodayLastTripLabel;
        this.viewDisableMap = viewDisableMap;
        this.viewPager = viewPager;
        this.waveLoadingTarget = waveLoadingTarget;
        // After this line every field is set; the subclass relies on that when it calls
        // mainContainer.setTag(null) and incentives.invalidateAll() right after super returns.
        this.ivProfilePicture = ivProfilePicture;
    }

}
