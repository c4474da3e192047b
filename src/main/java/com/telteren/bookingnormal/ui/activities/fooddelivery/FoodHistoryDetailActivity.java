/*
 * Shows the details of one past food order. onCreate attaches the layout, reads the order id from
 * the launch intent, sets up the toolbar and posts that id to the order-details endpoint, with
 * HistoryDetailCallback receiving the reply. bindOrderDetails then fills the header, vendor,
 * delivery, status and fare views from an OrderDetailsModel. The orderId field is the shared
 * state: it must be read before the request is sent, and the help link uses it.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.platform.client.databinding.FoodHistoryDetailBinding;
import app.base.ui.PermissionActivity;

import com.telteren.bookingnormal.ui.activities.sidemenu.HelpActivity;
import com.telteren.bookingnormal.ui.models.OrderDetailsModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.NumberFormatUtils;

import java.util.HashMap;

public class FoodHistoryDetailActivity extends PermissionActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before any other method touches a view, so it is null until then.
     */
    FoodHistoryDetailBinding binding;
    /**
     * Filled from the launch intent in setupListeners; stays null if the activity was started
     * without the extra.
     */
    private String orderId;

    /**
     * The parameter shadows the field of the same name; onCreate passes the field, so both hold
     * the same value.
     */
    private void loadOrderDetails(final String orderId) {

        ApiRequest request = new ApiRequest(
                this,
                "order/details",
                1
        );

        request.selectServer(ApiClient.devUrl4012);

        // The listener is given this activity, so the reply is handled outside this class with
        // access to it.
        request.setResponseListener(new HistoryDetailCallback(this));

        HashMap<String, String> map = new HashMap<>();

        // A null id is stored as is, since HashMap accepts null values.
        map.put("order_id", orderId);

        request.send(map);
    }

    private void setupListeners() {

        // Reading the id here is why onCreate must call setupListeners before loadOrderDetails.
        orderId = getIntent().getStringExtra("orderId");

        binding.tvHelp.setOnClickListener(this);

    }

    private void setupToolbar() {

        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_black);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Up navigation is routed through HistoryDetailBackClickListener rather than
        // onOptionsItemSelected.
        binding.toolbar.setNavigationOnClickListener(new HistoryDetailBackClickListener(this));
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == ViewIds.tvHelp) {

            // Help opens only once an order id is known. It passes the order-number text on
            // screen, which is the layout default until bindOrderDetails has run.
            if (!TextUtils.isEmpty(orderId)) {
                HelpActivity.start(this, binding.tvOrderNumber.getText().toString(), orderId);
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupListeners and setupToolbar, which both dereference
        // it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_food_history_detail);

        setupListeners();

        setupToolbar();

        loadOrderDetails(orderId);
    }

    /**
     * The extra key must match the "orderId" key read in setupListeners, or the screen loads with
     * a null id.
     */
    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, FoodHistoryDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * Callable from other classes in this package. It dereferences the fare, vendor and customer
     * details without null checks, so those must be present, while vendor location and delivery
     * location may be null.
     */
    void bindOrderDetails(OrderDetailsModel orderDetails) {

        String itemText = getString(
                StringRes.s_items,
                orderDetails.getTotalItems()
        );

        // Joins the item-count text and the formatted final amount with " | ". Every amount on
        // this screen uses the same rounded-fare flag and currency symbol from preferences.
        String orderedItems = itemText + " | " + NumberFormatUtils.formatNumber(
                preferences.isRoundedFare(),
                orderDetails.getFareDetails().getFinalAmount(),
                preferences.getCompanyCurrencySymbol()
        );

        binding.tvItemsAmount.setText(orderedItems);

        // Falls back to the internal id when the order number is null or empty, so the header
        // always shows an order reference.
        if (!TextUtils.isEmpty(orderDetails.getOrderNumber())) {
            binding.tvOrderNumber.setText(getString(StringRes.order_hash, orderDetails.getOrderNumber()));
        } else {
            binding.tvOrderNumber.setText(getString(StringRes.order_hash, orderDetails.getId()));
        }

        binding.tvVendorName.setText(orderDetails.getVendorDetails().getTitle());

        // With no vendor location, the address view keeps whatever text the layout gives it.
        if (orderDetails.getVendorDetails().getLocation() != null) {
            binding.tvVendorAddress.setText(orderDetails.getVendorDetails().getLocation().getAddress());
        }

        ImageLoader.loadRideImage(
                Glide.with(this),
                orderDetails.getVendorDetails().getImage(),
                binding.ivVendorImage
        );

        // The delivery name is the location title when one is set, otherwise the customer's first
        // name.
        if (orderDetails.getDeliveryLocationDetails() != null) {
            if (TextUtils.isEmpty(orderDetails.getDeliveryLocationDetails().getTitle())) {
                binding.tvDeliveryName.setText(orderDetails.getCustomerDetails().getFirstName());
            } else {
                binding.tvDeliveryName.setText(orderDetails.getDeliveryLocationDetails().getTitle());
            }
            binding.tvDeliveryAddress.setText(orderDetails.getDeliveryLocationDetails().getAddress());
        }

        // The vendor status is shown first; otherwise the delivery partner status is shown
        switch (orderDetails.getCurrentVendorStatus()) {
            case "1":
                binding.tvStatus.setText(getString(StringRes.vendor_status_pending_msg));
                break;
            case "2":
                binding.tvStatus.setText(getString(StringRes.vendor_status_preparing_msg));
                break;
            case "3":
                binding.tvStatus.setText(getString(StringRes.vendor_status_ready_msg));
                break;
            case "4":
                binding.tvStatus.setText(getString(StringRes.vendor_status_cancelled_msg));
                break;
            // A vendor status outside "1" to "4" falls back to the delivery status. A delivery
            // status not listed, such as "2" or "3", leaves tvStatus unchanged. A null status in
            // either switch throws NullPointerException.
            default:
                switch (orderDetails.getCurrentDeliveryStatus()) {
                    case "1":
                        binding.tvStatus.setText(getString(StringRes.partner_status_pending_msg));
                        break;
                    case "4":
                        binding.tvStatus.setText(getString(StringRes.partner_status_assigned_msg));
                        break;
                    case "5":
                        binding.tvStatus.setText(getString(StringRes.partner_status_approaching_msg));
                        break;
                    case "6":
                        binding.tvStatus.setText(getString(StringRes.partner_status_arrived_msg));
                        break;
                    case "7":
                        binding.tvStatus.setText(getString(StringRes.partner_status_pickup_msg));
                        break;
                    case "8":
                        binding.tvStatus.setText(getString(StringRes.partner_status_delivered_msg));
                        break;
                    case "9":
                        binding.tvStatus.setText(getString(StringRes.partner_status_cancelled_msg));
                        break;
                }
                break;
        }

        binding.tvItemTotal.setText(NumberFormatUtils.formatNumber(
                preferences.isRoundedFare(),
                orderDetails.getFareDetails().getVendorFare(),
                preferences.getCompanyCurrencySymbol()
        ));

        binding.tvTax.setText(NumberFormatUtils.formatNumber(
                preferences.isRoundedFare(),
                orderDetails.getFareDetails().getTotalTax(),
                preferences.getCompanyCurrencySymbol()
        ));

        binding.tvOtherCharges.setText(NumberFormatUtils.formatNumber(
                preferences.isRoundedFare(),
                orderDetails.getFareDetails().getOtherCharges(),
                preferences.getCompanyCurrencySymbol()
        ));

        binding.tvDeliveryCharge.setText(NumberFormatUtils.formatNumber(
                preferences.isRoundedFare(),
                orderDetails.getFareDetails().getDeliveryCharge(),
                preferences.getCompanyCurrencySymbol()
        ));

        binding.tvDiscount.setText(NumberFormatUtils.formatNumber(
                preferences.isRoundedFare(),
                orderDetails.getFareDetails().getTotalDiscount(),
                preferences.getCompanyCurrencySymbol()
        ));

        binding.tvPaidVia.setText(getString(
                StringRes.paid_via_s,
                AppUtils.getPaymentTypeName(
                        this,
                        orderDetails.getPaymentMode()
                ))
        );

        // Shows the same final amount already used in the items line.
        binding.tvTotalAmount.setText(NumberFormatUtils.formatNumber(
                preferences.isRoundedFare(),
                orderDetails.getFareDetails().getFinalAmount(),
                preferences.getCompanyCurrencySymbol()
        ));

    }
}
