/*
 * Resolves an Android layout resource id and the root view inflated from that layout into the
 * matching ViewDataBinding object for the data binding library. A static SparseIntArray, filled
 * once when the class loads, turns each R.layout id into a dense index from 1 to 159.
 * getDataBinder subtracts one from that index, divides by 50 and hands the view to one of four
 * switch helpers. Each helper checks the root view's tag against the one "layout/<name>_0" string
 * its layout must carry, then constructs the binding. Layout ids that are not in the table yield
 * null, and collectDependencies names three further mappers for the library to consult.
 */
package com.app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ActivityChangeLanguageBinding;
import app.databinding2.ChangePasswordBinding;
import app.databinding2.ActivityChatBinding;
import app.databinding2.ActivityDropOffBinding;
import app.databinding2.DriverStatsBindingImpl;
import app.databinding2.ActivityEarningsBinding;
import app.databinding2.BankFormBinding;
import app.databinding2.ActivityEditProfileBinding;
import app.databinding2.ContactsBinding;
import app.databinding2.MapBottomSheetBinding;
import app.databinding2.OrderDeliveryBinding;
import app.databinding2.ActivityFoodHistoryDetailBinding;
import app.databinding2.ActivityFoodLiveTasksBinding;
import app.databinding2.ActivityFoodLiveTasksOldBinding;
import app.databinding2.ActivityFoodNewRequestBinding2;
import app.databinding2.ActivityFoodNewRequestOldBinding;
import app.databinding2.ActivityFoodPaymentInfoBinding;
import app.databinding2.ActivityFoodPickUpBinding;
import app.databinding2.ActivityFoodPickUpCompleteBinding;
import app.databinding2.ActivityFutureRideNewRequestBinding;
import app.databinding2.ActivityFutureRideNewRequestNewBinding;
import app.databinding2.ActivityHelpBinding;
import app.databinding2.ActivityIncentivesBinding;
import app.databinding2.ActivityMainBinding;
import app.databinding2.ActivityMyProfileBinding;
import app.databinding2.ActivityMySubscriptionBinding;
import app.databinding2.RideRequestBinding;
import app.databinding2.DescriptionBinding;
import app.databinding2.ActivityNotificationsBinding;
import app.databinding2.OtpBindingImpl;
import app.databinding2.ActivityOutstationTripHistoryDetailBinding;
import app.databinding2.FarePaymentBinding;
import app.databinding2.ActivityPickUpBinding;
import app.databinding2.ActivityQueueRideAssignedBinding;
import app.databinding2.LeaveQueueBinding;
import app.databinding2.ReviewBinding;
import app.databinding2.ActivityRatingsBinding;
import app.databinding2.ActivityReferAFriendBinding;
import app.databinding2.ActivityReferHistoryBinding;
import app.databinding2.ActivityRenewSubscriptionBinding;
import app.databinding2.ActivityRentalTripHistoryDetailBinding;
import app.databinding2.ActivityRewardPointsBinding;
import app.databinding2.ActivityRewardsBinding;
import app.databinding2.ActivityRideAssignedBinding;
import app.databinding2.ActivitySelectServiceTypeBinding;
import app.databinding2.ActivitySelectVehicleTypeBinding;
import app.databinding2.ActivitySettingsBinding;
import app.databinding2.ActivityShuttleMyTripsBinding;
import app.databinding2.ActivityShuttlePassengerListBinding;
import app.databinding2.ActivityShuttleRouteStopsBinding;
import app.databinding2.ActivityShuttleStopDetailBinding;
import app.databinding2.ActivityShuttleUpcomingDetailBinding;
import app.databinding2.ActivitySubscriptionDetailBinding;
import app.databinding2.EarningsBinding;
import app.databinding2.ActivityTakePhotoSignatureBinding;
import app.databinding2.ActivityTakeSignatureBinding;
import app.databinding2.PhoneInputBindingImpl;
import app.databinding2.ActivityTripHistoryDetailBinding;
import app.databinding2.IssueListBinding;
import app.databinding2.ActivityTripsListDayWiseBinding;
import app.databinding2.RecyclerErrorBinding;
import app.databinding2.ErrorListBinding;
import app.databinding2.ActivityUpdateDocumentUploadBinding;
import app.databinding2.ActivityViewEditDocumentsBinding;
import app.databinding2.ActivityWalletBinding;
import app.databinding2.ActivityWalletInfoBinding;
import app.databinding2.ActivityWithdrawMoneyBinding;
import app.databinding2.BottomsheetOnTripOptionsBinding;
import app.databinding2.DialogAddReviewBinding;
import app.databinding2.DialogAddTollBinding;
import app.databinding2.DialogBookingCancelBinding;
import app.databinding2.DialogCancelTripBinding;
import app.databinding2.DialogConfirmTaxiFareBinding;
import app.databinding2.DialogFoodMessageBinding2;
import app.databinding2.DialogForCancelReasonsBinding;
import app.databinding2.DialogOtpBinding;
import app.databinding2.DialogOutstationReceiptBinding2;
import app.databinding2.DialogRateFoodDeliverBinding;
import app.databinding2.DialogRateFoodPickupBinding;
import app.databinding2.FareDetailsBinding;
import app.databinding2.DialogReceiptChartPriceBinding;
import app.databinding2.DialogRedeemPointsBinding;
import app.databinding2.FareDetailsBindingImpl;
import app.databinding2.DialogTaxiFareBinding;
import app.databinding2.OtpDialogBinding;
import app.databinding2.DialogVehicleTypeOptionsBinding;
import app.databinding2.EarningsSummaryBinding;
import app.databinding2.EarningsDetailBinding;
import app.databinding2.EarningsBinding2;
import app.databinding2.FragmentFoodEarningsTodayBinding;
import app.databinding2.FragmentFoodEarningsWeeklyBinding;
import app.databinding2.FragmentIncentivesEndedBinding;
import app.databinding2.FragmentIncentivesOnGoingBinding;
import app.databinding2.FragmentLastTripBinding;
import app.databinding2.FragmentRatingsTabRatingsBinding;
import app.databinding2.FragmentRatingsTabReviewsBinding;
import app.databinding2.FragmentShuttleMyTripPastBinding;
import app.databinding2.FragmentShuttleMyTripUpcomingBinding;
import app.databinding2.FragmentShuttlePassengerListBinding;
import app.databinding2.FragmentSummaryTodayBinding;
import app.databinding2.FragmentSummaryWeeklyBinding;
import app.databinding2.FragmentTodayTripBinding;
import app.databinding2.LayoutAppFloatingButtonBinding;
import app.databinding2.LayoutAppFloatingCloseBinding;
import app.databinding2.LayoutBottomSheetFoodDeliverBinding;
import app.databinding2.LayoutBottomSheetFoodPickupBinding;
import app.databinding2.JobLocationBinding;
import app.databinding2.LayoutBottomSheetLiveTasksOldBinding;
import app.databinding2.MapOptionsBindingImpl;
import app.databinding2.OrderSummaryBindingImpl;
import app.databinding2.LayoutBottomSheetShuttleDetailBinding;
import app.databinding2.DriverHomeBinding;
import app.databinding2.LayoutDropOffBottomBinding;
import app.databinding2.DropOffLocationBinding;
import app.databinding2.FareBreakdownBinding;
import app.databinding2.LayoutEarningsReceivedPaymentBinding;
import app.databinding2.LayoutFoodEarningsBottomBinding;
import app.databinding2.LayoutIncentivesBinding;
import app.databinding2.LayoutIncentivesEndedBinding;
import app.databinding2.LayoutMarkerShuttlePositionBinding;
import app.databinding2.LayoutMarkerShuttlePositionPickupDropoffBinding;
import app.databinding2.LayoutPickupBottomBinding;
import app.databinding2.LayoutPickupTopBinding;
import app.databinding2.LayoutSlideMenuBinding;
import app.databinding2.LayoutToolbarWithElevationBinding;
import app.databinding2.LayoutTransparentToolbarBinding;
import app.databinding2.MapLayoutBinding;
import app.databinding2.RawFoodItemOrderDetailsBinding;
import app.databinding2.RawItemContentProgressBinding;
import app.databinding2.RawItemIncentivesEndedBinding;
import app.databinding2.RawItemIncentivesOnGoingBinding;
import app.databinding2.RawItemReferHistoryBinding;
import app.databinding2.RewardBinding;
import app.databinding2.RawItemRouteStopBinding;
import app.databinding2.RawItemServiceTypeBinding;
import app.databinding2.TextViewBindingImpl;
import app.databinding2.RawItemShuttleMyTripPastBinding;
import app.databinding2.TripItemBinding;
import app.databinding2.RawItemShuttleTripDetailBottomBinding;
import app.databinding2.JobItemBinding;
import app.databinding2.JobItemWithDividerBinding;
import app.databinding2.TripItemBinding2;
import app.databinding2.RawRatingsTabsBinding;
import app.databinding2.RowChatReceiverListBinding;
import app.databinding2.RowChatSenderListBinding;
import app.databinding2.RowEmergencyContactsBinding;
import app.databinding2.RowIssuesBinding;
import app.databinding2.RowItemCancelReasonsBinding;
import app.databinding2.RowItemChangeLanguageBinding;
import app.databinding2.RowItemEarningTodayBinding;
import app.databinding2.RowItemEarningWeeklyBinding;
import app.databinding2.RowItemNotificationsBinding;
import app.databinding2.RowItemSubscriptionBinding;
import app.databinding2.RowItemUpdateDocumentUploadBinding;
import app.databinding2.RowItemViewEditDocumentBinding;
import app.databinding2.RowItemWalletActivitiesBinding;
import app.databinding2.RowRatingsBinding;
import app.databinding2.RowShuttleItemPassengerBinding;
import app.databinding2.TransparentToolbarForBackBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no state of their own. The lookup table and every constant are static, and the
 * table is written only inside the static initializer, so every instance behaves the same and
 * later lookups only read it. The two getDataBinder overloads and collectDependencies are the
 * overrides of the library's DataBinderMapper contract. The four private
 * internalGetViewDataBinding helpers are reached only through the single-view getDataBinder.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
     * and getDataBinder treats a result of 0 or less as "not this mapper's layout". The indices
     * are dense and follow the alphabetical order of the layout names, and the number alone
     * decides which helper owns the case: index n goes to helper (n - 1) / 50. For this index, (1
     * - 1) / 50 = 0, so it lands in internalGetViewDataBinding0.
     */
    private static final int LAYOUT_ACTIVITYCHANGELANGUAGE = 1;

    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

    private static final int LAYOUT_ACTIVITYCHAT = 3;

    private static final int LAYOUT_ACTIVITYDROPOFF = 4;

    private static final int LAYOUT_ACTIVITYEARNINGDETAIL = 5;

    private static final int LAYOUT_ACTIVITYEARNINGS = 6;

    private static final int LAYOUT_ACTIVITYEDITBANKDETAILS = 7;

    private static final int LAYOUT_ACTIVITYEDITPROFILE = 8;

    private static final int LAYOUT_ACTIVITYEMERGENCYCONTACT = 9;

    private static final int LAYOUT_ACTIVITYFOODDELIVER = 10;

    private static final int LAYOUT_ACTIVITYFOODDELIVERCOMPLETE = 11;

    private static final int LAYOUT_ACTIVITYFOODHISTORYDETAIL = 12;

    private static final int LAYOUT_ACTIVITYFOODLIVETASKS = 13;

    /**
     * The live-tasks layout and its old variant are separate layouts with their own indices, tags
     * and binding classes. Routing one variant's root view through the other's index fails the tag
     * check.
     */
    private static final int LAYOUT_ACTIVITYFOODLIVETASKSOLD = 14;

    private static final int LAYOUT_ACTIVITYFOODNEWREQUEST = 15;

    private static final int LAYOUT_ACTIVITYFOODNEWREQUESTOLD = 16;

    private static final int LAYOUT_ACTIVITYFOODPAYMENTINFO = 17;

    private static final int LAYOUT_ACTIVITYFOODPICKUP = 18;

    private static final int LAYOUT_ACTIVITYFOODPICKUPCOMPLETE = 19;

    private static final int LAYOUT_ACTIVITYFUTURERIDENEWREQUEST = 20;

    private static final int LAYOUT_ACTIVITYFUTURERIDENEWREQUESTNEW = 21;

    private static final int LAYOUT_ACTIVITYHELP = 22;

    private static final int LAYOUT_ACTIVITYINCENTIVES = 23;

    private static final int LAYOUT_ACTIVITYMAIN = 24;

    private static final int LAYOUT_ACTIVITYMYPROFILE = 25;

    private static final int LAYOUT_ACTIVITYMYSUBSCRIPTION = 26;

    /**
     * Index 27 keeps the layout's name, activity_new_request. The binding class it leads to is
     * chosen in the switch and carries a different name, so the constant cannot be used to find
     * that class.
     */
    private static final int LAYOUT_ACTIVITYNEWREQUEST = 27;

    private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 28;

    private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 29;

    private static final int LAYOUT_ACTIVITYOTPVERIFICATIONKIOSK = 30;

    private static final int LAYOUT_ACTIVITYOUTSTATIONTRIPHISTORYDETAIL = 31;

    private static final int LAYOUT_ACTIVITYPAYMENTINFO = 32;

    private static final int LAYOUT_ACTIVITYPICKUP = 33;

    private static final int LAYOUT_ACTIVITYQUEUERIDEASSIGNED = 34;

    private static final int LAYOUT_ACTIVITYQUEUEWAITING = 35;

    private static final int LAYOUT_ACTIVITYRATEPASSENGER = 36;

    private static final int LAYOUT_ACTIVITYRATINGS = 37;

    private static final int LAYOUT_ACTIVITYREFERAFRIEND = 38;

    private static final int LAYOUT_ACTIVITYREFERHISTORY = 39;

    private static final int LAYOUT_ACTIVITYRENEWSUBSCRIPTION = 40;

    private static final int LAYOUT_ACTIVITYRENTALTRIPHISTORYDETAIL = 41;

    private static final int LAYOUT_ACTIVITYREWARDPOINTS = 42;

    private static final int LAYOUT_ACTIVITYREWARDS = 43;

    private static final int LAYOUT_ACTIVITYRIDEASSIGNED = 44;

    private static final int LAYOUT_ACTIVITYSELECTSERVICETYPE = 45;

    private static final int LAYOUT_ACTIVITYSELECTVEHICLETYPE = 46;

    private static final int LAYOUT_ACTIVITYSETTINGS = 47;

    private static final int LAYOUT_ACTIVITYSHUTTLEMYTRIPS = 48;

    private static final int LAYOUT_ACTIVITYSHUTTLEPASSENGERLIST = 49;

    /**
     * Index 50 is the last one helper 0 owns: (50 - 1) / 50 = 0, whereas 51 gives 50 / 50 = 1. A
     * layout inserted alphabetically ahead of this one pushes this constant to 51. Its case block
     * must then move from internalGetViewDataBinding0 to internalGetViewDataBinding1, or
     * getDataBinder routes it to a switch with no matching case and quietly returns null.
     */
    private static final int LAYOUT_ACTIVITYSHUTTLEROUTESTOPS = 50;

    /**
     * First index of helper 1. Every constant from here through 100 must have its case inside
     * internalGetViewDataBinding1, because getDataBinder picks the helper purely from the number
     * and never searches the other switches.
     */
    private static final int LAYOUT_ACTIVITYSHUTTLESTOPDETAIL = 51;

    private static final int LAYOUT_ACTIVITYSHUTTLEUPCOMINGDETAIL = 52;

    private static final int LAYOUT_ACTIVITYSUBSCRIPTIONDETAIL = 53;

    private static final int LAYOUT_ACTIVITYSUMMARY = 54;

    private static final int LAYOUT_ACTIVITYTAKEPHOTOSIGNATURE = 55;

    private static final int LAYOUT_ACTIVITYTAKESIGNATURE = 56;

    private static final int LAYOUT_ACTIVITYTRANSFERMONEY = 57;

    private static final int LAYOUT_ACTIVITYTRIPHISTORYDETAIL = 58;

    private static final int LAYOUT_ACTIVITYTRIPISSUELIST = 59;

    private static final int LAYOUT_ACTIVITYTRIPSLISTDAYWISE = 60;

    private static final int LAYOUT_ACTIVITYTRIPSLISTWEEKWISE = 61;

    private static final int LAYOUT_ACTIVITYUPCOMINGTRIP = 62;

    private static final int LAYOUT_ACTIVITYUPDATEDOCUMENTUPLOAD = 63;

    private static final int LAYOUT_ACTIVITYVIEWEDITDOCUMENTS = 64;

    private static final int LAYOUT_ACTIVITYWALLET = 65;

    private static final int LAYOUT_ACTIVITYWALLETINFO = 66;

    private static final int LAYOUT_ACTIVITYWITHDRAWMONEY = 67;

    private static final int LAYOUT_BOTTOMSHEETONTRIPOPTIONS = 68;

    private static final int LAYOUT_DIALOGADDREVIEW = 69;

    private static final int LAYOUT_DIALOGADDTOLL = 70;

    private static final int LAYOUT_DIALOGBOOKINGCANCEL = 71;

    private static final int LAYOUT_DIALOGCANCELTRIP = 72;

    private static final int LAYOUT_DIALOGCONFIRMTAXIFARE = 73;

    private static final int LAYOUT_DIALOGFOODMESSAGE = 74;

    private static final int LAYOUT_DIALOGFORCANCELREASONS = 75;

    private static final int LAYOUT_DIALOGOTP = 76;

    private static final int LAYOUT_DIALOGOUTSTATIONRECEIPT = 77;

    private static final int LAYOUT_DIALOGRATEFOODDELIVER = 78;

    private static final int LAYOUT_DIALOGRATEFOODPICKUP = 79;

    /**
     * This index and LAYOUT_DIALOGRENTALRECEIPT, 83, are two receipt layouts with two distinct
     * binding classes, FareDetailsBinding and FareDetailsBindingImpl. Swapping their cases would
     * make each tag check reject the other's views.
     */
    private static final int LAYOUT_DIALOGRECEIPT = 80;

    private static final int LAYOUT_DIALOGRECEIPTCHARTPRICE = 81;

    private static final int LAYOUT_DIALOGREDEEMPOINTS = 82;

    private static final int LAYOUT_DIALOGRENTALRECEIPT = 83;

    private static final int LAYOUT_DIALOGTAXIFARE = 84;

    private static final int LAYOUT_DIALOGTOKENBOOKING = 85;

    private static final int LAYOUT_DIALOGVEHICLETYPEOPTIONS = 86;

    private static final int LAYOUT_FRAGMENTDASHBOARDSECTION = 87;

    private static final int LAYOUT_FRAGMENTEARNINGSTODAY = 88;

    private static final int LAYOUT_FRAGMENTEARNINGSWEEKLY = 89;

    private static final int LAYOUT_FRAGMENTFOODEARNINGSTODAY = 90;

    private static final int LAYOUT_FRAGMENTFOODEARNINGSWEEKLY = 91;

    private static final int LAYOUT_FRAGMENTINCENTIVESENDED = 92;

    private static final int LAYOUT_FRAGMENTINCENTIVESONGOING = 93;

    private static final int LAYOUT_FRAGMENTLASTTRIP = 94;

    private static final int LAYOUT_FRAGMENTRATINGSTABRATINGS = 95;

    private static final int LAYOUT_FRAGMENTRATINGSTABREVIEWS = 96;

    private static final int LAYOUT_FRAGMENTSHUTTLEMYTRIPPAST = 97;

    private static final int LAYOUT_FRAGMENTSHUTTLEMYTRIPUPCOMING = 98;

    private static final int LAYOUT_FRAGMENTSHUTTLEPASSENGERLIST = 99;

    /**
     * Index 100 still belongs to helper 1 because the routing divides the zero-based value: (100 -
     * 1) / 50 = 1.
     */
    private static final int LAYOUT_FRAGMENTSUMMARYTODAY = 100;

    /**
     * Opens the third block, indices 101 to 150, which internalGetViewDataBinding2 serves, since
     * (101 - 1) / 50 = 2.
     */
    private static final int LAYOUT_FRAGMENTSUMMARYWEEKLY = 101;

    private static final int LAYOUT_FRAGMENTTODAYTRIP = 102;

    private static final int LAYOUT_LAYOUTAPPFLOATINGBUTTON = 103;

    private static final int LAYOUT_LAYOUTAPPFLOATINGCLOSE = 104;

    private static final int LAYOUT_LAYOUTBOTTOMSHEETFOODDELIVER = 105;

    private static final int LAYOUT_LAYOUTBOTTOMSHEETFOODPICKUP = 106;

    private static final int LAYOUT_LAYOUTBOTTOMSHEETLIVETASKS = 107;

    private static final int LAYOUT_LAYOUTBOTTOMSHEETLIVETASKSOLD = 108;

    private static final int LAYOUT_LAYOUTBOTTOMSHEETNAVIGATE = 109;

    private static final int LAYOUT_LAYOUTBOTTOMSHEETNEWTASKREQUEST = 110;

    private static final int LAYOUT_LAYOUTBOTTOMSHEETSHUTTLEDETAIL = 111;

    private static final int LAYOUT_LAYOUTCONTENTMAIN = 112;

    private static final int LAYOUT_LAYOUTDROPOFFBOTTOM = 113;

    private static final int LAYOUT_LAYOUTDROPOFFTOP = 114;

    private static final int LAYOUT_LAYOUTEARNINGSBOTTOM = 115;

    private static final int LAYOUT_LAYOUTEARNINGSRECEIVEDPAYMENT = 116;

    private static final int LAYOUT_LAYOUTFOODEARNINGSBOTTOM = 117;

    private static final int LAYOUT_LAYOUTINCENTIVES = 118;

    private static final int LAYOUT_LAYOUTINCENTIVESENDED = 119;

    private static final int LAYOUT_LAYOUTMARKERSHUTTLEPOSITION = 120;

    private static final int LAYOUT_LAYOUTMARKERSHUTTLEPOSITIONPICKUPDROPOFF = 121;

    private static final int LAYOUT_LAYOUTPICKUPBOTTOM = 122;

    private static final int LAYOUT_LAYOUTPICKUPTOP = 123;

    private static final int LAYOUT_LAYOUTSLIDEMENU = 124;

    private static final int LAYOUT_LAYOUTTOOLBARWITHELEVATION = 125;

    private static final int LAYOUT_LAYOUTTRANSPARENTTOOLBAR = 126;

    private static final int LAYOUT_MAPLAYOUT = 127;

    private static final int LAYOUT_RAWFOODITEMORDERDETAILS = 128;

    private static final int LAYOUT_RAWITEMCONTENTPROGRESS = 129;

    private static final int LAYOUT_RAWITEMINCENTIVESENDED = 130;

    private static final int LAYOUT_RAWITEMINCENTIVESONGOING = 131;

    private static final int LAYOUT_RAWITEMREFERHISTORY = 132;

    private static final int LAYOUT_RAWITEMREWARD = 133;

    private static final int LAYOUT_RAWITEMROUTESTOP = 134;

    private static final int LAYOUT_RAWITEMSERVICETYPE = 135;

    /**
     * raw_item_service_type at 135 and its options variant here at 136 are adjacent indices with
     * unrelated binding classes. An off-by-one index would therefore surface as a tag mismatch,
     * not as a wrong binding.
     */
    private static final int LAYOUT_RAWITEMSERVICETYPEOPTIONS = 136;

    private static final int LAYOUT_RAWITEMSHUTTLEMYTRIPPAST = 137;

    private static final int LAYOUT_RAWITEMSHUTTLEMYTRIPUPCOMING = 138;

    private static final int LAYOUT_RAWITEMSHUTTLETRIPDETAILBOTTOM = 139;

    private static final int LAYOUT_RAWITEMTASKHOME = 140;

    private static final int LAYOUT_RAWITEMTASKHOMEDISABLED = 141;

    private static final int LAYOUT_RAWITEMUPCOMINGRIDES = 142;

    private static final int LAYOUT_RAWRATINGSTABS = 143;

    private static final int LAYOUT_ROWCHATRECEIVERLIST = 144;

    private static final int LAYOUT_ROWCHATSENDERLIST = 145;

    private static final int LAYOUT_ROWEMERGENCYCONTACTS = 146;

    private static final int LAYOUT_ROWISSUES = 147;

    private static final int LAYOUT_ROWITEMCANCELREASONS = 148;

    private static final int LAYOUT_ROWITEMCHANGELANGUAGE = 149;

    /**
     * Last index of the third block; at 151 the quotient becomes (151 - 1) / 50 = 3.
     */
    private static final int LAYOUT_ROWITEMEARNINGTODAY = 150;

    /**
     * Starts the final, partly filled block, indices 151 to 159, which internalGetViewDataBinding3
     * handles.
     */
    private static final int LAYOUT_ROWITEMEARNINGWEEKLY = 151;

    private static final int LAYOUT_ROWITEMNOTIFICATIONS = 152;

    private static final int LAYOUT_ROWITEMSUBSCRIPTION = 153;

    private static final int LAYOUT_ROWITEMUPDATEDOCUMENTUPLOAD = 154;

    private static final int LAYOUT_ROWITEMVIEWEDITDOCUMENT = 155;

    private static final int LAYOUT_ROWITEMWALLETACTIVITIES = 156;

    private static final int LAYOUT_ROWRATINGS = 157;

    private static final int LAYOUT_ROWSHUTTLEITEMPASSENGER = 158;

    /**
     * Highest index in use, so the table and the cases together cover 1 to 159 without gaps. New
     * layouts up to 200 still fit in internalGetViewDataBinding3. Index 201 would give (201 - 1) /
     * 50 = 4, which no case in getDataBinder handles, so it would need a fifth helper and a case 4
     * or it would always resolve to null. The constant keeps the layout's own spelling, which the
     * tag string must also match exactly.
     */
    private static final int LAYOUT_TRANSPARNTTOOLBARFORBACK = 159;

    // Maps layout resource ids to the internal layout indices above.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(159);

    static {
        // Keys are the numeric resource ids from R.layout and values are the dense indices
        // declared above. The table's initial capacity of 159 matches the number of puts in this
        // block. Putting the same resource id twice keeps only the later value. Giving two ids the
        // same index would send both layouts to one case, whose tag check would then reject one of
        // them.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_language, LAYOUT_ACTIVITYCHANGELANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drop_off, LAYOUT_ACTIVITYDROPOFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_earning_detail, LAYOUT_ACTIVITYEARNINGDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_earnings, LAYOUT_ACTIVITYEARNINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_bank_details, LAYOUT_ACTIVITYEDITBANKDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emergency_contact, LAYOUT_ACTIVITYEMERGENCYCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_deliver, LAYOUT_ACTIVITYFOODDELIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_deliver_complete, LAYOUT_ACTIVITYFOODDELIVERCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_history_detail, LAYOUT_ACTIVITYFOODHISTORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_live_tasks, LAYOUT_ACTIVITYFOODLIVETASKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_live_tasks_old, LAYOUT_ACTIVITYFOODLIVETASKSOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_new_request, LAYOUT_ACTIVITYFOODNEWREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_new_request_old, LAYOUT_ACTIVITYFOODNEWREQUESTOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_payment_info, LAYOUT_ACTIVITYFOODPAYMENTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_pick_up, LAYOUT_ACTIVITYFOODPICKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_pick_up_complete, LAYOUT_ACTIVITYFOODPICKUPCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_future_ride_new_request, LAYOUT_ACTIVITYFUTURERIDENEWREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_future_ride_new_request_new, LAYOUT_ACTIVITYFUTURERIDENEWREQUESTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentives, LAYOUT_ACTIVITYINCENTIVES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_subscription, LAYOUT_ACTIVITYMYSUBSCRIPTION);
        // activity_new_request maps to 27. This table only fixes the index; the case for 27 in
        // internalGetViewDataBinding0 decides which class is built.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_request, LAYOUT_ACTIVITYNEWREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification_kiosk, LAYOUT_ACTIVITYOTPVERIFICATIONKIOSK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outstation_trip_history_detail, LAYOUT_ACTIVITYOUTSTATIONTRIPHISTORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_info, LAYOUT_ACTIVITYPAYMENTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_up, LAYOUT_ACTIVITYPICKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_queue_ride_assigned, LAYOUT_ACTIVITYQUEUERIDEASSIGNED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_queue_waiting, LAYOUT_ACTIVITYQUEUEWAITING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_passenger, LAYOUT_ACTIVITYRATEPASSENGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ratings, LAYOUT_ACTIVITYRATINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_a_friend, LAYOUT_ACTIVITYREFERAFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_history, LAYOUT_ACTIVITYREFERHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renew_subscription, LAYOUT_ACTIVITYRENEWSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rental_trip_history_detail, LAYOUT_ACTIVITYRENTALTRIPHISTORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_points, LAYOUT_ACTIVITYREWARDPOINTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards, LAYOUT_ACTIVITYREWARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ride_assigned, LAYOUT_ACTIVITYRIDEASSIGNED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_service_type, LAYOUT_ACTIVITYSELECTSERVICETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_vehicle_type, LAYOUT_ACTIVITYSELECTVEHICLETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shuttle_my_trips, LAYOUT_ACTIVITYSHUTTLEMYTRIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shuttle_passenger_list, LAYOUT_ACTIVITYSHUTTLEPASSENGERLIST);
        // Last entry whose index, 50, routes to internalGetViewDataBinding0. Block boundaries
        // follow the index values, not the position of a put in this list, so reordering these
        // lines changes no routing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shuttle_route_stops, LAYOUT_ACTIVITYSHUTTLEROUTESTOPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shuttle_stop_detail, LAYOUT_ACTIVITYSHUTTLESTOPDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shuttle_upcoming_detail, LAYOUT_ACTIVITYSHUTTLEUPCOMINGDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_detail, LAYOUT_ACTIVITYSUBSCRIPTIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_summary, LAYOUT_ACTIVITYSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_photo_signature, LAYOUT_ACTIVITYTAKEPHOTOSIGNATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_signature, LAYOUT_ACTIVITYTAKESIGNATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_money, LAYOUT_ACTIVITYTRANSFERMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_history_detail, LAYOUT_ACTIVITYTRIPHISTORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_issue_list, LAYOUT_ACTIVITYTRIPISSUELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trips_list_day_wise, LAYOUT_ACTIVITYTRIPSLISTDAYWISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trips_list_week_wise, LAYOUT_ACTIVITYTRIPSLISTWEEKWISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upcoming_trip, LAYOUT_ACTIVITYUPCOMINGTRIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_document_upload, LAYOUT_ACTIVITYUPDATEDOCUMENTUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_edit_documents, LAYOUT_ACTIVITYVIEWEDITDOCUMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_info, LAYOUT_ACTIVITYWALLETINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_money, LAYOUT_ACTIVITYWITHDRAWMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_on_trip_options, LAYOUT_BOTTOMSHEETONTRIPOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_review, LAYOUT_DIALOGADDREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_toll, LAYOUT_DIALOGADDTOLL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_booking_cancel, LAYOUT_DIALOGBOOKINGCANCEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_trip, LAYOUT_DIALOGCANCELTRIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_taxi_fare, LAYOUT_DIALOGCONFIRMTAXIFARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_food_message, LAYOUT_DIALOGFOODMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_for_cancel_reasons, LAYOUT_DIALOGFORCANCELREASONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_otp, LAYOUT_DIALOGOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_outstation_receipt, LAYOUT_DIALOGOUTSTATIONRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_food_deliver, LAYOUT_DIALOGRATEFOODDELIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_food_pickup, LAYOUT_DIALOGRATEFOODPICKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receipt, LAYOUT_DIALOGRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receipt_chart_price, LAYOUT_DIALOGRECEIPTCHARTPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_redeem_points, LAYOUT_DIALOGREDEEMPOINTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rental_receipt, LAYOUT_DIALOGRENTALRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_taxi_fare, LAYOUT_DIALOGTAXIFARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_token_booking, LAYOUT_DIALOGTOKENBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vehicle_type_options, LAYOUT_DIALOGVEHICLETYPEOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_section, LAYOUT_FRAGMENTDASHBOARDSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earnings_today, LAYOUT_FRAGMENTEARNINGSTODAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earnings_weekly, LAYOUT_FRAGMENTEARNINGSWEEKLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food_earnings_today, LAYOUT_FRAGMENTFOODEARNINGSTODAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food_earnings_weekly, LAYOUT_FRAGMENTFOODEARNINGSWEEKLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_incentives_ended, LAYOUT_FRAGMENTINCENTIVESENDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_incentives_on_going, LAYOUT_FRAGMENTINCENTIVESONGOING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_trip, LAYOUT_FRAGMENTLASTTRIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ratings_tab_ratings, LAYOUT_FRAGMENTRATINGSTABRATINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ratings_tab_reviews, LAYOUT_FRAGMENTRATINGSTABREVIEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shuttle_my_trip_past, LAYOUT_FRAGMENTSHUTTLEMYTRIPPAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shuttle_my_trip_upcoming, LAYOUT_FRAGMENTSHUTTLEMYTRIPUPCOMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shuttle_passenger_list, LAYOUT_FRAGMENTSHUTTLEPASSENGERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary_today, LAYOUT_FRAGMENTSUMMARYTODAY);
        // fragment_summary_weekly is index 101, so it and every later entry up to
        // row_item_earning_today are served by internalGetViewDataBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary_weekly, LAYOUT_FRAGMENTSUMMARYWEEKLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_trip, LAYOUT_FRAGMENTTODAYTRIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_floating_button, LAYOUT_LAYOUTAPPFLOATINGBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_floating_close, LAYOUT_LAYOUTAPPFLOATINGCLOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_food_deliver, LAYOUT_LAYOUTBOTTOMSHEETFOODDELIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_food_pickup, LAYOUT_LAYOUTBOTTOMSHEETFOODPICKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_live_tasks, LAYOUT_LAYOUTBOTTOMSHEETLIVETASKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_live_tasks_old, LAYOUT_LAYOUTBOTTOMSHEETLIVETASKSOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_navigate, LAYOUT_LAYOUTBOTTOMSHEETNAVIGATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_new_task_request, LAYOUT_LAYOUTBOTTOMSHEETNEWTASKREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_shuttle_detail, LAYOUT_LAYOUTBOTTOMSHEETSHUTTLEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_main, LAYOUT_LAYOUTCONTENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drop_off_bottom, LAYOUT_LAYOUTDROPOFFBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drop_off_top, LAYOUT_LAYOUTDROPOFFTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_earnings_bottom, LAYOUT_LAYOUTEARNINGSBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_earnings_received_payment, LAYOUT_LAYOUTEARNINGSRECEIVEDPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_food_earnings_bottom, LAYOUT_LAYOUTFOODEARNINGSBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_incentives, LAYOUT_LAYOUTINCENTIVES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_incentives_ended, LAYOUT_LAYOUTINCENTIVESENDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_marker_shuttle_position, LAYOUT_LAYOUTMARKERSHUTTLEPOSITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_marker_shuttle_position_pickup_dropoff, LAYOUT_LAYOUTMARKERSHUTTLEPOSITIONPICKUPDROPOFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pickup_bottom, LAYOUT_LAYOUTPICKUPBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pickup_top, LAYOUT_LAYOUTPICKUPTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_slide_menu, LAYOUT_LAYOUTSLIDEMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_with_elevation, LAYOUT_LAYOUTTOOLBARWITHELEVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transparent_toolbar, LAYOUT_LAYOUTTRANSPARENTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_layout, LAYOUT_MAPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_food_item_order_details, LAYOUT_RAWFOODITEMORDERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_content_progress, LAYOUT_RAWITEMCONTENTPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_incentives_ended, LAYOUT_RAWITEMINCENTIVESENDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_incentives_on_going, LAYOUT_RAWITEMINCENTIVESONGOING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_refer_history, LAYOUT_RAWITEMREFERHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_reward, LAYOUT_RAWITEMREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_route_stop, LAYOUT_RAWITEMROUTESTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_service_type, LAYOUT_RAWITEMSERVICETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_service_type_options, LAYOUT_RAWITEMSERVICETYPEOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_shuttle_my_trip_past, LAYOUT_RAWITEMSHUTTLEMYTRIPPAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_shuttle_my_trip_upcoming, LAYOUT_RAWITEMSHUTTLEMYTRIPUPCOMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_shuttle_trip_detail_bottom, LAYOUT_RAWITEMSHUTTLETRIPDETAILBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_task_home, LAYOUT_RAWITEMTASKHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_task_home_disabled, LAYOUT_RAWITEMTASKHOMEDISABLED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_item_upcoming_rides, LAYOUT_RAWITEMUPCOMINGRIDES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_ratings_tabs, LAYOUT_RAWRATINGSTABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat_receiver_list, LAYOUT_ROWCHATRECEIVERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat_sender_list, LAYOUT_ROWCHATSENDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_emergency_contacts, LAYOUT_ROWEMERGENCYCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_issues, LAYOUT_ROWISSUES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_cancel_reasons, LAYOUT_ROWITEMCANCELREASONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_change_language, LAYOUT_ROWITEMCHANGELANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_earning_today, LAYOUT_ROWITEMEARNINGTODAY);
        // row_item_earning_weekly is 151, the first entry served by internalGetViewDataBinding3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_earning_weekly, LAYOUT_ROWITEMEARNINGWEEKLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_notifications, LAYOUT_ROWITEMNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_subscription, LAYOUT_ROWITEMSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_update_document_upload, LAYOUT_ROWITEMUPDATEDOCUMENTUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_view_edit_document, LAYOUT_ROWITEMVIEWEDITDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_wallet_activities, LAYOUT_ROWITEMWALLETACTIVITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ratings, LAYOUT_ROWRATINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_shuttle_item_passenger, LAYOUT_ROWSHUTTLEITEMPASSENGER);
        // Final entry. A layout whose R.layout id is never put here reads as 0 in the lookup, so
        // getDataBinder returns null for it even if a helper has a case for it. Adding a layout
        // therefore takes three matching edits: a constant, a put in this block, and a case in the
        // helper that its index selects.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transparnt_toolbar_for_back, LAYOUT_TRANSPARNTTOOLBARFORBACK);
    }

    /**
     * Serves indices 1 to 50. Each case compares the root view's tag with the one string its
     * layout should carry and, on a match, constructs a new binding from the component and the
     * view. Nothing is cached, so two calls for the same view build two objects. getDataBinder has
     * already rejected a null tag, and a tag that is present but different raises
     * IllegalArgumentException rather than falling back to another layout.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int internalId, Object tag) {
        // The switch is keyed by the one-based index, not by the zero-based value used for
        // routing, so the case labels are the constants exactly as declared. An index outside 1 to
        // 50 matches no case and drops through to the final null return.
        switch(internalId) {
            case  LAYOUT_ACTIVITYCHANGELANGUAGE: {
                // The string literal sits on the left of equals, so a tag of any type can be
                // tested. A String with different text, or a non-String object, compares false and
                // leads to the exception below. No prefix or partial match is accepted.
                if ("layout/activity_change_language_0".equals(tag)) {
                    return new ActivityChangeLanguageBinding(component, view);
                }
                // String concatenation prints the tag through its toString. For example, passing
                // activity_chat's root with this layout's id yields "Received:
                // layout/activity_chat_0", which shows the layout the view really came from.
                throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                if ("layout/activity_change_password_0".equals(tag)) {
                    // The class built for activity_change_password does not follow the layout's
                    // name. Finding or renaming the binding for a layout has to start from its
                    // case here, not from the class name.
                    return new ChangePasswordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHAT: {
                if ("layout/activity_chat_0".equals(tag)) {
                    return new ActivityChatBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDROPOFF: {
                if ("layout/activity_drop_off_0".equals(tag)) {
                    return new ActivityDropOffBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_drop_off is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEARNINGDETAIL: {
                if ("layout/activity_earning_detail_0".equals(tag)) {
                    // activity_earning_detail is bound by DriverStatsBindingImpl. The declared
                    // return type is ViewDataBinding, so a caller that needs this layout's fields
                    // must cast to a type DriverStatsBindingImpl is assignable to.
                    return new DriverStatsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_earning_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEARNINGS: {
                if ("layout/activity_earnings_0".equals(tag)) {
                    // activity_earnings uses ActivityEarningsBinding. activity_summary and
                    // fragment_earnings_weekly use the similarly named EarningsBinding and
                    // EarningsBinding2, and the three are separate classes that cannot stand in
                    // for one another.
                    return new ActivityEarningsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_earnings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEDITBANKDETAILS: {
                if ("layout/activity_edit_bank_details_0".equals(tag)) {
                    // The bank-details editing layout is bound by BankFormBinding, a name
                    // unrelated to its layout.
                    return new BankFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_bank_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEDITPROFILE: {
                if ("layout/activity_edit_profile_0".equals(tag)) {
                    return new ActivityEditProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEMERGENCYCONTACT: {
                if ("layout/activity_emergency_contact_0".equals(tag)) {
                    // activity_emergency_contact produces ContactsBinding. The row layout
                    // row_emergency_contacts has its own RowEmergencyContactsBinding in
                    // internalGetViewDataBinding2.
                    return new ContactsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_emergency_contact is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOODDELIVER: {
                if ("layout/activity_food_deliver_0".equals(tag)) {
                    // activity_food_deliver is bound by MapBottomSheetBinding.
                    // layout_bottom_sheet_food_deliver, a different layout, gets
                    // LayoutBottomSheetFoodDeliverBinding, so the two must not be confused when
                    // tracing either screen.
                    return new MapBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_food_deliver is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOODDELIVERCOMPLETE: {
                if ("layout/activity_food_deliver_complete_0".equals(tag)) {
                    // The completion screen for food delivery builds OrderDeliveryBinding, while
                    // the matching pick-up completion at index 19 keeps a layout-named class.
                    return new OrderDeliveryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_food_deliver_complete is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOODHISTORYDETAIL: {
                if ("layout/activity_food_history_detail_0".equals(tag)) {
                    return new ActivityFoodHistoryDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_food_history_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOODLIVETASKS: {
                if ("layout/activity_food_live_tasks_0".equals(tag)) {
                    return new ActivityFoodLiveTasksBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_food_live_tasks is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOODLIVETASKSOLD: {
                if ("layout/activity_food_live_tasks_old_0".equals(tag)) {
                    return new ActivityFoodLiveTasksOldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_food_live_tasks_old is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOODNEWREQUEST: {
                if ("layout/activity_food_new_request_0".equals(tag)) {
                    // The current food request layout builds ActivityFoodNewRequestBinding2 and
                    // the old variant below builds ActivityFoodNewRequestOldBinding. Each accepts
                    // only its own tag, so a view from one layout passed with the other's id
                    // throws.
                    return new ActivityFoodNewRequestBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_food_new_request is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOODNEWREQUESTOLD: {
                if ("layout/activity_food_new_request_old_0".equals(tag)) {
                    return new ActivityFoodNewRequestOldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_food_new_request_old is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOODPAYMENTINFO: {
                if ("layout/activity_food_payment_info_0".equals(tag)) {
                    return new ActivityFoodPaymentInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_food_payment_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOODPICKUP: {
                if ("layout/activity_food_pick_up_0".equals(tag)) {
                    return new ActivityFoodPickUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_food_pick_up is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOODPICKUPCOMPLETE: {
                if ("layout/activity_food_pick_up_complete_0".equals(tag)) {
                    return new ActivityFoodPickUpCompleteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_food_pick_up_complete is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFUTURERIDENEWREQUEST: {
                if ("layout/activity_future_ride_new_request_0".equals(tag)) {
                    return new ActivityFutureRideNewRequestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_future_ride_new_request is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFUTURERIDENEWREQUESTNEW: {
                if ("layout/activity_future_ride_new_request_new_0".equals(tag)) {
                    // The "new" future-ride request layout has its own index, 21, and its own
                    // class, separate from activity_future_ride_new_request at 20.
                    return new ActivityFutureRideNewRequestNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_future_ride_new_request_new is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHELP: {
                if ("layout/activity_help_0".equals(tag)) {
                    return new ActivityHelpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINCENTIVES: {
                if ("layout/activity_incentives_0".equals(tag)) {
                    return new ActivityIncentivesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_incentives is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    // activity_main follows the usual naming. layout_content_main, a separate
                    // layout, binds to DriverHomeBinding, so the two top-level layouts need
                    // separate lookups.
                    return new ActivityMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYPROFILE: {
                if ("layout/activity_my_profile_0".equals(tag)) {
                    return new ActivityMyProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYSUBSCRIPTION: {
                if ("layout/activity_my_subscription_0".equals(tag)) {
                    return new ActivityMySubscriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_subscription is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNEWREQUEST: {
                if ("layout/activity_new_request_0".equals(tag)) {
                    // Index 27's layout produces RideRequestBinding, a class name unrelated to the
                    // layout name.
                    return new RideRequestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_request is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
                if ("layout/activity_notification_detail_0".equals(tag)) {
                    // The notification detail layout yields DescriptionBinding, while the
                    // notification list beside it yields ActivityNotificationsBinding.
                    return new DescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNOTIFICATIONS: {
                if ("layout/activity_notifications_0".equals(tag)) {
                    return new ActivityNotificationsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOTPVERIFICATIONKIOSK: {
                if ("layout/activity_otp_verification_kiosk_0".equals(tag)) {
                    // activity_otp_verification_kiosk builds OtpBindingImpl. dialog_otp builds
                    // DialogOtpBinding and dialog_token_booking builds OtpDialogBinding. These are
                    // three layouts with three distinct classes whose names overlap, so each case
                    // has to be matched by its tag, not by its class name.
                    return new OtpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_otp_verification_kiosk is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOUTSTATIONTRIPHISTORYDETAIL: {
                if ("layout/activity_outstation_trip_history_detail_0".equals(tag)) {
                    return new ActivityOutstationTripHistoryDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_outstation_trip_history_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAYMENTINFO: {
                if ("layout/activity_payment_info_0".equals(tag)) {
                    // activity_payment_info is bound by FarePaymentBinding, while the food payment
                    // layout at index 17 uses ActivityFoodPaymentInfoBinding.
                    return new FarePaymentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPICKUP: {
                if ("layout/activity_pick_up_0".equals(tag)) {
                    return new ActivityPickUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pick_up is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYQUEUERIDEASSIGNED: {
                if ("layout/activity_queue_ride_assigned_0".equals(tag)) {
                    return new ActivityQueueRideAssignedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_queue_ride_assigned is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYQUEUEWAITING: {
                if ("layout/activity_queue_waiting_0".equals(tag)) {
                    // The queue-waiting layout maps to LeaveQueueBinding.
                    return new LeaveQueueBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_queue_waiting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRATEPASSENGER: {
                if ("layout/activity_rate_passenger_0".equals(tag)) {
                    // activity_rate_passenger builds ReviewBinding. That class is distinct from
                    // DialogAddReviewBinding, which dialog_add_review uses in the next helper.
                    return new ReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rate_passenger is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRATINGS: {
                if ("layout/activity_ratings_0".equals(tag)) {
                    return new ActivityRatingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ratings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREFERAFRIEND: {
                if ("layout/activity_refer_a_friend_0".equals(tag)) {
                    return new ActivityReferAFriendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_refer_a_friend is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREFERHISTORY: {
                if ("layout/activity_refer_history_0".equals(tag)) {
                    return new ActivityReferHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_refer_history is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRENEWSUBSCRIPTION: {
                if ("layout/activity_renew_subscription_0".equals(tag)) {
                    return new ActivityRenewSubscriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_renew_subscription is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRENTALTRIPHISTORYDETAIL: {
                if ("layout/activity_rental_trip_history_detail_0".equals(tag)) {
                    return new ActivityRentalTripHistoryDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rental_trip_history_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREWARDPOINTS: {
                if ("layout/activity_reward_points_0".equals(tag)) {
                    return new ActivityRewardPointsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reward_points is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREWARDS: {
                if ("layout/activity_rewards_0".equals(tag)) {
                    return new ActivityRewardsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rewards is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRIDEASSIGNED: {
                if ("layout/activity_ride_assigned_0".equals(tag)) {
                    return new ActivityRideAssignedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ride_assigned is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELECTSERVICETYPE: {
                if ("layout/activity_select_service_type_0".equals(tag)) {
                    return new ActivitySelectServiceTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_service_type is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELECTVEHICLETYPE: {
                if ("layout/activity_select_vehicle_type_0".equals(tag)) {
                    return new ActivitySelectVehicleTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_vehicle_type is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTINGS: {
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSHUTTLEMYTRIPS: {
                if ("layout/activity_shuttle_my_trips_0".equals(tag)) {
                    return new ActivityShuttleMyTripsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shuttle_my_trips is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSHUTTLEPASSENGERLIST: {
                if ("layout/activity_shuttle_passenger_list_0".equals(tag)) {
                    return new ActivityShuttlePassengerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shuttle_passenger_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSHUTTLEROUTESTOPS: {
                if ("layout/activity_shuttle_route_stops_0".equals(tag)) {
                    return new ActivityShuttleRouteStopsBinding(component, view);
                }
                // Last case of this helper. A wrong tag for index 50 throws here and is never
                // retried in another helper.
                throw new IllegalArgumentException("The tag for activity_shuttle_route_stops is invalid. Received: " + tag);
            }
        }
        // Reached only when the index is not 1 to 50. Through getDataBinder that cannot happen for
        // current indices, because routing sends only 1 to 50 here.
        return null;
    }

    /**
     * Serves indices 51 to 100 with the same pattern of an exact tag match followed by a new
     * binding instance. getDataBinder sends an index here only when (index - 1) / 50 equals 1.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int internalId, Object tag) {
        switch(internalId) {
            case  LAYOUT_ACTIVITYSHUTTLESTOPDETAIL: {
                if ("layout/activity_shuttle_stop_detail_0".equals(tag)) {
                    return new ActivityShuttleStopDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shuttle_stop_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSHUTTLEUPCOMINGDETAIL: {
                if ("layout/activity_shuttle_upcoming_detail_0".equals(tag)) {
                    return new ActivityShuttleUpcomingDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shuttle_upcoming_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSUBSCRIPTIONDETAIL: {
                if ("layout/activity_subscription_detail_0".equals(tag)) {
                    return new ActivitySubscriptionDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_subscription_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSUMMARY: {
                if ("layout/activity_summary_0".equals(tag)) {
                    // activity_summary produces EarningsBinding, a name close to the earnings
                    // layouts' classes but bound to this summary layout only.
                    return new EarningsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTAKEPHOTOSIGNATURE: {
                if ("layout/activity_take_photo_signature_0".equals(tag)) {
                    return new ActivityTakePhotoSignatureBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_take_photo_signature is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTAKESIGNATURE: {
                if ("layout/activity_take_signature_0".equals(tag)) {
                    return new ActivityTakeSignatureBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_take_signature is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRANSFERMONEY: {
                if ("layout/activity_transfer_money_0".equals(tag)) {
                    // activity_transfer_money is bound by PhoneInputBindingImpl.
                    return new PhoneInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_money is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRIPHISTORYDETAIL: {
                if ("layout/activity_trip_history_detail_0".equals(tag)) {
                    return new ActivityTripHistoryDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_trip_history_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRIPISSUELIST: {
                if ("layout/activity_trip_issue_list_0".equals(tag)) {
                    // The trip issue list layout builds IssueListBinding, while each issue row
                    // uses RowIssuesBinding in helper 2.
                    return new IssueListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_trip_issue_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRIPSLISTDAYWISE: {
                if ("layout/activity_trips_list_day_wise_0".equals(tag)) {
                    return new ActivityTripsListDayWiseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_trips_list_day_wise is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRIPSLISTWEEKWISE: {
                if ("layout/activity_trips_list_week_wise_0".equals(tag)) {
                    // activity_trips_list_week_wise is bound by RecyclerErrorBinding, and
                    // activity_upcoming_trip just below uses ErrorListBinding. The two classes are
                    // separate despite similar names.
                    return new RecyclerErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_trips_list_week_wise is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUPCOMINGTRIP: {
                if ("layout/activity_upcoming_trip_0".equals(tag)) {
                    return new ErrorListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_upcoming_trip is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUPDATEDOCUMENTUPLOAD: {
                if ("layout/activity_update_document_upload_0".equals(tag)) {
                    return new ActivityUpdateDocumentUploadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_document_upload is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVIEWEDITDOCUMENTS: {
                if ("layout/activity_view_edit_documents_0".equals(tag)) {
                    return new ActivityViewEditDocumentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_view_edit_documents is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWALLET: {
                if ("layout/activity_wallet_0".equals(tag)) {
                    return new ActivityWalletBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWALLETINFO: {
                if ("layout/activity_wallet_info_0".equals(tag)) {
                    return new ActivityWalletInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWITHDRAWMONEY: {
                if ("layout/activity_withdraw_money_0".equals(tag)) {
                    return new ActivityWithdrawMoneyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdraw_money is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETONTRIPOPTIONS: {
                if ("layout/bottomsheet_on_trip_options_0".equals(tag)) {
                    return new BottomsheetOnTripOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_on_trip_options is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGADDREVIEW: {
                if ("layout/dialog_add_review_0".equals(tag)) {
                    return new DialogAddReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_review is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGADDTOLL: {
                if ("layout/dialog_add_toll_0".equals(tag)) {
                    // The toll dialog at index 70 keeps a layout-named class, and like every
                    // dialog case it needs the dialog's root view, not a child view, because only
                    // that root carries the layout tag.
                    return new DialogAddTollBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_toll is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGBOOKINGCANCEL: {
                if ("layout/dialog_booking_cancel_0".equals(tag)) {
                    return new DialogBookingCancelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_booking_cancel is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCANCELTRIP: {
                if ("layout/dialog_cancel_trip_0".equals(tag)) {
                    return new DialogCancelTripBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cancel_trip is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCONFIRMTAXIFARE: {
                if ("layout/dialog_confirm_taxi_fare_0".equals(tag)) {
                    return new DialogConfirmTaxiFareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm_taxi_fare is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFOODMESSAGE: {
                if ("layout/dialog_food_message_0".equals(tag)) {
                    // dialog_food_message uses DialogFoodMessageBinding2, whose trailing digit is
                    // part of the class name and must be kept when editing this case.
                    return new DialogFoodMessageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_food_message is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFORCANCELREASONS: {
                if ("layout/dialog_for_cancel_reasons_0".equals(tag)) {
                    // The cancel-reasons dialog and its row layout, row_item_cancel_reasons at
                    // 148, are separate bindings. A row's root passed with this index fails the
                    // tag check.
                    return new DialogForCancelReasonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_for_cancel_reasons is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGOTP: {
                if ("layout/dialog_otp_0".equals(tag)) {
                    // dialog_otp is bound by DialogOtpBinding, not by the similarly named
                    // OtpDialogBinding used for dialog_token_booking.
                    return new DialogOtpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_otp is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGOUTSTATIONRECEIPT: {
                if ("layout/dialog_outstation_receipt_0".equals(tag)) {
                    // DialogOutstationReceiptBinding2 serves the outstation receipt dialog; the
                    // digit belongs to the class name.
                    return new DialogOutstationReceiptBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_outstation_receipt is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGRATEFOODDELIVER: {
                if ("layout/dialog_rate_food_deliver_0".equals(tag)) {
                    return new DialogRateFoodDeliverBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate_food_deliver is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGRATEFOODPICKUP: {
                if ("layout/dialog_rate_food_pickup_0".equals(tag)) {
                    return new DialogRateFoodPickupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate_food_pickup is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGRECEIPT: {
                if ("layout/dialog_receipt_0".equals(tag)) {
                    // dialog_receipt constructs FareDetailsBinding, while dialog_rental_receipt
                    // constructs FareDetailsBindingImpl. Although the names differ only by a
                    // suffix, here they are bound to different layouts.
                    return new FareDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_receipt is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGRECEIPTCHARTPRICE: {
                if ("layout/dialog_receipt_chart_price_0".equals(tag)) {
                    return new DialogReceiptChartPriceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_receipt_chart_price is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGREDEEMPOINTS: {
                if ("layout/dialog_redeem_points_0".equals(tag)) {
                    return new DialogRedeemPointsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_redeem_points is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGRENTALRECEIPT: {
                if ("layout/dialog_rental_receipt_0".equals(tag)) {
                    // Rental receipt views must carry "layout/dialog_rental_receipt_0"; a plain
                    // receipt view sent with index 83 throws.
                    return new FareDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rental_receipt is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGTAXIFARE: {
                if ("layout/dialog_taxi_fare_0".equals(tag)) {
                    return new DialogTaxiFareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_taxi_fare is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGTOKENBOOKING: {
                if ("layout/dialog_token_booking_0".equals(tag)) {
                    // dialog_token_booking yields OtpDialogBinding, another class whose name does
                    // not follow its layout.
                    return new OtpDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_token_booking is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGVEHICLETYPEOPTIONS: {
                if ("layout/dialog_vehicle_type_options_0".equals(tag)) {
                    // dialog_vehicle_type_options is separate from activity_select_vehicle_type at
                    // 46, and each builds its own binding class.
                    return new DialogVehicleTypeOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_vehicle_type_options is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDASHBOARDSECTION: {
                if ("layout/fragment_dashboard_section_0".equals(tag)) {
                    // fragment_dashboard_section builds EarningsSummaryBinding.
                    return new EarningsSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dashboard_section is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEARNINGSTODAY: {
                if ("layout/fragment_earnings_today_0".equals(tag)) {
                    // fragment_earnings_today maps to EarningsDetailBinding, and its weekly
                    // counterpart below maps to EarningsBinding2, so the two tabs use unrelated
                    // class names.
                    return new EarningsDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_earnings_today is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEARNINGSWEEKLY: {
                if ("layout/fragment_earnings_weekly_0".equals(tag)) {
                    // EarningsBinding2 is distinct from EarningsBinding, which activity_summary
                    // uses in this same helper.
                    return new EarningsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_earnings_weekly is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFOODEARNINGSTODAY: {
                if ("layout/fragment_food_earnings_today_0".equals(tag)) {
                    return new FragmentFoodEarningsTodayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_food_earnings_today is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFOODEARNINGSWEEKLY: {
                if ("layout/fragment_food_earnings_weekly_0".equals(tag)) {
                    return new FragmentFoodEarningsWeeklyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_food_earnings_weekly is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINCENTIVESENDED: {
                if ("layout/fragment_incentives_ended_0".equals(tag)) {
                    return new FragmentIncentivesEndedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_incentives_ended is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINCENTIVESONGOING: {
                if ("layout/fragment_incentives_on_going_0".equals(tag)) {
                    return new FragmentIncentivesOnGoingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_incentives_on_going is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLASTTRIP: {
                if ("layout/fragment_last_trip_0".equals(tag)) {
                    return new FragmentLastTripBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_last_trip is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRATINGSTABRATINGS: {
                if ("layout/fragment_ratings_tab_ratings_0".equals(tag)) {
                    return new FragmentRatingsTabRatingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ratings_tab_ratings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRATINGSTABREVIEWS: {
                if ("layout/fragment_ratings_tab_reviews_0".equals(tag)) {
                    return new FragmentRatingsTabReviewsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ratings_tab_reviews is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSHUTTLEMYTRIPPAST: {
                if ("layout/fragment_shuttle_my_trip_past_0".equals(tag)) {
                    return new FragmentShuttleMyTripPastBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shuttle_my_trip_past is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSHUTTLEMYTRIPUPCOMING: {
                if ("layout/fragment_shuttle_my_trip_upcoming_0".equals(tag)) {
                    return new FragmentShuttleMyTripUpcomingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shuttle_my_trip_upcoming is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSHUTTLEPASSENGERLIST: {
                if ("layout/fragment_shuttle_passenger_list_0".equals(tag)) {
                    return new FragmentShuttlePassengerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shuttle_passenger_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSUMMARYTODAY: {
                if ("layout/fragment_summary_today_0".equals(tag)) {
                    // Index 100 is the last this helper covers; fragment_summary_weekly at 101
                    // moves to the next helper.
                    return new FragmentSummaryTodayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_summary_today is invalid. Received: " + tag);
            }
        }
        // Only an index outside 51 to 100 gets here; null then travels back through getDataBinder
        // unchanged.
        return null;
    }

    /**
     * Serves indices 101 to 150, the largest set of bottom-sheet, marker, toolbar and list-item
     * layouts. Every case repeats the exact-tag rule, so a child view of one of these layouts,
     * which lacks the layout tag, always throws.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
        int internalId, Object tag) {
        switch(internalId) {
            case  LAYOUT_FRAGMENTSUMMARYWEEKLY: {
                if ("layout/fragment_summary_weekly_0".equals(tag)) {
                    return new FragmentSummaryWeeklyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_summary_weekly is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTODAYTRIP: {
                if ("layout/fragment_today_trip_0".equals(tag)) {
                    return new FragmentTodayTripBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_today_trip is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTAPPFLOATINGBUTTON: {
                if ("layout/layout_app_floating_button_0".equals(tag)) {
                    return new LayoutAppFloatingButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_app_floating_button is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTAPPFLOATINGCLOSE: {
                if ("layout/layout_app_floating_close_0".equals(tag)) {
                    return new LayoutAppFloatingCloseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_app_floating_close is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMSHEETFOODDELIVER: {
                if ("layout/layout_bottom_sheet_food_deliver_0".equals(tag)) {
                    // The food deliver and food pickup bottom sheets are two layouts with two
                    // classes; each root must be bound with its own layout id.
                    return new LayoutBottomSheetFoodDeliverBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_sheet_food_deliver is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMSHEETFOODPICKUP: {
                if ("layout/layout_bottom_sheet_food_pickup_0".equals(tag)) {
                    return new LayoutBottomSheetFoodPickupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_sheet_food_pickup is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMSHEETLIVETASKS: {
                if ("layout/layout_bottom_sheet_live_tasks_0".equals(tag)) {
                    // layout_bottom_sheet_live_tasks is bound by JobLocationBinding, while its old
                    // variant keeps LayoutBottomSheetLiveTasksOldBinding.
                    return new JobLocationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_sheet_live_tasks is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMSHEETLIVETASKSOLD: {
                if ("layout/layout_bottom_sheet_live_tasks_old_0".equals(tag)) {
                    return new LayoutBottomSheetLiveTasksOldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_sheet_live_tasks_old is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMSHEETNAVIGATE: {
                if ("layout/layout_bottom_sheet_navigate_0".equals(tag)) {
                    // The navigate bottom sheet produces MapOptionsBindingImpl.
                    return new MapOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_sheet_navigate is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMSHEETNEWTASKREQUEST: {
                if ("layout/layout_bottom_sheet_new_task_request_0".equals(tag)) {
                    // layout_bottom_sheet_new_task_request produces OrderSummaryBindingImpl.
                    return new OrderSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_sheet_new_task_request is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMSHEETSHUTTLEDETAIL: {
                if ("layout/layout_bottom_sheet_shuttle_detail_0".equals(tag)) {
                    return new LayoutBottomSheetShuttleDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_sheet_shuttle_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCONTENTMAIN: {
                if ("layout/layout_content_main_0".equals(tag)) {
                    // layout_content_main is bound by DriverHomeBinding, not by a class named
                    // after the layout.
                    return new DriverHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_content_main is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDROPOFFBOTTOM: {
                if ("layout/layout_drop_off_bottom_0".equals(tag)) {
                    return new LayoutDropOffBottomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_drop_off_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDROPOFFTOP: {
                if ("layout/layout_drop_off_top_0".equals(tag)) {
                    // layout_drop_off_top yields DropOffLocationBinding, whereas
                    // layout_drop_off_bottom just above keeps LayoutDropOffBottomBinding. The top
                    // and bottom parts are looked up separately.
                    return new DropOffLocationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_drop_off_top is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEARNINGSBOTTOM: {
                if ("layout/layout_earnings_bottom_0".equals(tag)) {
                    // layout_earnings_bottom is bound by FareBreakdownBinding. The food variant
                    // below has its own class.
                    return new FareBreakdownBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_earnings_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEARNINGSRECEIVEDPAYMENT: {
                if ("layout/layout_earnings_received_payment_0".equals(tag)) {
                    return new LayoutEarningsReceivedPaymentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_earnings_received_payment is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFOODEARNINGSBOTTOM: {
                if ("layout/layout_food_earnings_bottom_0".equals(tag)) {
                    return new LayoutFoodEarningsBottomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_food_earnings_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTINCENTIVES: {
                if ("layout/layout_incentives_0".equals(tag)) {
                    return new LayoutIncentivesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_incentives is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTINCENTIVESENDED: {
                if ("layout/layout_incentives_ended_0".equals(tag)) {
                    return new LayoutIncentivesEndedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_incentives_ended is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMARKERSHUTTLEPOSITION: {
                if ("layout/layout_marker_shuttle_position_0".equals(tag)) {
                    // The two shuttle marker layouts each have their own index and class; a view
                    // from one fails the other's tag check.
                    return new LayoutMarkerShuttlePositionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_marker_shuttle_position is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMARKERSHUTTLEPOSITIONPICKUPDROPOFF: {
                if ("layout/layout_marker_shuttle_position_pickup_dropoff_0".equals(tag)) {
                    return new LayoutMarkerShuttlePositionPickupDropoffBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_marker_shuttle_position_pickup_dropoff is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPICKUPBOTTOM: {
                if ("layout/layout_pickup_bottom_0".equals(tag)) {
                    // Pick-up top and bottom layouts are bound independently, each from its own
                    // root view and layout id.
                    return new LayoutPickupBottomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_pickup_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPICKUPTOP: {
                if ("layout/layout_pickup_top_0".equals(tag)) {
                    return new LayoutPickupTopBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_pickup_top is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSLIDEMENU: {
                if ("layout/layout_slide_menu_0".equals(tag)) {
                    return new LayoutSlideMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_slide_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTOOLBARWITHELEVATION: {
                if ("layout/layout_toolbar_with_elevation_0".equals(tag)) {
                    return new LayoutToolbarWithElevationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_toolbar_with_elevation is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTRANSPARENTTOOLBAR: {
                if ("layout/layout_transparent_toolbar_0".equals(tag)) {
                    return new LayoutTransparentToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_transparent_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_MAPLAYOUT: {
                if ("layout/map_layout_0".equals(tag)) {
                    // map_layout has no "layout_" prefix in its name, and its tag string follows
                    // the file name exactly as written.
                    return new MapLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for map_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWFOODITEMORDERDETAILS: {
                if ("layout/raw_food_item_order_details_0".equals(tag)) {
                    return new RawFoodItemOrderDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_food_item_order_details is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMCONTENTPROGRESS: {
                if ("layout/raw_item_content_progress_0".equals(tag)) {
                    return new RawItemContentProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_content_progress is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMINCENTIVESENDED: {
                if ("layout/raw_item_incentives_ended_0".equals(tag)) {
                    return new RawItemIncentivesEndedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_incentives_ended is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMINCENTIVESONGOING: {
                if ("layout/raw_item_incentives_on_going_0".equals(tag)) {
                    return new RawItemIncentivesOnGoingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_incentives_on_going is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMREFERHISTORY: {
                if ("layout/raw_item_refer_history_0".equals(tag)) {
                    return new RawItemReferHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_refer_history is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMREWARD: {
                if ("layout/raw_item_reward_0".equals(tag)) {
                    // raw_item_reward builds RewardBinding.
                    return new RewardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_reward is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMROUTESTOP: {
                if ("layout/raw_item_route_stop_0".equals(tag)) {
                    return new RawItemRouteStopBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_route_stop is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMSERVICETYPE: {
                if ("layout/raw_item_service_type_0".equals(tag)) {
                    return new RawItemServiceTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_service_type is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMSERVICETYPEOPTIONS: {
                if ("layout/raw_item_service_type_options_0".equals(tag)) {
                    // raw_item_service_type_options yields TextViewBindingImpl, while
                    // raw_item_service_type keeps RawItemServiceTypeBinding.
                    return new TextViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_service_type_options is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMSHUTTLEMYTRIPPAST: {
                if ("layout/raw_item_shuttle_my_trip_past_0".equals(tag)) {
                    return new RawItemShuttleMyTripPastBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_shuttle_my_trip_past is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMSHUTTLEMYTRIPUPCOMING: {
                if ("layout/raw_item_shuttle_my_trip_upcoming_0".equals(tag)) {
                    // The upcoming shuttle-trip item is bound by TripItemBinding, and
                    // raw_item_upcoming_rides by TripItemBinding2. Despite the shared stem, they
                    // are separate classes for separate layouts.
                    return new TripItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_shuttle_my_trip_upcoming is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMSHUTTLETRIPDETAILBOTTOM: {
                if ("layout/raw_item_shuttle_trip_detail_bottom_0".equals(tag)) {
                    return new RawItemShuttleTripDetailBottomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_shuttle_trip_detail_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMTASKHOME: {
                if ("layout/raw_item_task_home_0".equals(tag)) {
                    // raw_item_task_home uses JobItemBinding and its disabled variant uses
                    // JobItemWithDividerBinding, so the enabled and disabled items produce
                    // different binding types.
                    return new JobItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_task_home is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMTASKHOMEDISABLED: {
                if ("layout/raw_item_task_home_disabled_0".equals(tag)) {
                    return new JobItemWithDividerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_task_home_disabled is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWITEMUPCOMINGRIDES: {
                if ("layout/raw_item_upcoming_rides_0".equals(tag)) {
                    return new TripItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_upcoming_rides is invalid. Received: " + tag);
            }
            case  LAYOUT_RAWRATINGSTABS: {
                if ("layout/raw_ratings_tabs_0".equals(tag)) {
                    return new RawRatingsTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for raw_ratings_tabs is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWCHATRECEIVERLIST: {
                if ("layout/row_chat_receiver_list_0".equals(tag)) {
                    // Receiver and sender chat rows are different layouts. A sender row's root
                    // passed with this index throws "Received: layout/row_chat_sender_list_0".
                    return new RowChatReceiverListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_chat_receiver_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWCHATSENDERLIST: {
                if ("layout/row_chat_sender_list_0".equals(tag)) {
                    return new RowChatSenderListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_chat_sender_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWEMERGENCYCONTACTS: {
                if ("layout/row_emergency_contacts_0".equals(tag)) {
                    return new RowEmergencyContactsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_emergency_contacts is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWISSUES: {
                if ("layout/row_issues_0".equals(tag)) {
                    return new RowIssuesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_issues is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWITEMCANCELREASONS: {
                if ("layout/row_item_cancel_reasons_0".equals(tag)) {
                    return new RowItemCancelReasonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_item_cancel_reasons is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWITEMCHANGELANGUAGE: {
                if ("layout/row_item_change_language_0".equals(tag)) {
                    return new RowItemChangeLanguageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_item_change_language is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWITEMEARNINGTODAY: {
                if ("layout/row_item_earning_today_0".equals(tag)) {
                    // Index 150 closes this helper.
                    return new RowItemEarningTodayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_item_earning_today is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 101 to 150.
        return null;
    }

    /**
     * Serves indices 151 to 159, the last nine layouts. It has room for cases up to 200 before a
     * new helper is needed.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
        int internalId, Object tag) {
        switch(internalId) {
            case  LAYOUT_ROWITEMEARNINGWEEKLY: {
                if ("layout/row_item_earning_weekly_0".equals(tag)) {
                    return new RowItemEarningWeeklyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_item_earning_weekly is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWITEMNOTIFICATIONS: {
                if ("layout/row_item_notifications_0".equals(tag)) {
                    return new RowItemNotificationsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_item_notifications is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWITEMSUBSCRIPTION: {
                if ("layout/row_item_subscription_0".equals(tag)) {
                    return new RowItemSubscriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_item_subscription is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWITEMUPDATEDOCUMENTUPLOAD: {
                if ("layout/row_item_update_document_upload_0".equals(tag)) {
                    return new RowItemUpdateDocumentUploadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_item_update_document_upload is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWITEMVIEWEDITDOCUMENT: {
                if ("layout/row_item_view_edit_document_0".equals(tag)) {
                    return new RowItemViewEditDocumentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_item_view_edit_document is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWITEMWALLETACTIVITIES: {
                if ("layout/row_item_wallet_activities_0".equals(tag)) {
                    return new RowItemWalletActivitiesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_item_wallet_activities is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWRATINGS: {
                if ("layout/row_ratings_0".equals(tag)) {
                    return new RowRatingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_ratings is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWSHUTTLEITEMPASSENGER: {
                if ("layout/row_shuttle_item_passenger_0".equals(tag)) {
                    return new RowShuttleItemPassengerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_shuttle_item_passenger is invalid. Received: " + tag);
            }
            case  LAYOUT_TRANSPARNTTOOLBARFORBACK: {
                if ("layout/transparnt_toolbar_for_back_0".equals(tag)) {
                    // The tag must read "transparnt", exactly as the layout is named; any other
                    // spelling throws.
                    return new TransparentToolbarForBackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for transparnt_toolbar_for_back is invalid. Received: " + tag);
            }
        }
        // An index here without a case, such as 160, returns null.
        return null;
    }

    /**
     * Single-root lookup that the library calls with a layout resource id and the inflated root.
     * Resolution is table lookup, then a null-tag check, then helper selection by (index - 1) /
     * 50, then an exact tag match in that helper. A known layout therefore yields a new binding or
     * an exception, never null. An unknown layout yields null without any exception, even when the
     * view is untagged.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The single-argument SparseIntArray.get returns 0 for an absent key, which is why no
        // index is 0 and why the next test uses > 0.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive indices belong to this mapper. For anything else the method skips the tag
        // check entirely, so an untagged view from a layout another mapper owns does not throw
        // here.
        if (internalId > 0) {
            // Shifts to zero-based so that each block of 50 divides evenly. Example:
            // dialog_taxi_fare is 84, so trueInternal is 83 and 83 / 50 = 1, which selects
            // internalGetViewDataBinding1. raw_item_reward is 133, and 132 / 50 = 2 selects helper
            // 2.
            int trueInternal = internalId - 1;
            // The root tag is read only after the layout is known to belong to this mapper.
            Object tag = view.getTag();
            // A missing tag fails fast with a plain RuntimeException, unlike the
            // IllegalArgumentException the helpers raise for a tag that is present but wrong.
            // Because of this check, the helpers are never called with a null tag through this
            // path.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50 per helper method.
            switch(trueInternal / 50) {
                case 0: {
                    // Passes internalId, the one-based value, because the case labels are the
                    // declared constants. Passing trueInternal instead would hit the neighbouring
                    // case: for dialog_taxi_fare, 83 would match LAYOUT_DIALOGRENTALRECEIPT, and
                    // its tag check would throw.
                    return internalGetViewDataBinding0(component, view, internalId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(component, view, internalId, tag);
                }
                case 2: {
                    return internalGetViewDataBinding2(component, view, internalId, tag);
                }
                case 3: {
                    // Quotient 3 covers indices 151 to 200, although only 151 to 159 have cases.
                    return internalGetViewDataBinding3(component, view, internalId, tag);
                }
            }
        }
        // Reached for layout ids absent from the table, and for a quotient above 3, which current
        // indices never produce. null is the DataBinderMapper result for "no binding here".
        return null;
    }

    /**
     * Variant that the library calls with an array of root views for one layout. It applies the
     * same guards as the single-view overload but has no per-layout cases, so every path either
     * throws or returns null. Even for a layout in this table whose first view is tagged, the
     * result is null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array returns null before any element is read, so the view[0] access
        // below only runs when at least one element exists.
        if(view == null || view.length == 0) {
            return null;
        }
        // Same ownership test as the single-view overload: an id absent from the table reads as 0
        // and returns null before any tag is inspected.
        if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }
        // Only the first element's tag is checked; the remaining elements are never read.
        if(view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Lists the other mappers the library should also consult for layout ids this one does not
     * resolve. A new list holding three new mapper objects is built on each call, and the initial
     * capacity of 3 matches the three adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The data binding library's base-adapters mapper is added first.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The core module's mapper is named with its full package, so no import is needed for it.
        result.add(new com.app.core.CoreDataBinderMapper());
        // This class and app.binding2.AppDataBinderMapper share a simple name. The other one must
        // be written with its package, because an unqualified AppDataBinderMapper here would refer
        // to this class instead.
        result.add(new app.binding2.AppDataBinderMapper());
        return result;
    }
}
