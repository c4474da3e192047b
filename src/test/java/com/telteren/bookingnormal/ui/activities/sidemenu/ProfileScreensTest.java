/*
 * Drives the side-menu settings, document, emergency contact, profile, bank, password and language
 * screens under Robolectric, then checks both what each screen shows and what the server holds
 * afterwards. Each test starts from signIn, which signs a driver in and keeps its preferences and
 * id. The id then builds the server paths that the assertions read back. Screens open through
 * TestSupport.open and taps go through TestSupport.tap, while the Screens helpers wait for text,
 * dialogs and finished requests because the screens update only after the server answers. Tests
 * that change the shared driver either write values unique to the run or restore the driver in a
 * finally block.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.driver.testing.TestSupport;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.databinding.StringRes;

/** Settings, profile, bank, password and language screens against the stand-in server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    /**
     * The signed-in driver's preferences; tests read back what the screens stored here, such as
     * the address, vehicle type and language.
     */
    private AppPreferences preferences;
    /**
     * The driver's id taken from the "id" preference and placed in every server path below.
     */
    private String id;

    /**
     * Runs before every test, so each test starts signed in with no snackbar from an earlier test
     * still on screen.
     */
    @Before
    public void signIn() throws Exception {
        TestSupport.noSnackbarLeft();
        preferences = TestSupport.signedIn();
        id = preferences.getStringOrEmpty("id");
    }

    /**
     * Fetches the driver's record from port 4002 on every call, so a check made after a save sees
     * the saved value rather than a copy taken before it.
     */
    private JSONObject driver() throws Exception {
        return TestSupport.server("GET", 4002, "driver/" + id, null);
    }

    /**
     * With the default config the bank and password rows show and the language row stays gone; the
     * last test sets multi_language to Y to show that row.
     */
    @Test
    public void settingsShowsTheRowsTheConfigAllowsAndOpensThem() {
        SettingsActivity screen = TestSupport.open(SettingsActivity.class, null);
        assertEquals(View.VISIBLE, screen.binding.tvBankAccount.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.tvChangePassword.getVisibility());
        assertEquals(View.GONE, screen.binding.relLanguage.getVisibility());
        TestSupport.tap(screen.binding.tvBankAccount);
        // getNextStartedActivity removes the intent it returns, so the check after the documents
        // tap sees only the intent from that tap.
        assertEquals(EditBankDetailsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        TestSupport.tap(screen.binding.tvDocuments);
        Intent documents = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewEditDocumentUploadActivity.class.getName(), documents.getComponent().getClassName());
    }

    @Test
    public void documentPickedForARowIsUploadedAndTheListReloads() throws Exception {
        // Granting both permissions up front lets the upload row open its chooser without first
        // asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewEditDocumentUploadActivity screen = TestSupport.open(ViewEditDocumentUploadActivity.class, new Intent().putExtra("isForDriver", true));
        assertTrue(Screens.shows(screen, "Driving licence"));
        RecyclerView list = screen.binding.rvDocuments;
        // Row 0 is taken as the driving licence row checked just above; its upload button opens a
        // dialog whose list includes the pdf choice.
        TestSupport.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.jalritor.driver.R.id.tvUpload));
        Screens.choose(screen.getString(StringRes.pdf));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A real file starting with a PDF header is written so the upload has bytes to send; its
        // path goes back in the SELECTED_DOCS extra.
        File pdf = File.createTempFile("licence", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(pdf.getAbsolutePath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        // The go button is on only once a picked document has been taken in, so this proves the
        // result reached the screen.
        assertTrue(screen.binding.btnGo.isEnabled());
        TestSupport.tap(screen.binding.btnGo);
        assertTrue(Screens.shows(screen, screen.getString(StringRes.register_document_upload_message)));
        // The check reads the server directly: the first document listed for this driver on port
        // 4001 must now carry document_status 3.
        assertEquals(3, TestSupport.server("GET", 4001, "document/driver?driver_id=" + id, null)
                .getJSONArray("documents").getJSONObject(0).getInt("document_status"));
    }

    @Test
    public void emergencyContactIsAddedThenDeletedAfterConfirming() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        EmergencyContactActivity screen = TestSupport.open(EmergencyContactActivity.class, null);
        // Waits for the contact list to finish loading, so the contact added next lands after the
        // existing ones.
        Screens.settled();
        // Gives a number unique to the run, so a contact left from an earlier run cannot pass the
        // checks. For example, if nanoTime ends in 123456, the number is 5550000000 + 123456 =
        // 5550123456.
        String phone = String.valueOf(5550000000L + System.nanoTime() % 1000000);
        TestSupport.tap(screen, com.jalritor.driver.R.id.btnAddContacts);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(TestSupport.phoneContact("Mum", "+1 " + phone)));
        // The number was given as "+1 " with a space, yet the screen must show "+1" directly
        // followed by the digits.
        assertTrue(Screens.shows(screen, "+1" + phone));
        // The new contact is taken to be the last one in the screen's list, so its row index is
        // the list size minus one.
        int index = screen.contacts.size() - 1;
        RecyclerView list = screen.findViewById(com.jalritor.driver.R.id.rvContacts);
        // RecyclerView lays out rows later, so the test waits for the holder to exist before it
        // taps the delete icon.
        assertTrue(TestSupport.await(() -> list.findViewHolderForAdapterPosition(index) != null));
        TestSupport.tap(list.findViewHolderForAdapterPosition(index).itemView.findViewById(com.jalritor.driver.R.id.ivDelete));
        // Deleting asks first, and only the positive button removes the row and the server's
        // entry.
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestSupport.await(() -> !TestSupport.has(screen.getWindow().getDecorView(), "+1" + phone)));
        // The server keeps the contacts under the passenger path on port 4003; the number must be
        // gone from that reply.
        assertFalse(TestSupport.server("GET", 4003, "passenger/emergency_contact/" + id, null).toString().contains(phone));
    }

    @Test
    public void myProfileShowsTheDriverAndVehicleTheServerHolds() throws Exception {
        // Read before the screen opens, so the expected name and plate come from the server's data
        // rather than from the test.
        JSONObject driver = driver();
        MyProfileActivity screen = TestSupport.open(MyProfileActivity.class, null);
        assertTrue(Screens.shows(screen, driver.getJSONObject("user").getString("first_name")));
        assertTrue(Screens.shows(screen, driver.getJSONObject("vehicle_data").getString("number_plate")));
        // Opening the profile also copies the vehicle type id into preferences, where it must
        // match the server's value.
        assertEquals(driver.getJSONObject("vehicle_data").getString("vehicle_type_id"), preferences.getStringOrEmpty("vehicle_type_id"));
    }

    @Test
    public void editProfileSavesTheAddressAndReturnsOk() throws Exception {
        TestSupport.open(MyProfileActivity.class, null); // stores the profile the edit screen starts from
        // Waits for the profile load to finish before the edit screen reads what it stored.
        Screens.settled();
        EditProfileActivity screen = TestSupport.open(EditProfileActivity.class, null);
        assertEquals(driver().getJSONObject("user").getString("first_name"), screen.binding.firstNameInput.getText().toString());
        // An address unique to the run, so the checks below cannot pass on a value left from an
        // earlier run.
        String address = "12 Harbour Road " + System.nanoTime();
        screen.binding.addressInput.setText(address);
        TestSupport.tap(screen.binding.saveButton);
        assertTrue(Screens.shows(screen, screen.getString(StringRes.profile_updated)));
        // The save must reach both the server record and the driver_address preference.
        assertEquals(address, driver().getJSONObject("user").getString("address"));
        assertEquals(address, preferences.getStringOrEmpty("driver_address"));
        // Leaving after a save must report RESULT_OK to whatever started the screen.
        screen.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void editBankDetailsSavesAndTheServerReturnsThem() throws Exception {
        EditBankDetailsActivity screen = TestSupport.open(EditBankDetailsActivity.class, null);
        // Waits for the screen's own load of the bank details to finish before the fields are
        // typed over.
        Screens.settled();
        screen.binding.accountNameInput.setText("Asha Driver");
        // Eight digits pass the screen's account number check, while the three digits in the next
        // test fail it.
        screen.binding.accountNumberInput.setText("12345678");
        screen.binding.bankNameInput.setText("First Bank");
        TestSupport.tap(screen.binding.submitButton);
        assertTrue(Screens.shows(screen, screen.getString(StringRes.bank_details_updated)));
        JSONObject saved = TestSupport.server("GET", 4002, "driver/bank_details?driver_id=" + id, null);
        assertEquals("12345678", saved.getString("account_number"));
        assertEquals("First Bank", saved.getString("bank_name"));

        // A second instance loads the saved name back from the server; the test waits because that
        // load arrives later.
        EditBankDetailsActivity again = TestSupport.open(EditBankDetailsActivity.class, null);
        assertTrue(TestSupport.await(() -> "Asha Driver".equals(again.binding.accountNameInput.getText().toString())));
    }

    @Test
    public void bankDetailsWithAShortAccountNumberAreNotSent() throws Exception {
        EditBankDetailsActivity screen = TestSupport.open(EditBankDetailsActivity.class, null);
        Screens.settled();
        screen.binding.accountNameInput.setText("Asha Driver");
        screen.binding.accountNumberInput.setText("123");
        screen.binding.bankNameInput.setText("Short Bank");
        TestSupport.tap(screen.binding.submitButton);
        // The refusal shows as an error on the account number layout, not as a message.
        assertEquals(screen.getString(StringRes.validation_invalid_account_number), String.valueOf(screen.binding.accountNumberLayout.getError()));
        // Waits in case a request was sent anyway, so the server check below cannot run ahead of
        // it.
        Screens.settled();
        // optString gives "" for a driver with no bank name yet, so the check also holds when
        // nothing was ever saved.
        assertFalse("Short Bank".equals(TestSupport.server("GET", 4002, "driver/bank_details?driver_id=" + id, null).optString("bank_name")));
    }

    @Test
    public void changePasswordAsksToLogInAgainAndLogsOut() throws Exception {
        ChangePasswordActivity screen = TestSupport.open(ChangePasswordActivity.class, null);
        // The finally block runs even when an assertion fails, so later tests always find the old
        // password and the driver online.
        try {
            screen.binding.etOldPassword.setText("Drive@123");
            screen.binding.etNewPassword.setText("Road@4567");
            screen.binding.etConfirmPassword.setText("Road@4567");
            TestSupport.tap(screen.binding.btnGo);
            // A successful change first shows an alert asking the driver to log in again; its
            // positive button ends the screen.
            assertTrue(Screens.alertShows(screen.getString(StringRes.change_password_message)));
            Screens.press(DialogInterface.BUTTON_POSITIVE);
            assertTrue(TestSupport.await(screen::isFinishing));
            assertEquals(ApiRequest.loginActivity.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // A new AppPreferences is used so the check sees the stored state after logout, where
            // the id key must be gone.
            assertFalse(new AppPreferences(screen).hasKey("id"));
            // Logging out must also set the driver offline on the server.
            assertEquals("OFF", driver().getJSONObject("user").getString("online_status"));
        } finally { // the driver as the other tests find it: its password, and online as the server's data starts
            // Sets the password back directly on port 4000, with the new password given as the old
            // one.
            TestSupport.server("POST", 4000, "user/changepassword", new JSONObject().put("user_id", id)
                    .put("old_password", "Road@4567").put("new_password", "Drive@123"));
            TestSupport.server("PUT", 4002, "driver/change_status/" + id, new JSONObject().put("online_status", "ON"));
        }
    }

    @Test
    public void changePasswordRefusesAMismatchAndShowsTheServersRefusal() throws Exception {
        ChangePasswordActivity screen = TestSupport.open(ChangePasswordActivity.class, null);
        screen.binding.etOldPassword.setText("Wrong@123");
        screen.binding.etNewPassword.setText("Road@4567");
        // The confirmation differs from the new password in its last character, so the screen must
        // stop before sending anything.
        screen.binding.etConfirmPassword.setText("Road@4568");
        TestSupport.tap(screen.binding.btnGo);
        assertEquals(screen.getString(StringRes.validation_con_password_not_match), String.valueOf(screen.binding.tilConfirmPassword.getError()));
        // Once the two match, the request goes out, and the server's refusal of the wrong old
        // password is shown as it arrives.
        screen.binding.etConfirmPassword.setText("Road@4567");
        TestSupport.tap(screen.binding.btnGo);
        assertTrue(Screens.shows(screen, "The old password is wrong."));
    }

    @Test
    public void languageChosenBeforeLoginIsStoredAndLoginOpens() {
        ChangeLanguageActivity screen = TestSupport.open(ChangeLanguageActivity.class, null);
        // Finds the row by its label and taps it, or taps the nearest parent that has a click
        // listener.
        Screens.click(screen, "Français");
        TestSupport.tap(screen.binding.btnContinue);
        // Choosing French stores language id "3" and keyword "fr"; opened without a caller waiting
        // for a result, continuing starts the login screen.
        assertEquals("3", preferences.getStringOrEmpty("language_id"));
        assertEquals("fr", preferences.getStringOrEmpty("language_keyword"));
        assertEquals(ApiRequest.loginActivity.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageChosenFromSettingsIsSavedOnTheServer() throws Exception {
        preferences.setConfigString("multi_language", "Y"); // an operator with several languages, as the splash stores its config
        SettingsActivity settings = TestSupport.open(SettingsActivity.class, null);
        TestSupport.tap(settings.binding.relLanguage);
        // Settings starts the language screen for a result; the same intent opens it here, so it
        // sees the extras that settings passed.
        Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
        ChangeLanguageActivity screen = TestSupport.open(ChangeLanguageActivity.class, started);
        Screens.click(screen, "Español");
        TestSupport.tap(screen.binding.btnContinue);
        // Started for a result, the language screen returns RESULT_OK instead of opening login.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric does not pass results between activities, so the result is handed to
        // settings by hand; settings then saves the choice.
        shadowOf(settings).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // Settings handles the result and stores language id "2" later, so the test waits for it.
        assertTrue(TestSupport.await(() -> "2".equals(preferences.getStringOrEmpty("language_id"))));
        // The server keeps the chosen keyword "es" on the driver's user record.
        assertEquals("es", driver().getJSONObject("user").getString("language"));
    }
}
