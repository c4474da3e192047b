/*
 * Robolectric tests for wallet top-ups (cash request, card payment, transfer from the cash wallet)
 * and for linking and deleting a card, run against local servers. Port 4005 serves wallets, port
 * 4000 takes control posts such as card approvals, and port 4001 exposes the servers' state. Card
 * linking runs PaymentWebViewActivity under the ShadowBrowser shadow, which makes WebView.postUrl
 * really send the form over HTTP and then tells the page's client where it landed. Outcomes are
 * read from the status text of the latest dialog and from wallet balances before and after.
 */
package com.telteren.payment.ui.activities;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.dialogWith;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.signedInAsNewDriver;
import static com.jalritor.driver.testing.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.telteren.payment.ui.models.WalletBalanceAPIModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;

import app.databinding.StringRes;
import app.databinding.ViewIds;

/** Wallet top-ups (cash, card, from the cash wallet) and the card page, against stubs/server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddMoneyActivityTest.ShadowBrowser.class)
public class AddMoneyActivityTest {

    @Before
    public void signIn() throws Exception {
        // wallet() and cardToken() read driver 101, which these tests take to be the driver
        // signedIn signs in.
        signedIn();
    }

    private static Activity addMoney() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMoneyActivity.class)
                .putExtra("walletBalance", 0d).putExtra("isAddMoneyForCash", true);
        // Opens the top-up screen for the cash wallet with a starting balance of 0; setup runs the
        // activity through create, start and resume.
        return Robolectric.buildActivity(AddMoneyActivity.class, intent).setup().get();
    }

    private static JSONObject wallet() throws Exception {
        return server("GET", 4005, "wallet/driver/101", null);
    }

    /** Links the approved card on the card gateway's page, as a tap on Add card does, until the screen shows the card. */
    private static void linkCard(Activity a) {
        tap(a.findViewById(ViewIds.llAddCard));
        // Add card starts PaymentWebViewActivity for a result; the test builds that page from the
        // same intent.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        PaymentWebViewActivity page = Robolectric.buildActivity(PaymentWebViewActivity.class, asked).setup().get();
        // The page finishes only after ShadowBrowser's background post completes and
        // onPageFinished runs on the main looper, so the test waits for it.
        assertTrue(await(page::isFinishing));
        shadowOf(a).receiveResult(asked, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // Linking counts as done once the card row is visible and the Add card row has gone.
        assertTrue(await(() -> a.findViewById(ViewIds.llCard).getVisibility() == View.VISIBLE
                && a.findViewById(ViewIds.llAddCard).getVisibility() == View.GONE));
    }

    /**
     * Gives null while no dialog is showing or the latest dialog has no tvStatus, so await can
     * poll until the result dialog appears and a test can assert that none appeared.
     */
    private static String resultStatus() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(ViewIds.tvStatus) != null
                ? ((TextView) d.findViewById(ViewIds.tvStatus)).getText().toString() : null;
    }

    private static boolean shows(View v, String text) {
        // A matching TextView counts only if it is shown; a hidden match returns false and the
        // search goes on through its siblings.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.isShown();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void submit(Activity a, String amount) {
        ((EditText) a.findViewById(ViewIds.etAmount)).setText(amount);
        tap(a.findViewById(ViewIds.btnSubmit));
    }

    @Test
    public void cashTopUpIsSentAsAPendingRequestAndShowsItsRequestId() throws Exception {
        // A cash top-up is only requested, so its effect shows in in_progress_balance rather than
        // in the spendable balance.
        double before = wallet().getDouble("in_progress_balance");
        Activity a = addMoney();
        submit(a, "12.50");
        String sent = a.getString(StringRes.request_sent);
        assertTrue(await(() -> sent.equals(resultStatus())));
        TextView id = ShadowDialog.getLatestDialog().findViewById(ViewIds.tvRequestId);
        assertFalse(id.getText().toString().isEmpty());
        // The pending sum grows by exactly 12.50, the amount typed.
        assertEquals(before + 12.5, wallet().getDouble("in_progress_balance"), 0.001);
    }

    @Test
    public void cardTopUpIsDeclinedAndSaysSoWithoutCreditingTheWallet() throws Exception {
        // A new driver has no card yet, and the single approval posted is used up by linking, so
        // the payment that follows is declined; the next test posts a second approval before
        // paying.
        String id = signedInAsNewDriver().getStringOrEmpty("id");
        server("POST", 4000, "_sim/card_approval", new JSONObject().put("driver_id", id));
        Activity a = addMoney();
        linkCard(a);
        JSONObject before = server("GET", 4005, "wallet/driver/" + id, null);
        // Choosing the card row selects the linked card as the way to pay before the amount is
        // submitted.
        tap(a.findViewById(ViewIds.llCard));
        submit(a, "20");
        String failed = a.getString(StringRes.failed);
        assertTrue(await(() -> failed.equals(resultStatus())));
        // The whole wallet JSON is compared as text, so any changed field fails the test, not just
        // the balance.
        assertEquals(before.toString(), server("GET", 4005, "wallet/driver/" + id, null).toString());
    }

    @Test
    public void cardTopUpWithAnApprovedPaymentOfTheLinkedCardCreditsItsAmount() throws Exception {
        String id = signedInAsNewDriver().getStringOrEmpty("id");
        JSONObject approval = new JSONObject().put("driver_id", id);
        server("POST", 4000, "_sim/card_approval", approval);
        Activity a = addMoney();
        linkCard(a);
        server("POST", 4000, "_sim/card_approval", approval);
        tap(a.findViewById(ViewIds.llCard));
        submit(a, "20");
        assertTrue(await(() -> dialogWith(a.getString(StringRes.added_to_wallet)) != null));
        // Because the driver is new, its refundable balance is exactly the 20 paid.
        assertEquals(20, server("GET", 4005, "wallet/driver/" + id, null).getDouble("refundable_balance"), 0.001);
    }

    @Test
    public void amountsBelowTheMinimumOrInvalidAreRefusedBeforeAnyRequest() throws Exception {
        Activity a = addMoney();
        submit(a, "4.99");
        // Runs the main-looper work that the submit posted, so the validation message is on screen
        // before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        // The message is formatted with a minimum of 5.0, and 4.99 lies just below it.
        assertTrue(shows(root, a.getString(StringRes.minimum_topup_amount_msg, 5.0)));
        submit(a, "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(root, a.getString(StringRes.validation_amount)));
        // No status dialog means neither refused amount produced a request.
        assertEquals(null, resultStatus());
    }

    private static String cardToken() throws Exception {
        JSONArray users = server("GET", 4001, "_sim/state", null).getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            // optString gives "" when the user has no card_token; null is returned only when user
            // 101 is absent.
            if ("101".equals(users.getJSONObject(i).optString("id"))) return users.getJSONObject(i).optString("card_token");
        }
        return null;
    }

    @Test
    public void cardApprovedOnTheCardPageIsShownAndCanBeDeleted() throws Exception {
        server("POST", 4000, "_sim/card_approval", new JSONObject().put("driver_id", "101"));
        Activity a = addMoney();
        linkCard(a);
        assertFalse(cardToken().isEmpty());

        tap(a.findViewById(ViewIds.ivDeleteCard));
        // Confirms the delete through the alert's positive button.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(await(() -> a.findViewById(ViewIds.llAddCard).getVisibility() == View.VISIBLE
                && a.findViewById(ViewIds.llCard).getVisibility() == View.GONE));
        // The server must have cleared the token, not just hidden the card row.
        assertEquals("", cardToken());
    }

    /** The phone's browser in the WebView: it sends the form the app posts, follows the page and tells the page's client where it ended. */
    @Implements(WebView.class)
    public static class ShadowBrowser extends ShadowWebView {
        @RealObject
        WebView web;

        @Implementation
        protected void postUrl(String url, byte[] form) {
            // The blocking HTTP exchange runs off the main thread, and only the callback is posted
            // back to the main looper, where the page's client expects it.
            new Thread(() -> {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setDoOutput(true);
                    c.getOutputStream().write(form);
                    // Sends the request and reads the status; HttpURLConnection follows redirects
                    // by default, so getURL then gives the page where the chain ended.
                    c.getResponseCode();
                    String landed = c.getURL().toString();
                    new Handler(Looper.getMainLooper()).post(() -> getWebViewClient().onPageFinished(web, landed));
                } catch (java.io.IOException e) {
                    // The failure is thrown on the background thread, so onPageFinished is never
                    // called and the page is never told.
                    throw new java.io.UncheckedIOException(e);
                }
            }).start();
        }
    }

    @Test
    public void creditTopUpMovesCashWalletMoneyAndRefusesMoreThanTheCashBalance() throws Exception {
        // Seeds 30 into the cash wallet, so it has a balance to move from.
        server("POST", 4000, "_sim/wallet", new JSONObject().put("driver_id", "101").put("amount", "30"));
        JSONObject before = wallet();
        // The extra is built from the same wallet JSON the test measures against.
        WalletBalanceAPIModel model = new Gson().fromJson(before.toString(), WalletBalanceAPIModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMoneyFromCashWalletActivity.class)
                .putExtra("walletBalanceAPIModel", model);
        Activity a = Robolectric.buildActivity(AddMoneyFromCashWalletActivity.class, intent).setup().get();
        // One more than the cash balance is refused: for example, a balance of 30 gives "31.0".
        submit(a, String.valueOf(before.getDouble("refundable_balance") + 1));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(a.getWindow().getDecorView(), a.getString(StringRes.validation_insufficient_amount_for_transfer)));
        submit(a, "10");
        assertTrue(await(() -> resultStatus() != null));
        JSONObject after = wallet();
        assertEquals(before.getDouble("refundable_balance") - 10, after.getDouble("refundable_balance"), 0.001);
        // The 10 leaves refundable_balance and arrives in nonrefundable_balance, so the total
        // stays the same.
        assertEquals(before.getDouble("nonrefundable_balance") + 10, after.getDouble("nonrefundable_balance"), 0.001);
    }
}
