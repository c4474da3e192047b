/*
 * Starts the web payment once the order details arrive from the API. onSuccess form-encodes
 * order_id, name, email, phone and hash into a POST body. It stores return_url in the activity's
 * paymentUrl for PaymentWebViewClient to watch. It then posts the body to baseUrl plus
 * tokenizationPath in the activity's WebView. Errors go to activity.showError before the progress
 * dialog is hidden.
 */
package com.telteren.payment.ui.activities;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class PaymentWebViewApiCallback implements ApiCallback {

  final PaymentWebViewActivity activity;

  PaymentWebViewApiCallback(final PaymentWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.showProgressDialog();
  }

  @Override
  public void onError(int code, String description) {
    activity.showError(description);
    activity.hideProgressDialog();
  }

  @Override
  public void onSuccess(int element, final JSONObject data) {
    activity.hideProgressDialog();
    // Missing keys become empty values through optString. Example: name "Jo Ann" is sent as
    // "name=Jo+Ann", and an "&" inside a value becomes "%26", so it can't split fields.
    String postData = "order_id=" + encode(data.optString("order_id"))
            + "&name=" + encode(data.optString("name"))
            + "&email=" + encode(data.optString("email"))
            + "&phone=" + encode(data.optString("phone"))
            + "&hash=" + encode(data.optString("hash"));
    // Must be set before postUrl, because PaymentWebViewClient compares each loaded URL against
    // paymentUrl.
    activity.paymentUrl = data.optString("return_url");
    // The body is plain ASCII after encoding, so getBytes' default charset does not change it.
    activity.binding.webView.postUrl(activity.baseUrl + activity.tokenizationPath, postData.getBytes());
  }

  // Form-encodes a single POST value.
  private static String encode(String value) {
    try {
      // UTF-8 support is required of every Java platform, so the fallback that returns the raw
      // value is not reached in practice.
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      return value;
    }
  }
}
