/*
 * Drives the driver app's splash, phone, password, OTP, forgot-password and set-password screens
 * under Robolectric, against a local server reached through TestSupport.server on ports 4000, 4001
 * and 4002. Each test opens a screen with an intent, fills its bindings and taps, then checks
 * which activity was started next, which message was shown, and what AppPreferences or the server
 * now holds. config() runs first in most tests so the preferences carry the server's company
 * config before any screen reads it. Config changes made through operatorSets are recorded and
 * reverted after each test, and RegistrationScreensTest reuses several of the static helpers here.
 */
package com.jalritor.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalritor.driver.testing.TestSupport.dialogWith;
import static com.jalritor.driver.testing.TestSupport.find;
import static com.jalritor.driver.testing.TestSupport.has;
import static com.jalritor.driver.testing.TestSupport.open;
import static com.jalritor.driver.testing.TestSupport.shows;
import static com.jalritor.driver.testing.TestSupport.started;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalritor.driver.R;
import com.jalritor.driver.testing.TestSupport;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.ChangeLanguageActivity;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONObject;
import app.country.model.Country;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Random;
import java.util.function.Predicate;

/** Splash, welcome, login, OTP and password screens against the stand-in server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    /** What undoes each change the test made to the stand-in's company config, latest first. */
    private final Deque<JSONObject> configUndo = new ArrayDeque<>();

    /**
     * Runs before every test so a message left showing by an earlier test can't satisfy or block a
     * later shows() check.
     */
    @Before
    public void noSnackbarLeft() {
        TestSupport.noSnackbarLeft();
    }

    /** The config as the other tests find it (they share the server). */
    @After
    public void undoConfigChanges() throws Exception {
        // Pops in last-in-first-out order. If a test changed a field twice, the second change's
        // previous value is restored first and the first change's previous value last, so the
        // field ends as it was before the test.
        while (!configUndo.isEmpty()) {
            // Each popped object is the "was" part of an earlier reply, holding the values the
            // matching change replaced. Posting it back goes through the same config endpoint the
            // change used.
            TestSupport.server("POST", 4001, "_sim/config", configUndo.pop());
        }
    }

    // ---- shared steps

    /** The operator changes the company config on the stand-in: { section: { field: value } }. */
    private void operatorSets(JSONObject changes) throws Exception {
        // Only the "was" part of the reply is kept. It is pushed before the test goes on, so
        // undoConfigChanges can revert this change even if a later assertion fails.
        configUndo.push(TestSupport.server("POST", 4001, "_sim/config", changes).getJSONObject("was"));
    }

    /** Waits until the dialog showing wanted appears, then closes it as the driver's OK would. */
    static void dismiss(String wanted) {
        // Fails the test if no dialog with that text appears within TestSupport.await's wait,
        // instead of dismissing some other dialog.
        assertTrue(TestSupport.await(() -> dialogWith(wanted) != null));
        // Looked up again because the lambda above only tested for presence and did not hand back
        // the dialog.
        Dialog d = dialogWith(wanted);
        // For an appcompat AlertDialog the positive button is clicked, so the app's own OK handler
        // runs. In the splash test that handler is what starts the market intent.
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            // Any other dialog type is simply dismissed, so only its dismiss listeners run.
            d.dismiss();
        }
        // The result is not asserted: this only gives the dialog time to close before the caller
        // checks what was started.
        TestSupport.await(() -> !d.isShowing());
    }

    /**
     * Gives each OTP box one character, in the order the boxes appear in the layout tree. For
     * "4821" and four boxes the first box gets "4" and the last gets "1".
     */
    static void typeOtpBoxes(ViewGroup root, String otp) {
        // A one-element array serves as a counter that the recursive calls share and advance,
        // since a plain int would be copied into each call.
        int[] n = {0};
        fill(root, otp, n);
    }

    /**
     * Walks the tree depth first. Once the counter reaches the OTP's length, further EditTexts are
     * left as they are.
     */
    private static void fill(View v, String otp, int[] n) {
        // The post-increment uses the current index and then moves on to the next character, so
        // two boxes never get the same digit.
        if (v instanceof EditText && n[0] < otp.length()) {
            ((EditText) v).setText(String.valueOf(otp.charAt(n[0]++)));
        } else if (v instanceof ViewGroup) {
            // An EditText is not a ViewGroup, so recursion only goes into containers, in child
            // order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                fill(((ViewGroup) v).getChildAt(i), otp, n);
            }
        }
    }

    /** The driver picks a country in the phone screen's picker. */
    static void pickCountry(LoginWithPhoneActivity screen, String iso) {
        // Opens the country picker. Its view only exists once the picker's dialog or fragment has
        // been shown.
        screen.binding.llCodePicker.performClick();
        assertTrue(TestSupport.await(() -> screen.countryPicker.getView() != null));
        // Takes the first ListView found inside the picker's view.
        ListView list = find(screen.countryPicker.getView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            // Matches on the Country's ISO code, for example "US". If no row matches, nothing is
            // clicked and the later dial-code assertion is what fails.
            if (iso.equals(((Country) list.getItemAtPosition(i)).getCode())) {
                // Passes a null row view. The picker's item listener is expected to work from the
                // position alone.
                list.performItemClick(null, i, i);
                break;
            }
        }
        // Waits until the picker has closed, or was never shown as a dialog, before the caller
        // reads the dial code. The result is not asserted.
        TestSupport.await(() -> screen.countryPicker.getDialog() == null || !screen.countryPicker.getDialog().isShowing());
    }

    static String otpFor(String phone) throws Exception {
        // %2B is the URL-encoded "+", so this asks the server for the last code it sent to +1 and
        // that phone.
        return TestSupport.server("GET", 4000, "_sim/otp?dial_code=%2B1&phone_no=" + phone, null).getString("otp");
    }

    static AppPreferences config() throws Exception {
        // Built on the Robolectric application, so it shares storage with the preferences the
        // screens create in the same test.
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // Fetches the driver company config from port 4001 and converts it with Gson into the
        // app's own ConfigAPIModel. Saving it lets the screens read the same settings the server
        // uses. The preferences are returned so tests can assert on login state.
        preferences.saveConfig(new Gson().fromJson(TestSupport.server("GET", 4001, "company/config_driver/0", null).toString(),
                com.telteren.core.ui.models.ConfigAPIModel.class));
        return preferences;
    }

    /** A new driver signed up on the platform (password optional); returns its phone. */
    static String newDriver(String password) throws Exception {
        // Always ten digits: the random part is 10000000 to 99999998, eight digits, after "55".
        // For nextInt returning 0 the phone is "5510000000".
        String phone = "55" + (10000000 + new Random().nextInt(89999999));
        JSONObject body = new JSONObject().put("first_name", "Nia").put("dial_code", "+1").put("phone_no", phone);
        // With no password the driver is created without one. The login screen then takes it to
        // OTP verification and a set-password step.
        if (password != null) {
            body.put("password", password);
        }
        // Port 4002 creates drivers. The reply is not needed, only the phone used to log in.
        TestSupport.server("POST", 4002, "driver", body);
        return phone;
    }

    /** The extras the phone screen passes on for +1 phone. */
    static Intent phoneScreen(String phone) {
        // A flagResourceID of 0 means the screen gets no flag drawable.
        return new Intent().putExtra("dial_code", "+1").putExtra("mobile_number", phone).putExtra("flagResourceID", 0);
    }

    // The splash's other branches; the logged-out route is LaunchTest's.

    @Test
    public void splashAsksForAForcedUpdateOpensTheLanguageScreenAndResumesAPendingTrip() throws Exception {
        // A required version of "999" with force update "Y" should make the splash ask for an
        // update.
        operatorSets(new JSONObject().put("app_version", new JSONObject().put("android_version", "999").put("android_force_update", "Y")));
        SplashActivity splash = open(SplashActivity.class, null);
        String update = splash.getString(R.string.update_app_message);
        assertTrue(shows(splash, update));
        // The Play Store URI the dialog's OK is expected to open for this package.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + splash.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.app";
        store.activityInfo.name = "store.app.Details";
        // Registers an activity for the market intent with the shadow package manager, so the
        // intent resolves under Robolectric.
        shadowOf(splash.getPackageManager()).addResolveInfoForIntent(market, store);
        dismiss(update);
        // Matches on the intent's data string, whatever its action or component.
        assertNotNull(started(i -> ("market://details?id=" + splash.getPackageName()).equals(i.getDataString())));

        // Only the force flag changes here, so android_version stays "999" from the first change.
        // The splash should go on to the language screen without the update dialog.
        operatorSets(new JSONObject().put("app_version", new JSONObject().put("android_force_update", "N"))
                .put("signup_config", new JSONObject().put("multi_language", "Y")));
        open(SplashActivity.class, null);
        assertNotNull(started(ChangeLanguageActivity.class));

        // Signs in through TestSupport, then marks a pending booking with trip screen 5. With
        // these the splash is expected to resume at DropOffActivity.
        AppPreferences preferences = TestSupport.signedIn();
        preferences.setBookingRequest(true);
        preferences.setTripScreen(5);
        open(SplashActivity.class, null);
        assertNotNull(started(DropOffActivity.class));
    }

    @Test
    public void phoneThenPasswordLogsInAndStoresTheLogin() throws Exception {
        AppPreferences preferences = config();
        LoginActivity login = open(LoginActivity.class, null);
        // Picks US so the dial code is +1, which the server's accounts use.
        pickCountry(login, "US");
        assertEquals("+1", login.binding.tvDialCode.getText().toString());
        login.binding.etPhone.setText("5550000101");
        login.binding.btnGo.performClick();
        // The phone screen passes the number on to the password screen as the mobile_number extra.
        Intent next = started(LoginPhoneWithPasswordActivity.class);
        assertNotNull(next);
        assertEquals("5550000101", next.getStringExtra("mobile_number"));

        LoginPhoneWithPasswordActivity password = open(LoginPhoneWithPasswordActivity.class, next);
        // The server already holds 5550000101 with this password. Its id is expected to be 101 and
        // it comes with a token.
        password.binding.etPassword.setText("Drive@123");
        password.binding.btnGo.performClick();
        assertNotNull(started(MainActivity.class));
        assertTrue(preferences.isLoggedIn());
        assertEquals("101", preferences.getStringOrEmpty("id"));
        assertFalse(preferences.getStringOrEmpty("token").isEmpty());
    }

    @Test
    public void phoneScreenRefusesAShortOrUnknownNumber() throws Exception {
        config();
        LoginActivity login = open(LoginActivity.class, null);
        // Seven digits fail the app's own phone validation, shown from a string resource.
        login.binding.etPhone.setText("5550001");
        login.binding.btnGo.performClick();
        assertTrue(shows(login, login.getString(R.string.validation_invalid_phone)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the message goes, so the next one isn't queued behind it
        login.binding.etPhone.setText("5559999999");
        login.binding.btnGo.performClick();
        // Matched as literal text rather than a resource, for a well-formed number the server does
        // not know.
        assertTrue(shows(login, "This phone number is not registered."));
        assertNull(started(LoginPhoneWithPasswordActivity.class));
    }

    @Test
    public void passwordScreenShowsTheServersMessageForAWrongPasswordAndAsksForAnEmptyOne() throws Exception {
        AppPreferences preferences = config();
        LoginPhoneWithPasswordActivity password = open(LoginPhoneWithPasswordActivity.class, phoneScreen("5550000101"));
        password.binding.btnGo.performClick();
        // String.valueOf turns a missing error into "null" instead of throwing, so the comparison
        // simply fails.
        assertEquals(password.getString(R.string.validation_password), String.valueOf(password.binding.tilPassword.getError()));
        password.binding.etPassword.setText("wrong-one");
        password.binding.btnGo.performClick();
        // The literal text sent back for the wrong password is shown as is.
        assertTrue(shows(password, "Invalid phone number or password."));
        assertFalse(preferences.isLoggedIn());
    }

    /** A driver who verified the phone, then signed up on the platform with that password; returns its phone. */
    static String verifiedDriver(String password) throws Exception {
        // The "57" prefix keeps these phones apart from newDriver's "55" and newPhone's "58".
        String phone = "57" + (10000000 + new Random().nextInt(89999999));
        JSONObject number = new JSONObject().put("dial_code", "+1").put("phone_no", phone);
        // Sending and verifying the OTP marks the phone verified before the driver exists on port
        // 4002.
        TestSupport.server("POST", 4000, "user/sendotp", number);
        // The body is copied through its string form, so "otp" is added only to the copy and never
        // reaches the sign-up body built from number below.
        TestSupport.server("POST", 4000, "user/veryfyotp", new JSONObject(number.toString()).put("otp", otpFor(phone)));
        // The same number object now also carries the name and password for the sign-up call.
        TestSupport.server("POST", 4002, "driver", number.put("first_name", "Kim").put("password", password));
        return phone;
    }

    @Test
    public void passwordLoginOfAVerifiedDriverWithSetupPendingOpensTheBankStepWithoutLoggingIn() throws Exception {
        AppPreferences preferences = config();
        String phone = verifiedDriver("Secret@12");
        LoginPhoneWithPasswordActivity password = open(LoginPhoneWithPasswordActivity.class, phoneScreen(phone));
        password.binding.etPassword.setText("Secret@12");
        password.binding.btnGo.performClick();
        // A verified driver whose setup is unfinished is sent to the bank step with its profile
        // status, not to MainActivity.
        Intent next = started(RegistrationBankDetailsActivity.class);
        assertNotNull(next);
        assertTrue(next.hasExtra("profileStatus"));
        // The token is stored even though the login is not marked complete, so the remaining setup
        // steps can call the server.
        assertFalse(preferences.getStringOrEmpty("token").isEmpty());
        assertFalse(preferences.isLoggedIn());
    }

    @Test
    public void unverifiedPhoneLogsInByOtpAndGoesToThePendingBankStep() throws Exception {
        AppPreferences preferences = config();
        // Created with a password but never verified, so the password screen detours through OTP
        // login.
        String phone = newDriver("Secret@12");
        LoginPhoneWithPasswordActivity password = open(LoginPhoneWithPasswordActivity.class, phoneScreen(phone));
        password.binding.etPassword.setText("Secret@12");
        password.binding.btnGo.performClick();
        Intent next = started(LoginOtpVerificationActivity.class);
        assertNotNull(next);
        // The server's attempt limit arrives in the max_attempt extra, expected to be 3 here.
        assertEquals(3, next.getIntExtra("max_attempt", 0));

        LoginOtpVerificationActivity otp = open(LoginOtpVerificationActivity.class, next);
        // Reads the code the server actually sent for this phone and types one digit per box.
        typeOtpBoxes((ViewGroup) otp.binding.otpLayout.getRoot(), otpFor(phone));
        otp.binding.btnVerify.performClick();
        assertNotNull(started(RegistrationBankDetailsActivity.class));
        assertFalse(preferences.getStringOrEmpty("token").isEmpty());
        assertFalse(preferences.isLoggedIn());
    }

    @Test
    public void otpResendIsOfferedAfterTheCountdownOnlyUpToTheLimit() throws Exception {
        config();
        String phone = newDriver("Secret@12");
        LoginOtpVerificationActivity otp = open(LoginOtpVerificationActivity.class,
                phoneScreen(phone).putExtra("resend_timeout", 2).putExtra("max_attempt", 1));
        assertNotEquals(View.VISIBLE, otp.binding.resendOtpView.getVisibility());
        // Three seconds is longer than the two-second timeout, so the countdown is over and resend
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, otp.binding.resendOtpView.getVisibility());
        otp.binding.resendOtpView.performClick();
        assertTrue(shows(otp, otp.getString(R.string.otp_sent)));
        // The resend reached the server, which now has an OTP for the phone.
        assertNotNull(otpFor(phone));
        // After the countdown following the single resend, the limit is reached, so both the timer
        // and the resend option are gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, otp.binding.layoutTimer.getVisibility());
        assertEquals(View.GONE, otp.binding.resendOtpView.getVisibility());
        otp.binding.btnVerify.performClick();
        // No code was typed, so verifying fails on the app's own empty-OTP check.
        assertTrue(shows(otp, otp.getString(R.string.error_please_enter_otp)));
    }

    @Test
    public void driverWithoutPasswordVerifiesTheOtpAndSetsOne() throws Exception {
        config();
        // A driver without a password goes from the phone screen straight to OTP verification for
        // setting a new one.
        String phone = newDriver(null);
        LoginActivity login = open(LoginActivity.class, null);
        pickCountry(login, "US");
        login.binding.etPhone.setText(phone);
        login.binding.btnGo.performClick();
        Intent next = started(OtpVerificationActivity.class);
        assertNotNull(next);
        assertTrue(next.getBooleanExtra("isForSetNewPassword", false));

        OtpVerificationActivity otp = open(OtpVerificationActivity.class, next);
        typeOtpBoxes((ViewGroup) otp.binding.otpLayout.getRoot(), otpFor(phone));
        otp.binding.verifyButton.performClick();
        next = started(SetNewPasswordActivity.class);
        assertNotNull(next);

        SetNewPasswordActivity set = open(SetNewPasswordActivity.class, next);
        set.binding.etNewPassword.setText("Fresh@123");
        set.binding.etConfirmPassword.setText("Fresh@123");
        set.binding.btnGo.performClick();
        assertNotNull(started(LoginActivity.class));
        // Logs in directly on port 4000 with the new password. A token_detail in the reply shows
        // the server stored it.
        assertTrue(TestSupport.server("POST", 4000, "user/login", new JSONObject().put("dial_code", "+1")
                .put("phone_no", phone).put("password", "Fresh@123")).has("token_detail"));
    }

    @Test
    public void newPasswordMustBeValidAndConfirmed() throws Exception {
        config();
        SetNewPasswordActivity set = open(SetNewPasswordActivity.class,
                new Intent().putExtra("dialCode", "+1").putExtra("phoneNumber", "5550000102"));
        // "abc" fails the password pattern check before the confirmation is looked at.
        set.binding.etNewPassword.setText("abc");
        set.binding.btnGo.performClick();
        assertEquals(set.getString(R.string.validation_invalid_password_reg_ex), String.valueOf(set.binding.tilNewPassword.getError()));
        set.binding.etNewPassword.setText("Fresh@123");
        // A valid password whose confirmation differs by one character sets the error on the
        // confirm field.
        set.binding.etConfirmPassword.setText("Fresh@124");
        set.binding.btnGo.performClick();
        assertEquals(set.getString(R.string.validation_con_password_not_match), String.valueOf(set.binding.tilConfirmPassword.getError()));
    }

    @Test
    public void wrongOtpShowsTheServersMessageAndResendSendsANewOne() throws Exception {
        config();
        String phone = newDriver(null);
        OtpVerificationActivity otp = open(OtpVerificationActivity.class,
                new Intent().putExtra("dial_code", "+1").putExtra("mobile_number", phone).putExtra("isForSetNewPassword", true));
        // Idles 51 seconds so the first countdown is over and the action view offers a resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        TestSupport.tap(otp.binding.otpActionView);
        assertTrue(shows(otp, otp.getString(R.string.otp_sent)));
        assertEquals(View.VISIBLE, otp.binding.layoutTimer.getVisibility()); // the countdown again, no resend at once
        assertEquals(View.GONE, otp.binding.layoutResend.getVisibility());
        String sent = otpFor(phone);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the "sent" message goes
        // Types a code that surely differs from the one sent: "2222" if "1111" was sent, otherwise
        // "1111".
        typeOtpBoxes((ViewGroup) otp.binding.otpLayout.getRoot(), sent.equals("1111") ? "2222" : "1111");
        otp.binding.verifyButton.performClick();
        assertTrue(shows(otp, "Invalid OTP."));
        // A rejected OTP must not move on to setting a password.
        assertNull(started(SetNewPasswordActivity.class));
    }

    @Test
    public void forgotPasswordSendsAnOtpAndOpensTheVerification() throws Exception {
        config();
        LoginPhoneWithPasswordActivity password = open(LoginPhoneWithPasswordActivity.class, phoneScreen("5550000101"));
        password.binding.tvForgotPassword.performClick();
        // Opens the forgot-password screen with the intent the password screen started, so it gets
        // the phone extras.
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, started(ForgotPasswordActivity.class));
        // Submits the phone carried over from the password screen unchanged, which the server
        // knows.
        forgot.binding.btnGo.performClick();
        Intent next = started(OtpVerificationActivity.class);
        assertNotNull(next);
        assertTrue(next.getBooleanExtra("isForSetNewPassword", false));
        // The server recorded a code for that phone, so an OTP was really sent.
        assertNotNull(otpFor("5550000101"));

        // Seven digits are rejected by the app's phone validation before any server call.
        forgot.binding.etPhone.setText("1234567");
        forgot.binding.btnGo.performClick();
        assertTrue(shows(forgot, forgot.getString(R.string.validation_invalid_phone)));
    }
}
