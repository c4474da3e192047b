/*
 * Drives the pickup step of a food delivery trip. It loads the current order, then shows its
 * number, delivery address, items and the amount owed to the restaurant. The pickup button turns
 * on only at vendor status "3", which comes from the loaded order or from a vendor-prepared event
 * on the shared event bus. Until the order is loaded, every click just reloads it. An
 * items-picked-up event stores trip screen 6 and returns RESULT_OK. Cancellation events clear the
 * ride data and show a blocking dialog.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.booking.driver.R;
import app.databinding2.DialogFoodMessageBinding;
import app.databinding2.FoodPickUpCompleteBinding;
import app.databinding.events.AdminCancelEvent;
import app.booking.common.events.EventBusProvider;
import app.booking.driver.events.ItemsPickedUpEvent;
import app.databinding.events.SocketErrorEvent;
import app.databinding.events.UserCancelEvent;
import app.databinding.events.VendorPreparedEvent;
import app.booking.driver.events.VendorRejectedEvent;
import app.order.OrderItemsRenderer;

import com.telteren.bookingnormal.ui.activities.sidemenu.TripIssueListActivity;
import com.telteren.bookingnormal.ui.models.OrderDetailsModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.DialerUtils;
import com.telteren.core.utils.NumberFormatUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodPickUpCompleteActivity extends PermissionActivity implements View.OnClickListener {
    /**
     * Set in onCreate; all view access in this class goes through it.
     */
    FoodPickUpCompleteBinding binding;
    /**
     * Null until the order details are bound. onClick, the help menu and the vendor-prepared
     * handler check it before use, and submitPickup reads its id.
     */
    OrderDetailsModel orderDetails;
    /**
     * Whether the pickup items section is open. It is flipped with each expand or collapse, so the
     * next click goes the other way.
     */
    boolean isExpand = false;
    /**
     * The same toggle, for the payment details section.
     */
    private boolean isExpandPayment = false;
    private String OrderID = "";

    /**
     * The caller learns of a completed pickup through RESULT_OK and this request code. CLEAR_TOP
     * closes any activities above an existing instance of this screen in the task.
     */
    public static void start(Activity activity, int requestCode) {
        Intent i = new Intent(activity, FoodPickUpCompleteActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * Posts the trip id and the stored driver id to delivery/pickup; PickUpCompleteCallback
     * handles the reply. Because it reads orderDetails, the details must already be loaded.
     */
    private void submitPickup() {
        ApiRequest request = new ApiRequest(this, "delivery/pickup");
        request.selectServer(ApiClient.devUrl4012);
        request.setResponseListener(new PickUpCompleteCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("delivery_trip_id", orderDetails.getId());
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(params);
    }


    /**
     * The order id comes from the preferences, not from the intent. Until orderDetails is set, every
     * click calls this again instead of acting.
     */
    private void loadOrderDetails() {
        ApiRequest request = new ApiRequest(this, "order/details", 1);
        request.selectServer(ApiClient.devUrl4012);
        request.setResponseListener(new PickUpOrderCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", preferences.getTripId());
        request.send(params);
    }

    /**
     * Only these five views listen from the start. llPaymentDone gets this listener only after the
     * payment button is pressed.
     */
    private void setClickListeners() {
        binding.btnPickUp.setOnClickListener(this);
        binding.btnPayment.setOnClickListener(this);
        binding.btnPickupOrder.setOnClickListener(this);
        binding.llCall.setOnClickListener(this);
        binding.itemsHeader.setOnClickListener(this);
    }

    private void pickUpOrder() {
        submitPickup();
    }

    /**
     * The trip screen value is stored before RESULT_OK is set and the screen closes, so it is
     * already saved when the caller handles the result.
     */
    final void completeAndFinish() {
        preferences.setTripScreen(6);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Needs a non-null orderDetails. The items text, name and address are set only when delivery
     * location details exist. The name falls back to the customer's first name when the location
     * title is empty: a title of "Home" shows Home, while an empty title shows the first name.
     */
    final void bindOrderDetails() {
        binding.tvOrderNumber.setText(orderDetails.getOrderNumber());
        if (orderDetails.getDeliveryLocationDetails() != null) {
            binding.tvPickUpItems.setText(getString(R.string.pickup_s_items, orderDetails.getTotalItems()));
            if (TextUtils.isEmpty(orderDetails.getDeliveryLocationDetails().getTitle())) {
                binding.tvDeliveryName.setText(orderDetails.getCustomerDetails().getFirstName());
            } else {
                binding.tvDeliveryName.setText(orderDetails.getDeliveryLocationDetails().getTitle());
            }
            binding.tvAddress.setText(orderDetails.getDeliveryLocationDetails().getAddress());
        }
        // The restaurant payment text and the vendor fare use the same formatting: the company
        // currency symbol, the vendor fare and the rounding preference.
        binding.tvPayToRestaurant.setText(getString(R.string.pay_s_to_restaurant, NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(), orderDetails.getVendorFare(), preferences.isRoundedFare())));
        binding.tvVendorFare.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(), orderDetails.getVendorFare(), preferences.isRoundedFare()));
        // A null or empty item list leaves llOrderItems as laid out.
        if (orderDetails.getOrderItems() != null && !orderDetails.getOrderItems().isEmpty()) {
            new OrderItemsRenderer(this, binding.llOrderItems, orderDetails.getOrderItems()).addItemViews();
        }
        // "3" is the same value onVendorPreparedOrder sets. Any other value, null included, leaves
        // the button disabled with the waiting text.
        if ("3".equals(orderDetails.getCurrentVendorStatus())) {
            binding.btnPickUp.setEnabled(true);
            binding.btnPickUp.setText(R.string.proceed_to_confirm);
        } else {
            binding.btnPickUp.setEnabled(false);
            binding.btnPickUp.setText(R.string.waiting_for_item_to_be_ready);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached before the request is sent. A click that arrives before the reply
        // only triggers another load.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_food_pick_up_complete);
        setClickListeners();
        loadOrderDetails();
        setupToolbar();
    }

    private void setupToolbar() {
        // The default title is hidden and the back vector is used as the up icon. The navigation
        // click goes to PickUpBackClickListener.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(new PickUpBackClickListener(this));
    }

    /**
     * Builds a title-less dialog from dialog_food_message with its cancel button made visible. OK
     * goes to PickUpConfirmListener and Cancel to PickUpDialogDismissListener, and both are given
     * this dialog. When a window exists, it is stretched to full width and given a transparent
     * background.
     */
    private void showPickupConfirmDialog() {
        final android.app.Dialog timeSelectDialog = new Dialog(this, R.style.DialogSlideAnim);
        timeSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogFoodMessageBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_food_message, null, false);
        timeSelectDialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvTitle.setText(R.string.confirm_pickup_item_title);
        dialogBinding.tvMessage.setText(R.string.confirm_pickup_item_msg);
        dialogBinding.btnCancel.setVisibility(View.VISIBLE);

        dialogBinding.btnOk.setOnClickListener(new PickUpConfirmListener(this, timeSelectDialog));
        dialogBinding.btnCancel.setOnClickListener(new PickUpDialogDismissListener(this, timeSelectDialog));
        if (timeSelectDialog.getWindow() != null) {
            timeSelectDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            timeSelectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        timeSelectDialog.show();
    }

    @Override
    public void onClick(View v) {
        // With no order loaded, a click only re-requests the details and is otherwise dropped.
        if (orderDetails == null) {
            loadOrderDetails();
        } else {
            int id = v.getId();
            if (id == R.id.btnPickUp) {
                showPickupConfirmDialog();
            } else if (id == R.id.btnPayment) {
                // Payment swaps the before-payment panel for the after-payment one and enables the
                // pickup-order button. Only at this point does llPaymentDone become clickable.
                binding.clBeforePayment.setVisibility(View.GONE);
                binding.clAfterPayment.setVisibility(View.VISIBLE);
                binding.btnPickupOrder.setEnabled(true);
                binding.llPaymentDone.setOnClickListener(this);
            } else if (id == R.id.btnPickupOrder) {
                // This sends the pickup request directly; the confirm dialog is reached only
                // through btnPickUp.
                pickUpOrder();
            } else if (id == R.id.llPickUpItems) {
                if (isExpand) {
                    collapseSection(binding.llPickUpItemsDetails, binding.ivPickUpArrow);
                    isExpand = false;
                } else {
                    expandSection(binding.llPickUpItemsDetails, binding.ivPickUpArrow);
                    isExpand = true;
                }
            } else if (id == R.id.llPaymentDone) {
                if (isExpandPayment) {
                    collapseSection(binding.llPaymentDetails, binding.ivPaymentArrow);
                    isExpandPayment = false;
                } else {
                    expandSection(binding.llPaymentDetails, binding.ivPaymentArrow);
                    isExpandPayment = true;
                }
            } else if (id == R.id.llCall) {
                // Dials the customer using the country code and phone number from the loaded
                // details.
                new DialerUtils().dialPhone(this, orderDetails.getCustomerDetails().getCountryCode(), orderDetails.getCustomerDetails().getPhoneNumber());
            }
        }
    }

    /**
     * Measures the view at the parent's exact width with unbounded height to get its full height,
     * then grows it to that height. The duration is the height in dp taken as milliseconds: 300 px
     * at density 2.0 gives 150 ms. The arrow turns from 180 to 0 degrees over 200 ms and keeps its
     * final angle.
     */
    public void expandSection(final View view, final View expandArrow) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int endHeight = view.getMeasuredHeight();

        // Shrunk before being made visible, so the view starts at 1 px instead of appearing at
        // full height first.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new PickUpExpandAnimation(this, view, endHeight);
        animation.setDuration((int) (endHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
        if (expandArrow != null) {
            RotateAnimation rotate =
                    new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(200);
            rotate.setFillAfter(true);
            rotate.setInterpolator(new LinearInterpolator());
            expandArrow.startAnimation(rotate);
        }
    }

    /**
     * Shrinks from the last measured height, using the same duration rule as expandSection. The
     * arrow turns from 0 to 180 degrees and stays there.
     */
    public void collapseSection(final View view, final View arrowView) {
        final int startHeight = view.getMeasuredHeight();
        Animation animation = new PickUpCollapseAnimation(this, view, startHeight);
        animation.setDuration((int) (startHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
        if (arrowView != null) {
            RotateAnimation rotate =
                    new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            rotate.setDuration(200);
            rotate.setFillAfter(true);
            rotate.setInterpolator(new LinearInterpolator());

            arrowView.startAnimation(rotate);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the help action; onOptionsItemSelected handles it.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //FOR SOCKET EVENT BUS INTEGRATION
    @Override
    public void onDestroy() {
        // onStart registers and only onDestroy unregisters, so the screen still receives events
        // while stopped.
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The socket confirms the pickup. Any progress dialog still open is hidden, and the screen
     * finishes with RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemsPickedUp(ItemsPickedUpEvent event) {
        AppLog.log("Socket ReceiveDriverArrived Event Bus");
        hideProgressDialog();
        completeAndFinish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionHelp) {
            // Help does nothing until orderDetails exists, but the call still reaches the
            // superclass.
            if (orderDetails != null) {
                TripIssueListActivity.start(this, orderDetails.getId());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideCancelledByAdmin(AdminCancelEvent event) {
        AppLog.log("Socket on Rid Cancelled By User");
        // Only the admin cancellation shows a message from the event itself; the user and vendor
        // handlers use fixed strings.
        showMessageDialog(getString(R.string.request_cancelled), event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideCancelledByUser(UserCancelEvent event) {
        AppLog.log("Socket on Rid Cancelled By User");
        showMessageDialog(getString(R.string.request_cancelled), getString(R.string.user_cancel_request_text));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideCancelledByVendor(VendorRejectedEvent event) {
        AppLog.log("Socket on Rid Cancelled By User");
        showMessageDialog(getString(R.string.request_cancelled), getString(R.string.vendor_cancel_request_text));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        AppLog.log("Socket On SocketError Event Bus");
        // The event carries a JSON string. A null payload is ignored. Unparsable JSON, or JSON
        // without a type, only gets its stack trace printed.
        String d = event.getData();
        if (d != null) {
            try {
                JSONObject json = new JSONObject(d);
                // error type 10 retries the pickup request
                if (json.getInt("type") != 10) {
                    // For any other type, the message field is shown, or an empty string if it is
                    // missing.
                    snackbarHelper.show(binding.btnPickupOrder, json.optString("message"));
                } else {
                    submitPickup();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every stop, while unregistering happens only in onDestroy.
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVendorPreparedOrder(VendorPreparedEvent event) {
        AppLog.log("Socket ReceiveDriverArrived Event Bus");
        // Before the details load, the event is dropped and bindOrderDetails later reads the
        // server's status. Afterwards the model is updated so it agrees with the enabled button.
        if (orderDetails != null) {
            orderDetails.setCurrentVendorStatus("3");
            binding.btnPickUp.setText(R.string.proceed_to_confirm);
            binding.btnPickUp.setEnabled(true);
        }
    }

    private void showMessageDialog(String title, String message) {
        // The stored ride data is cleared as soon as a cancellation arrives. The dialog can't be
        // dismissed by back or an outside touch; only OK, handled by PickUpFinishListener, closes
        // it.
        preferences.clearRideData();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.str_Ok, new PickUpFinishListener(this));
        builder.create().show();
    }
}
