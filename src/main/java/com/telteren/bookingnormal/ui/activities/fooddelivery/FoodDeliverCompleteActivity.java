/*
 * Drives the driver's final step of a food delivery. onCreate loads the order from
 * "order/details", and showOrderDetails fills in the amount, address, notes, payment state and
 * items. Drop-off is only enabled once payment is settled. A socket error event of type 11
 * carrying a drop-off location posts the delivery to "delivery/deliver", with distances and a trip
 * path read from the local location provider. An ItemsDeliveredEvent, or an order already at
 * status "8", calls completeDelivery, which shows a rating sheet that posts to "partner/rating".
 * Event-bus registration happens in onStart and is undone in onDestroy, where the countdown is
 * also cancelled.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.StyleRes;
import app.databinding.ViewIds;
import app.databinding2.AbstractOrderDeliveryBinding;
import app.databinding2.DialogFoodMessageBinding;
import app.common.main.databinding.DialogRateFoodDeliverBinding;
import app.databinding.events.AdminCancelEvent;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.ItemsDeliveredEvent;
import app.databinding.events.SocketErrorEvent;
import app.order.OrderItemsRenderer;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripIssueListActivity;
import com.telteren.bookingnormal.ui.models.OrderDetailsModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.DialerUtils;
import com.telteren.core.utils.NumberFormatUtils;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodDeliverCompleteActivity extends PermissionActivity implements View.OnClickListener {
    /**
     * Read by postDelivery for the drop-off latitude and longitude; it is package-visible and
     * assigned outside the methods here, so it must be set before a delivery is posted.
     */
    LatLng destination;
    AbstractOrderDeliveryBinding binding;
    private boolean expanded = true;
    private CountDownTimer countDownTimer;
    /**
     * Stays null until an order-details response has been stored; onClick treats null as "not
     * loaded yet" and refetches instead of acting.
     */
    OrderDetailsModel orderDetails;
    private FusedLocationProviderClient locationClient;

    /**
     * Starting Activity for Result from other activity.
     *
     * @param activity    the calling activity
     * @param requestCode Code from calling Activity.
     */
    public static void start(Activity activity, int requestCode) {
        Intent starter = new Intent(activity, FoodDeliverCompleteActivity.class);
        // With CLEAR_TOP, an instance already in the task is brought forward and the activities
        // above it are cleared; the result returns to the caller under requestCode.
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews and setupToolbar touch its views, and the
        // details request is sent last so its response finds the views ready.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_food_deliver_complete);
        setupViews();
        setupToolbar();
        refreshOrderDetails();
    }

    /**
     * setup toolbar
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's back arrow is handled by DeliverBackListener rather than by the default up
        // navigation.
        binding.toolbar.setNavigationOnClickListener(new DeliverBackListener(this));
    }

    /**
     * setup view
     */
    private void setupViews() {
        // The location client is created here because fetchLastLocation relies on it, so
        // setupViews must run before any drop-off tap.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // llCollectCash gets its listener only in showPaymentDone, so the collapse/expand toggle
        // in onClick only works after payment is marked done.
        binding.btnCollectCash.setOnClickListener(this);
        binding.btnReachedDropOff.setOnClickListener(this);
        binding.flCall.setOnClickListener(this);
    }

    public void expandView(final View view, final View imgArrow) {
        // Measures the view at exactly the parent's width with unbounded height to find its
        // natural height, then starts it at 1 px so the animation grows it from almost nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new FoodDeliverCompleteExpandAnimation(this, view, targetHeight);
        // Duration is one millisecond per dp of height, e.g. 300 px at density 2.0 gives 150 ms.
        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);

        if (imgArrow != null) {
            // Rotates the arrow from 180° back to 0° about its centre in 200 ms; fillAfter keeps
            // the final angle once the animation ends.
            RotateAnimation animate = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animate.setDuration(200);
            animate.setFillAfter(true);
            animate.setInterpolator(new LinearInterpolator());
            imgArrow.startAnimation(animate);
        }
    }

    public void collapseView(final View view, final View imgArrow) {
        // Starts from the current measured height, with the same one-ms-per-dp duration rule as
        // expandView.
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new FoodDeliverCompleteCollapseAnimation(this, view, initialHeight);
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);

        if (imgArrow != null) {
            // The reverse of expandView's arrow turn, 0° to 180°, so alternating calls keep the
            // arrow's direction matched to the section's state.
            RotateAnimation animate = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animate.setDuration(200);
            animate.setFillAfter(true);
            animate.setInterpolator(new LinearInterpolator());
            imgArrow.startAnimation(animate);
        }
    }

    @Override
    public void onClick(View view) {
        // Until details are loaded, any tap only triggers another fetch and does nothing else.
        if (orderDetails == null) {
            refreshOrderDetails();
            return;
        }
        if (view.getId() == ViewIds.btnCollectCash) {
            // showPaymentDone makes tvPaymentStatus visible, and the cash-specific text is then
            // written over whatever it held.
            showPaymentDone();
            binding.tvPaymentStatus.setText(StringRes.cash_collected);

        } else if (view.getId() == ViewIds.btnReachedDropOff) {
            fetchLastLocation();
        } else if (view.getId() == ViewIds.llCollectCash) {
            // expanded starts true. Each tap alternates between collapseView and expandView and
            // flips the flag, so the flag must stay in step with what the section shows.
            if (expanded) {
                collapseView(binding.llMoreCollectCash, binding.ivUpArrowPickUpItems);
                expanded = false;
            } else {
                expandView(binding.llMoreCollectCash, binding.ivUpArrowPickUpItems);
                expanded = true;
            }
        } else if (view.getId() == ViewIds.llCall) {
            // Dials the customer using the country code and phone number from the loaded details.
            new DialerUtils().dialPhone(this, orderDetails.getCustomerDetails().getCountryCode(), orderDetails.getCustomerDetails().getPhoneNumber());
        }
    }

    /**
     * start counting down for 10 seconds, ticking every second
     */
    final void startCountDown() {
        // Any previous timer is cancelled first so at most one countdown runs: 10000 ms total in
        // 1000 ms steps, about ten ticks.
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new FoodDeliverCompleteCountdown(this, 10000L, 1000L);
        countDownTimer.start();
    }

    /**
     * after delivering the order, mark it as delivered, stop the countdown
     * and show the rating sheet
     */
    final void completeDelivery() {
        // Writes status "8" locally, the same value showOrderDetails checks to jump straight to
        // completion if the details are shown again.
        if (orderDetails != null)
            orderDetails.setCurrentDeliveryStatus("8");

        if (countDownTimer != null)
            countDownTimer.cancel();

        showRatingSheet();
    }

    /**
     * Shared by the cash-collected tap and by every non-cash payment mode; it swaps step one's
     * number for its icon, hides the collect button, enables "reached drop-off" and attaches the
     * section toggle.
     */
    private void showPaymentDone() {
        binding.tvPayment.setText(StringRes.payment_done);
        binding.tvPaymentStatus.setVisibility(View.VISIBLE);
        binding.btnCollectCash.setVisibility(View.GONE);
        binding.tvStepOne.setVisibility(View.GONE);
        binding.ivStepOne.setVisibility(View.VISIBLE);
        binding.ivUpArrowPickUpItems.setVisibility(View.VISIBLE);
        binding.llCollectCash.setOnClickListener(this);
        binding.btnReachedDropOff.setEnabled(true);
    }

    // get order details
    final void fetchOrderDetails() {
        // Sends the same request as refreshOrderDetails; only the response handler differs,
        // FoodDeliverCompleteStatusCallback instead of the details callback.
        ApiRequest request = new ApiRequest(this, "order/details", 1);
        request.selectServer(ApiClient.devUrl4012);
        request.setResponseListener(new FoodDeliverCompleteStatusCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", preferences.getTripId());
        request.send(params);

    }

    /**
     * The order id sent is the trip id held in preferences; the response goes to
     * FoodDeliverCompleteDetailsCallback.
     */
    private void refreshOrderDetails() {
        ApiRequest request = new ApiRequest(this, "order/details", 1);
        request.selectServer(ApiClient.devUrl4012);
        request.setResponseListener(new FoodDeliverCompleteDetailsCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", preferences.getTripId());
        request.send(params);

    }

    final void showOrderDetails() {
        // orderDetails must already be set. An order already at status "8" skips rendering and
        // goes directly to the delivered flow, including the rating sheet.
        if ("8".equals(orderDetails.getCurrentDeliveryStatus())) {
            onItemsDelivered(new ItemsDeliveredEvent());
            return;
        }

        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.tvId.setText(orderDetails.getOrderNumber());
        if (TextUtils.isEmpty(orderDetails.getCustomerNotes())) {
            binding.cvInstructions.setVisibility(View.GONE);
        } else {
            binding.cvInstructions.setVisibility(View.VISIBLE);
            binding.tvDeliveryInstructions.setText(orderDetails.getCustomerNotes());
        }

        if (orderDetails.getDeliveryLocationDetails() != null) {
            // When the drop-off has no title, the customer's first name is shown in its place.
            if (TextUtils.isEmpty(orderDetails.getDeliveryLocationDetails().getTitle())) { //title is empty setting first name to title
                binding.tvDeliveryStreetName.setText(orderDetails.getCustomerDetails().getFirstName());
            } else {
                binding.tvDeliveryStreetName.setText(orderDetails.getDeliveryLocationDetails().getTitle());
            }
            binding.tvDeliveryAddress.setText(orderDetails.getDeliveryLocationDetails().getAddress());
        }
        binding.tvAmount.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(), orderDetails.getFareDetails().getFinalAmount(), preferences.isRoundedFare()));

        // Mode "1" prompts the driver to collect the formatted amount. Any other mode counts as
        // already paid: "2", "3" and "4" get card, wallet and mobile-money texts, while other
        // values leave tvPaymentStatus unchanged.
        if ("1".equals(orderDetails.getPaymentMode())) {
            binding.tvPayment.setText(getString(StringRes.collect_s_from_customer, NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(), orderDetails.getFareDetails().getFinalAmount(), preferences.isRoundedFare())));
        } else {
            showPaymentDone();
            switch (orderDetails.getPaymentMode()) {
                case "2":
                    binding.tvPaymentStatus.setText(StringRes.payment_made_by_card);
                    break;
                case "3":
                    binding.tvPaymentStatus.setText(StringRes.payment_made_by_wallet);
                    break;
                case "4":
                    binding.tvPaymentStatus.setText(StringRes.payment_made_by_mobile_money);
                    break;
            }
        }

        // Item rows are added only for a non-null, non-empty list; otherwise llOrderDetails keeps
        // its current children.
        if (orderDetails.getOrderItems() != null && !orderDetails.getOrderItems().isEmpty()) {
            new OrderItemsRenderer(this, binding.llOrderDetails, orderDetails.getOrderItems()).addItemViews();

        }

    }

    //congrats view
    final void showCongratsDialog() {
        // The dialog has no title and no close icon; both a cancel and the OK button are routed to
        // listeners that receive this activity.
        Dialog dialogCongrats = new Dialog(this, StyleRes.DialogSlideAnim);
        dialogCongrats.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogFoodMessageBinding binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.dialog_food_message, null, false);
        dialogCongrats.setContentView(binding.getRoot());
        binding.tvTitle.setText(StringRes.congratulations_);
        binding.tvMessage.setText(StringRes.delivery_success_msg);
        binding.ivClose.setVisibility(View.GONE);
        dialogCongrats.setOnCancelListener(new DeliverCancelListener(this));
        binding.btnOk.setOnClickListener(new DeliverDialogCancelListener(this, dialogCongrats));
        if (dialogCongrats.getWindow() != null) {
            // The window is stretched to full width with wrapped height, and its background is
            // made transparent.
            dialogCongrats.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogCongrats.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialogCongrats.show();
    }

    //rating sheet
    private void showRatingSheet() {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this, StyleRes.CustomBottomSheetDialogTheme);
        DialogRateFoodDeliverBinding binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.dialog_rate_food_deliver, null, false);
        sheetDialog.setContentView(binding.getRoot());

        // The sheet's frame is found by Material's design_bottom_sheet id after setContentView,
        // because BottomSheetBehavior.from needs that container.
        FrameLayout frameLayout = sheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);

        // Dragging is disabled and the dialog is not cancelable, so back presses and outside taps
        // do nothing; only the close and submit buttons dismiss it, and it opens fully expanded.
        behavior.setHideable(true);
        behavior.setDraggable(false);
        sheetDialog.setCancelable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.btnClose.setOnClickListener(new BottomSheetDismissListener(this, sheetDialog));
        binding.btnSubmit.setOnClickListener(new RatingSubmitListener(this, sheetDialog, binding));


        sheetDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the help action that onOptionsItemSelected handles.
        getMenuInflater().inflate(MenuIds.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The guard matches onStart's guarded register. Cancelling the timer stops it from ticking
        // after the activity is gone.
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Getting Callback from Event Bus
     *
     * @param event is Received from Socket
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemsDelivered(ItemsDeliveredEvent event) {
        // Runs on the main thread; showOrderDetails also calls it directly for orders already at
        // status "8".
        AppLog.log("Socket ReceiveDriverArrived Event Bus");
        hideProgressDialog();
        completeDelivery();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.actionHelp) {
            // Help opens the issue list for this order only once details are loaded; otherwise the
            // tap falls through to the default handling.
            if (orderDetails != null)
                TripIssueListActivity.start(this, orderDetails.getId());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Calling Method from Event Bus
     *
     * @param event is Received from Socket
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideCancelledByAdmin(AdminCancelEvent event) {
        AppLog.log("Socket on Rid Cancelled By User");
        // showAlert clears the stored ride data before showing the cancellation message.
        showAlert(getString(StringRes.request_cancelled), event.getMessage());
    }

    /**
     * Getting Callback from Event Bus
     *
     * @param event is Received from Socket
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        AppLog.log("Socket On SocketError Event Bus");
        String message = event.getMessage();
        // A null message is ignored, and malformed JSON is only printed.
        if (message != null) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                // Type 11 carries a second JSON document as a string in "message"; its
                // "dropoff_location" is passed to postDelivery. Any other type shows "message" in
                // a snackbar anchored on the drop-off button.
                if (jsonObject.getInt("type") == 11) {
                    jsonObject = new JSONObject(jsonObject.optString("message"));
                    String dropOffLocation = jsonObject.optString("dropoff_location");
                    postDelivery(dropOffLocation);
                } else {
                    snackbarHelper.show(binding.btnReachedDropOff, jsonObject.optString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times over the activity's life, so it registers only when not
        // already registered.
        if (!EventBusProvider.getBus().isRegistered(this))
            EventBusProvider.getBus().register(this);
    }

    /**
     * Sends the delivery completion with distances, trip path and drop-off point.
     */
    private void postDelivery(String dropOffLocation) {
        // orderDetails and destination are both dereferenced here and must be set. Pickup and
        // delivery distances come from getSumDistance, and the path comes from buildTripPath.
        ApiRequest request = new ApiRequest(this, "delivery/deliver");
        request.selectServer(ApiClient.devUrl4012);
        request.setResponseListener(new FoodDeliverCompleteCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("delivery_trip_id", orderDetails.getId());
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("pickup_distance", getSumDistance(true));
        params.put("delivery_distance", getSumDistance(false));
        params.put("trip_path", buildTripPath());
        params.put("dropoff_location", dropOffLocation);
        params.put("dropoff_latitude", String.valueOf(destination.latitude));
        params.put("dropoff_longitude", String.valueOf(destination.longitude));

        request.send(params);
    }

    /**
     * Package-visible entry point so other classes in this package can post the delivery.
     */
    void submitDelivery(String dropOffLocation) {
        postDelivery(dropOffLocation);
    }

    /**
     * @param isPickUp value
     * @return arrived or completed distance is return based on pickup.
     */
    protected String getSumDistance(boolean isPickUp) {
        // Returns "0.0" when the query yields no cursor or no rows.
        String sum = "0.0";
        String[] projection = {"sum(distance)"};
        // Sums the distance column over this trip's rows, filtered by is_pickup "1" or "0".
        Cursor cursor = getContentResolver().query(YelowTaxiDBProvider.locationUri, projection, "trip_id=? AND is_pickup=?", new String[]{String.valueOf(orderDetails.getId()), isPickUp ? "1" : "0"}, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The sum is divided by 1000 and formatted to three decimals with an English locale so
            // the separator is always '.'; e.g. 2345 becomes "2.345".
            float distance = (cursor.getFloat(0)) / 1000;
            sum = String.format(Locale.ENGLISH, "%.3f", distance);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return sum;
    }

    /**
     * requests the last known location for the drop-off
     */
    protected void fetchLastLocation() {
        // A missing permission only writes a log line and the request still goes ahead; a
        // SecurityException from getLastLocation is caught below and hides the progress dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppLog.log("Permission Check");
        }
        try {
            Task<Location> locationTask = locationClient.getLastLocation();
            // Success and failure are handled asynchronously by the two listeners, which receive
            // this activity.
            locationTask.addOnCompleteListener(new LocationCompleteListener(this));
            locationTask.addOnFailureListener(new FoodDeliverCompleteFailureListener(this));
        } catch (SecurityException e) {
            hideProgressDialog();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * @return tripPath from database based on tripID
     */
    protected String buildTripPath() {
        StringBuilder builder = new StringBuilder();
        // Reads every stored point for the trip in the provider's default order, since no sort
        // order is passed.
        Cursor cursor = getContentResolver().query(YelowTaxiDBProvider.locationUri, null, "trip_id=?", new String[]{String.valueOf(orderDetails.getId())}, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                do {
                    double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    // Each point is appended as "lat,lng|", e.g. two points give
                    // "1.5,2.5|3.5,4.5|" before the trailing bar is trimmed.
                    builder.append(latitude).append(",").append(longitude).append("|");
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        String tripPath = builder.toString();
        // Drops the final '|' so the result is "1.5,2.5|3.5,4.5". With no points the result is "".
        if (!TextUtils.isEmpty(tripPath) && builder.length() > 0 && builder.charAt(builder.length() - 1) == '|'){
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        return builder.toString();
    }

    /**
     * shows a non-cancellable alert
     */
    private void showAlert(String title, String text) {
        // Ride data is cleared before the alert appears. The dialog cannot be cancelled, so
        // FoodDeliverCompleteExitListener on OK is the only way out.
        preferences.clearRideData();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(text);
        builder.setPositiveButton(StringRes.str_Ok, new FoodDeliverCompleteExitListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * post rating.
     *
     * @param selectedRating is the rating given to the customer
     */
    void submitRating(float selectedRating) {
        ApiRequest request = new ApiRequest(this, "partner/rating");
        request.selectServer(ApiClient.devUrl4012);
        request.setResponseListener(new FoodDeliverCompleteRetryCallback(this));

        HashMap<String, String> params = new HashMap<>();
        // Rates from the partner ("P") to the customer ("U") with an empty review; a rating of 4.5
        // is sent as "4.5".
        params.put("from_user_id", preferences.getStringOrEmpty("id"));
        params.put("to_user_id", orderDetails.getCustomerDetails().getId());
        params.put("from_user_type", "P");
        params.put("to_user_type", "U");
        params.put("delivery_trip_id", orderDetails.getId());
        params.put("ratings", String.valueOf(selectedRating));
        params.put("review", "");

        request.send(params);
    }

}
