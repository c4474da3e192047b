/*
 * Hosts the card entry web page in a WebView. onCreate binds the layout and enables JavaScript and
 * DOM storage, with PaymentWebViewClient receiving navigation events. It then asks the server for
 * payment page data, which PaymentWebViewApiCallback handles. Back is intercepted by a
 * confirmation dialog whose listeners decide whether to leave. Callers start this screen for a
 * result, and AddMoneyActivity acts on RESULT_OK.
 */
package com.telteren.payment.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.binding.layout2.ActivityPaymentWebviewBinding;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

public class PaymentWebViewActivity extends PermissionActivity {

    /**
     * Member Variables
     */
    ActivityPaymentWebviewBinding binding;
    /**
     * paymentUrl, baseUrl and tokenizationPath have package access, so other classes in this
     * package can read them.
     */
    String paymentUrl;

    private final String paymentDataPath = "sangapay/get_payment_data";
    final String baseUrl = ApiClient.cardPageUrl;
    private final String merchantId = "YOUR_MERCHANT_ID";
    final String tokenizationPath = "tokenization/" + merchantId;

    /**
     * Helper Methods
     */
    private void setupWebView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new PaymentWebViewClient(this));
    }

    /**
     * Activity Overridden Methods
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_payment_webview);
        setupWebView();
        loadPaymentPageData();
    }

    public void loadPaymentPageData() {
        ApiRequest apiRequest = new ApiRequest(this, paymentDataPath, 1);
        apiRequest.selectServer(ApiClient.DEV_URL_4013);
        apiRequest.setResponseListener(new PaymentWebViewApiCallback(this));
        HashMap<String, String> hashMap = new HashMap<>();
        // The timestamp is in whole seconds; for example 12,345 ms becomes 12.
        hashMap.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
        apiRequest.send(hashMap);
    }

    /**
     * Event Handlers
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so pressing back only shows this prompt, and leaving
        // is up to PaymentWebViewExitListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to cancel and go back?");
        builder.setPositiveButton(StringRes.yes, new PaymentWebViewExitListener(this));
        builder.setNegativeButton(StringRes.no, new PaymentWebViewCancelListener(this));
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * No extras are passed; the caller's request code comes back to it in onActivityResult.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PaymentWebViewActivity.class), requestCode);
    }


}
