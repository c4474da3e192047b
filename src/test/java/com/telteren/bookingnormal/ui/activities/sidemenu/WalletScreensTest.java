/*
 * Robolectric tests that drive the driver app's wallet, withdraw and transfer screens against the
 * local server that test.sh starts, checking both what each screen shows and what the server
 * recorded. Before each test, signIn signs in through TestSupport and keeps the driver's id. Each
 * test then seeds money with credit, which posts to port 4000. It opens a screen with
 * TestSupport.open and compares balances read from port 4005 before and after. When one screen
 * starts another for a result, the test opens the second screen itself and hands its result back
 * with shadowOf(...).receiveResult.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.jalritor.driver.testing.TestSupport;
import com.jalritor.driver.ui.activity.LoginActivity;
import com.telteren.core.utils.AppPreferences;
import com.telteren.payment.ui.models.WalletBalanceAPIModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.StringRes;

/** Wallet, withdraw and transfer screens against the stand-in server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    /**
     * The signed-in driver's id, set fresh in signIn before each test and used in every wallet
     * path on the server.
     */
    private String id;
    private AppPreferences preferences;

    @Before
    public void signIn() throws Exception {
        TestSupport.noSnackbarLeft();
        preferences = TestSupport.signedIn();
        // Read after signedIn, so it is the id of the driver just signed in.
        id = preferences.getStringOrEmpty("id");
    }

    @Test
    public void aLoginTheServerNoLongerKnowsIsClearedAndOpensTheLoginScreen() {
        // The token is replaced with one the server does not hold, so the wallet's first request
        // is refused; the test then expects the app to drop the login, empty the token and start
        // LoginActivity.
        preferences.setString("token", "0123456789abcdef"); // from before a sign-out or a server restart
        TestSupport.open(WalletActivity.class, null);
        assertNotNull(TestSupport.started(LoginActivity.class));
        assertFalse(preferences.isLoggedIn());
        assertEquals("", preferences.getStringOrEmpty("token"));
    }

    /**
     * The cash balance is the server's refundable_balance for the driver, read straight from port
     * 4005 so that a screen's effect can be measured as a before/after difference.
     */
    private double cash(String driver) throws Exception {
        return TestSupport.server("GET", 4005, "wallet/driver/" + driver, null).getDouble("refundable_balance");
    }

    /** The balance extra the wallet screen passes on, read from the server as it reads it. */
    private Intent balanceExtras(boolean cash) throws Exception {
        // The screen receives the same JSON the server returns, parsed by Gson into
        // WalletBalanceAPIModel, so its extra matches what the wallet screen would pass on.
        String body = TestSupport.server("GET", 4005, "wallet/driver/" + id, null).toString();
        return new Intent().putExtra("walletBalanceAPIModel", new Gson().fromJson(body, WalletBalanceAPIModel.class))
                .putExtra("isCashWallet", cash);
    }

    private void credit(double amount, String description) throws Exception {
        // Adds money on the server through the port 4000 control endpoint; the description becomes
        // the history entry that the wallet screen lists.
        TestSupport.server("POST", 4000, "_sim/wallet", new JSONObject().put("driver_id", id).put("amount", amount).put("description", description));
    }

    @Test
    public void walletShowsTheBalanceAndHistoryAndOpensTheCashWallet() throws Exception {
        // The credit comes before the screen opens, so the first history load already contains
        // "Weekly bonus".
        credit(40, "Weekly bonus");
        WalletActivity screen = TestSupport.open(WalletActivity.class, null);
        assertTrue(Screens.shows(screen, "Weekly bonus"));
        assertTrue(Screens.shows(screen, screen.getString(StringRes.cash_wallet)));
        assertTrue(Screens.shows(screen, screen.getString(StringRes.credit_wallet)));
        // The balance arrives asynchronously, and balanceModel stays null until it does, so the
        // test waits for it before comparing.
        assertTrue(TestSupport.await(() -> screen.balanceModel != null));
        assertEquals(cash(id), screen.balanceModel.getRefundableBalance(), 0.001);
        TestSupport.tap(screen.binding.llCashWallet);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WalletInfoActivity.class.getName(), next.getComponent().getClassName());
        // getBooleanExtra defaults to false here, so the check fails unless the cash tile really
        // passed true.
        assertTrue(next.getBooleanExtra("isCashWallet", false));
    }

    @Test
    public void withdrawFromTheCashWalletTakesTheAmountAndClosesTheWallet() throws Exception {
        // A credit of 60 makes sure the balance covers the 50 withdrawn below.
        credit(60, "Fares");
        double before = cash(id);
        WalletInfoActivity wallet = TestSupport.open(WalletInfoActivity.class, balanceExtras(true));
        TestSupport.tap(wallet, com.jalritor.driver.R.id.btnWithdrawMoney);
        // Withdraw starts WithdrawMoneyActivity for a result; the test opens that screen with the
        // very intent it was asked with.
        Intent asked = shadowOf(wallet).getNextStartedActivityForResult().intent;
        WithdrawMoneyActivity screen = TestSupport.open(WithdrawMoneyActivity.class, asked);
        TestSupport.tap(screen.binding.tvAmount50);
        TestSupport.tap(screen.binding.btnSubmit);
        assertTrue(Screens.shows(screen, screen.getString(StringRes.withdrawn)));
        // The amount 50 comes from the tvAmount50 chip; for example, a before value of 75 must
        // become 25.
        assertEquals(before - 50, cash(id), 0.001);
        TestSupport.tap(TestSupport.dialogWith(screen.getString(StringRes.withdrawn)).findViewById(com.jalritor.driver.R.id.btnOk));
        // The result that the OK button set on the withdraw screen is fed back to the wallet,
        // which must then finish.
        shadowOf(wallet).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void withdrawOfMoreThanTheBalanceOrOfNoNumberShowsItsMessageAndSendsNothing() throws Exception {
        Intent extras = balanceExtras(true);
        double before = cash(id);
        WithdrawMoneyActivity screen = TestSupport.open(WithdrawMoneyActivity.class, extras);
        // Truncating and adding 1 always exceeds a non-negative balance: for example, 75.5 becomes
        // "76".
        screen.binding.etAmount.setText(String.valueOf((long) before + 1));
        TestSupport.tap(screen.binding.btnSubmit);
        assertTrue(Screens.shows(screen, screen.getString(StringRes.validation_insufficient_amount_for_withdraw)));
        // A lone "." cannot be parsed as a number, so this checks the separate "valid amount"
        // message.
        screen.binding.etAmount.setText(".");
        TestSupport.tap(screen.binding.btnSubmit);
        assertTrue(Screens.shows(screen, screen.getString(StringRes.validation_valid_amount)));
        // An unchanged balance shows that neither refused submit reached the server.
        assertEquals(before, cash(id), 0.001);
    }

    @Test
    public void transferToAPickedContactSplitsItsNumberAndPaysThatDriver() throws Exception {
        credit(30, "Fares");
        // Driver "102" is the receiver, whose number the contact below carries.
        double before = cash("102");
        TransferMoneyActivity screen = TestSupport.open(TransferMoneyActivity.class, balanceExtras(true));
        TestSupport.tap(screen.binding.ivPickContact);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Answers the contact picker with a contact URI, as the phone's contacts app would.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(TestSupport.phoneContact("Ben", "+1 555 000 0102")));
        assertEquals("+1", screen.binding.tvCode.getText().toString());
        // "+1 555 000 0102" is split into the dial code "+1" and the remaining digits, with the
        // spaces removed.
        assertEquals("5550000102", screen.binding.etPhone.getText().toString());
        screen.binding.etAmount.setText("12");
        TestSupport.tap(screen.binding.btnSubmit);
        assertTrue(Screens.shows(screen, "+1 5550000102"));
        // The receiver's cash balance gains exactly the 12 sent.
        assertEquals(before + 12, cash("102"), 0.001);
    }

    @Test
    public void transferToAnUnknownPhoneShowsTheServersRefusal() throws Exception {
        credit(30, "Fares");
        TransferMoneyActivity screen = TestSupport.open(TransferMoneyActivity.class, balanceExtras(true));
        // The phone is typed directly rather than picked, so tvCode keeps whatever the screen
        // started with.
        screen.binding.etPhone.setText("5559999999");
        screen.binding.etAmount.setText("5");
        TestSupport.tap(screen.binding.btnSubmit);
        assertTrue(Screens.shows(screen, "No driver has this phone number."));
        // A refused transfer leaves the screen open so the driver can correct it.
        assertFalse(screen.isFinishing());
    }
}
