/*
 * Tracks WebView navigation for PaymentWebViewActivity and detects the return to the payment URL.
 * A page start shows the progress dialog unless its URL begins with paymentUrl. A page finish
 * hides the dialog. If the finished URL begins with paymentUrl, the activity finishes with
 * RESULT_OK. SSL errors are logged with a readable message, the load is cancelled and the dialog
 * is hidden.
 */
package com.telteren.payment.ui.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telteren.core.utils.AppLog;

class PaymentWebViewClient extends WebViewClient {

  final PaymentWebViewActivity activity;

  PaymentWebViewClient(final PaymentWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    activity.hideProgressDialog();
    // The isEmpty guard matters because startsWith("") is true for every URL. Without it, the
    // first page to finish would close the activity before paymentUrl is set.
    if (!TextUtils.isEmpty(activity.paymentUrl)
        && url.startsWith(activity.paymentUrl)) {
      AppLog.debug("calling return url");
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    }
    // Still logged after finish is requested, since finish does not end this method.
    AppLog.debug("Page Finished : " + url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    AppLog.debug("Page Started : " + url);
    // Example: with paymentUrl "X", a start at "X?status=ok" skips the dialog because the activity
    // is about to close on finish.
    if (TextUtils.isEmpty(activity.paymentUrl) || !url.startsWith(activity.paymentUrl)) {
      activity.showProgressDialog();
    }
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    String message = "SSL Certificate error.";
    // Codes not listed here keep the generic message set above.
    switch (error.getPrimaryError()) {
      case SslError.SSL_UNTRUSTED:
        message = "The certificate authority is not trusted.";
        break;
      case SslError.SSL_EXPIRED:
        message = "The certificate has expired.";
        break;
      case SslError.SSL_IDMISMATCH:
        message = "The certificate Hostname mismatch.";
        break;
      case SslError.SSL_NOTYETVALID:
        message = "The certificate is not yet valid.";
        break;
    }
    AppLog.debug(message);
    // Cancelling stops the load, so no onPageFinished for this page will hide the dialog; that is
    // why it is hidden here.
    handler.cancel();
    activity.hideProgressDialog();
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    AppLog.debug("On Over Ride");
    // Defers to WebViewClient's default, letting the WebView load the URL itself.
    return super.shouldOverrideUrlLoading(view, request);
  }
}
