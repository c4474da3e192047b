/*
 * Walks the driver sign-up after login under Robolectric: basic details or sign-up form, bank
 * details, extra fields, documents, plan choice, vehicle, vehicle extra fields and vehicle
 * documents. Most tests create a fresh driver on port 4002 and open the step with its id. They
 * fill the form, tap through dialogs with choose, feed photo and document results back with
 * receiveResult, and confirm with dismiss. Each test then checks the next activity started and the
 * driver record read back from the server's _sim/state. RecyclerView forms are driven through row,
 * which waits for layout first. Config and dismiss come from LoginScreensTest.
 */
package com.jalritor.driver.ui.activity;

import static com.jalritor.driver.ui.activity.LoginScreensTest.config;
import static com.jalritor.driver.ui.activity.LoginScreensTest.dismiss;
import static com.jalritor.driver.testing.TestSupport.open;
import static com.jalritor.driver.testing.TestSupport.shows;
import static com.jalritor.driver.testing.TestSupport.started;
import static com.jalritor.driver.testing.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.driver.R;
import com.jalritor.driver.testing.TestSupport;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/** The sign-up steps after login (bank, extra fields, documents, plan, vehicle) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationScreensTest {

    /** A new driver signed up on the platform with nothing else set; returns its id. */
    private static String newDriverId() throws Exception {
        // "56" plus an eight-digit number gives a ten-digit phone, apart from the other helpers'
        // prefixes.
        String phone = "56" + (10000000 + new Random().nextInt(89999999));
        // Returns the id from the reply's "user" object. Tests pass it to the screens as the
        // userId or driverID extra.
        return TestSupport.server("POST", 4002, "driver", new JSONObject().put("first_name", "Ola").put("dial_code", "+1")
                .put("phone_no", phone).put("password", "Secret@12")).getJSONObject("user").getString("id");
    }

    private static JSONObject driver(String id) throws Exception {
        // Reads the server's whole state from port 4000 and scans its users array for the id.
        JSONArray users = TestSupport.server("GET", 4000, "_sim/state", null).getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (id.equals(users.getJSONObject(i).getString("id"))) {
                return users.getJSONObject(i);
            }
        }
        // Returns null for an unknown id, so a caller reading fields from the result fails with an
        // exception.
        return null;
    }

    /** The row at position once the list has laid out its latest data (a frame passes). */
    private static View row(RecyclerView list, int position) {
        // Lets a frame's worth of main-looper time pass so queued adapter changes can be applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Waits until the row exists and no adapter update is pending. The position is a child
        // index, so it is the adapter position only while the list starts at its top.
        assertTrue(TestSupport.await(() -> list.getChildCount() > position && !list.hasPendingAdapterUpdates()));
        // Returns the laid-out child view, not a view holder.
        return list.getChildAt(position);
    }

    /**
     * Unlike typeOtpBoxes, the same text goes into every EditText in the row, which suits rows
     * with a single input.
     */
    private static void type(View row, String text) {
        if (row instanceof EditText) {
            ((EditText) row).setText(text);
        } else if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                type(((ViewGroup) row).getChildAt(i), text);
            }
        }
    }

    /** Picks the item at position from the latest single-choice dialog, as the driver's tap would. */
    private static void choose(int position) {
        // Takes the most recent dialog, which must be an appcompat AlertDialog or the cast fails.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView items = ((androidx.appcompat.app.AlertDialog) d).getListView();
        // Waits for the item rows to exist, since performItemClick below passes a child view.
        TestSupport.await(() -> items.getChildCount() > position);
        items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
        // Runs the choice's callbacks on the main looper before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File file(String name) throws Exception {
        // Written into the app's cache directory. A second call with the same name overwrites the
        // earlier file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank 40 by 40 PNG is enough for the upload path to read a real image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The driver taps a document row's upload, picks "PDF" and a file there: the file picker answers the screen. */
    private static void pickDocument(Activity screen, View row, File f) {
        tap(row.findViewById(R.id.tvUpload));
        // Index 2 of the chooser is the PDF choice, which starts the document picker for a result.
        choose(2);
        // Answers the activity the screen started for a result with RESULT_OK and the file path in
        // SELECTED_DOCS, as the picker would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(Collections.singletonList(f.getAbsolutePath()))));
    }

    /** The driver allows the phone state, camera and storage when asked (the permission library then asks nothing). */
    @Before
    public void allowed() {
        TestSupport.noSnackbarLeft();
        // Granting these before each test lets the permission library go on without showing a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The driver taps the photo, picks the gallery and a picture there. */
    private static void photo(Activity form, View photo) throws Exception {
        scrollAndTap(photo);
        // Index 1 of the photo chooser is the gallery, which starts an ACTION_PICK intent.
        choose(1);
        Intent gallery = started(i -> Intent.ACTION_PICK.equals(i.getAction()));
        // Returns a file Uri for a freshly written PNG to the form, then idles so the form handles
        // it.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("me.png"))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app opened next, as it opened it. */
    private static <T extends Activity> T opened(Class<T> screen) {
        Intent intent = started(screen);
        // The assertion message names the missing screen.
        assertNotNull(screen.getSimpleName() + " not opened", intent);
        return open(screen, intent);
    }

    /** The driver scrolls the form until the view is in sight, then taps it. */
    private static void scrollAndTap(View v) {
        // Passing true asks for an immediate scroll without animation, so the view is in place
        // before the tap.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        tap(v);
    }

    private static String newPhone() {
        // "58" prefix, ten digits, used for phones typed into the sign-up forms.
        return "58" + (10000000 + new Random().nextInt(89999999));
    }

    @Test
    public void createAccountOnLoginRegistersTheDriverAndOpensTheBankStep() throws Exception {
        config();
        LoginActivity login = open(LoginActivity.class, null);
        tap(login.binding.tvCreateAccount);
        RegistrationBasicDetailsActivity form = opened(RegistrationBasicDetailsActivity.class);
        String phone = newPhone();
        form.binding.etFirstName.setText("Ada");
        form.binding.etLastName.setText("Basic");
        form.binding.etEmail.setText("ada@example.com");
        form.binding.etPhone.setText(phone);
        form.binding.etAddress.setText("5 Depot Road");
        form.binding.etNewPassword.setText("Ada@2025x");
        form.binding.etConfirmPassword.setText("Ada@2025x");
        // The operational area is picked from a dialog, and its first entry is taken.
        scrollAndTap(form.binding.etOperationalArea);
        choose(0);
        photo(form, form.binding.flUserImage);
        scrollAndTap(form.binding.btnNext);
        // The register message's OK is what starts the bank step.
        dismiss(form.getString(R.string.register_msg));
        Intent bank = started(RegistrationBankDetailsActivity.class);
        assertNotNull(bank);
        // The bank step gets the new driver's id, used here to read the stored record.
        JSONObject created = driver(bank.getStringExtra("userId"));
        assertEquals(phone, created.getString("phone_no"));
        // The server stored an image value for the uploaded photo.
        assertFalse(created.getString("image").isEmpty());
    }

    @Test
    public void signUpOnLoginTakesTheDetailsToThePlanListWherePickingAPlanRegistersTheDriver() throws Exception {
        config();
        LoginActivity login = open(LoginActivity.class, null);
        tap(login.binding.tvSignUp);
        RegistrationActivity form = opened(RegistrationActivity.class);
        String phone = newPhone();
        form.binding.etFirstName.setText("Cai");
        form.binding.etLastName.setText("Signup");
        form.binding.etEmail.setText("cai@example.com");
        form.binding.etPhone.setText(phone);
        form.binding.etAddress.setText("6 Depot Road");
        form.binding.etNewPassword.setText("Cai@2025x");
        form.binding.etConfirmPassword.setText("Cai@2025x");
        photo(form, form.binding.ivUserImage);
        scrollAndTap(form.binding.submitButton);
        SelectSubscriptionListActivity plans = opened(SelectSubscriptionListActivity.class);
        // Picks the second plan row. Its plan is expected to have id "2" on the server.
        tap(row(plans.binding.rvSubscriptions, 1));
        tap(plans.binding.btnRegister);
        dismiss(plans.getString(R.string.register_msg));
        Intent vehicle = started(AddVehicleActivity.class);
        assertNotNull(vehicle);
        // This path passes the id as driverID, not userId.
        JSONObject created = driver(vehicle.getStringExtra("driverID"));
        assertEquals(phone, created.getString("phone_no"));
        assertEquals("2", created.getString("subscription_id"));
    }

    @Test
    public void bankDetailsAreSavedAndTheNextStepIsTheExtraFields() throws Exception {
        config();
        String id = newDriverId();
        RegistrationBankDetailsActivity bank = open(RegistrationBankDetailsActivity.class, new Intent().putExtra("userId", id));
        bank.binding.etAccountName.setText("Ola Driver");
        // A five-digit account number is refused with an error on its input layout, and six digits
        // are accepted below.
        bank.binding.etAccountNumber.setText("12345");
        bank.binding.etBankName.setText("First Bank");
        bank.binding.btnNext.performClick();
        assertEquals(bank.getString(R.string.validation_invalid_account_number), String.valueOf(bank.binding.tilAccountNumber.getError()));
        bank.binding.etAccountNumber.setText("123456");
        bank.binding.btnNext.performClick();
        // Only the confirmation dialog's OK starts the extra-fields step.
        dismiss(bank.getString(R.string.register_bank_detail_msg));
        assertNotNull(started(RegistrationExtraFieldsActivity.class));
        assertEquals("Y", driver(id).getJSONObject("profile_status").getString("is_bank_details_set"));
    }

    @Test
    public void extraFieldsNeedTheMandatoryValueWithinItsBoundsThenGoToDocuments() throws Exception {
        config();
        String id = newDriverId();
        RegistrationExtraFieldsActivity extra = open(RegistrationExtraFieldsActivity.class, new Intent().putExtra("userId", id));
        // Waits for the first field's row so the empty submit is checked against a laid-out form.
        row(extra.binding.rvExtraFields, 0);
        extra.binding.btnGo.performClick();
        assertTrue(shows(extra, extra.getString(R.string.please_enter, "Years of driving")));
        type(row(extra.binding.rvExtraFields, 0), "61");
        extra.binding.btnGo.performClick();
        // 61 is above the field's maximum of 60.
        assertTrue(shows(extra, extra.getString(R.string.val_max_value, "60")));
        type(row(extra.binding.rvExtraFields, 0), "ten");
        extra.binding.btnGo.performClick();
        // Non-numeric text gets the same please-enter message as an empty field.
        assertTrue(shows(extra, extra.getString(R.string.please_enter, "Years of driving")));
        type(row(extra.binding.rvExtraFields, 0), "12");
        extra.binding.btnGo.performClick();
        dismiss(extra.getString(R.string.register_extra_fields_message));
        assertNotNull(started(RegistrationDocumentUploadActivity.class));
        // The server's profile status now marks the extra fields as set.
        assertEquals("Y", driver(id).getJSONObject("profile_status").getString("is_extra_fields_set"));
    }

    @Test
    public void everyDriverDocumentMustBePickedThenAllAreUploaded() throws Exception {
        config();
        String id = newDriverId();
        RegistrationDocumentUploadActivity docs = open(RegistrationDocumentUploadActivity.class, new Intent().putExtra("userId", id));
        RecyclerView list = docs.binding.rvDocuments;
        // Waits until both document rows are laid out before checking the empty submit.
        row(list, 1);
        docs.binding.btnGo.performClick();
        // The message joins the front-image prompt, a space resource and the first missing
        // document's name.
        assertTrue(shows(docs, docs.getString(R.string.select_licence_front_image) + docs.getString(R.string.space) + "Driving licence"));
        for (int i = 0; i < 2; i++) {
            // One file per row for the two driver documents. Each pick waits for its row, since
            // the list may lay out again after each result.
            pickDocument(docs, row(list, i), file("doc" + i + ".png"));
        }
        docs.binding.btnGo.performClick();
        dismiss(docs.getString(R.string.register_document_upload_message));
        assertNotNull(started(AddVehicleActivity.class));
        assertEquals("Y", driver(id).getJSONObject("profile_status").getString("is_documents_set"));
    }

    @Test
    public void driverWithoutAPlanPicksOneAfterLoginAndIsThenLoggedIn() throws Exception {
        AppPreferences preferences = config();
        // Turns these steps off only in the local preferences, after config() saved the server's
        // values. The server config stays unchanged and the login moves straight to the plan step.
        for (String step : new String[]{"bank_details_enabled", "driver_extra_fields_enabled", "driver_documents_enabled", "vehicle_registration_enabled"}) {
            preferences.setConfigString(step, "N"); // an operator whose sign-up asks for nothing more
        }
        String phone = LoginScreensTest.verifiedDriver("Secret@12");
        LoginPhoneWithPasswordActivity password = open(LoginPhoneWithPasswordActivity.class, LoginScreensTest.phoneScreen(phone));
        password.binding.etPassword.setText("Secret@12");
        tap(password.binding.btnGo);
        RegistrationAssignSubscriptionPlanActivity plans = opened(RegistrationAssignSubscriptionPlanActivity.class);
        // A driver still without a plan is not logged in yet.
        assertFalse(preferences.isLoggedIn());
        tap(plans.binding.btnRegister);
        assertTrue(shows(plans, plans.getString(R.string.subscription_validation)));
        // The tap goes to the row's layoutSubscription view rather than the row itself.
        tap(row(plans.binding.rvSubscriptions, 1).findViewById(R.id.layoutSubscription));
        tap(plans.binding.btnRegister);
        dismiss(plans.getString(R.string.register_msg));
        // With a plan chosen and nothing else required, the login completes and MainActivity
        // opens.
        assertNotNull(started(MainActivity.class));
        assertTrue(preferences.isLoggedIn());
        assertEquals("2", driver(preferences.getStringOrEmpty("id")).getString("subscription_id"));
    }

    @Test
    public void vehicleNeedsItsChoicesThenIsAddedAndItsExtraFieldsFollow() throws Exception {
        config();
        String id = newDriverId();
        AddVehicleActivity add = open(AddVehicleActivity.class, new Intent().putExtra("driverID", id));
        // An empty form is refused first with the select-vehicle message.
        add.binding.btnAddVehicle.performClick();
        assertTrue(shows(add, add.getString(R.string.please_select_vehicle)));
        // The service type, brand and model come from chained dialogs, so they are picked in that
        // order.
        add.binding.etServiceType.performClick();
        choose(0);
        add.binding.etBrand.performClick();
        choose(0);
        add.binding.etModel.performClick();
        // The second model is picked, and its name is checked against the stored vehicle below.
        choose(1);
        add.binding.etManufacturer.setText("Toyota");
        add.binding.etNumberPlate.setText("KA-01-1234");
        add.binding.etColor.setText("White");
        photo(add, add.binding.ivVehicleImage);
        add.binding.btnAddVehicle.performClick();
        Intent next = started(VehicleRegistrationExtraFieldsActivity.class);
        assertNotNull(next);
        JSONObject vehicle = driver(id).getJSONObject("vehicle");
        // The next screen gets the id the server gave the new vehicle.
        assertEquals(vehicle.getString("id"), next.getStringExtra("vehicleId"));
        assertEquals("HiAce", vehicle.getString("model_name"));
        assertEquals("KA-01-1234", vehicle.getString("number_plate"));
    }

    /** A vehicle the driver added (as the add-vehicle screen sends it); returns its id. */
    private static String newVehicle(String driverId) throws Exception {
        // Adds the vehicle directly on port 4004. Putting the driver id in the plate gives each
        // test driver a distinct plate.
        return TestSupport.server("POST", 4004, "vehicle", new JSONObject().put("driver_id", driverId)
                .put("vehicle_type_id", "1").put("number_plate", "KA-02-" + driverId)).getString("vehicle_id");
    }

    @Test
    public void vehicleExtraFieldsAreSavedThenTheVehicleDocumentsFollow() throws Exception {
        config();
        String id = newDriverId(), vehicleId = newVehicle(id);
        VehicleRegistrationExtraFieldsActivity extra = open(VehicleRegistrationExtraFieldsActivity.class,
                new Intent().putExtra("vehicleId", vehicleId));
        // The first vehicle extra field gets this value, which the server stores as its
        // field_value.
        type(row(extra.binding.rvExtraFields, 0), "INS-778");
        extra.binding.btnGo.performClick();
        Intent next = started(VehicleDocumentRegistrationActivity.class);
        assertNotNull(next);
        // The vehicle id is passed on unchanged to the document step.
        assertEquals(vehicleId, next.getStringExtra("vehicleId"));
        assertEquals("INS-778", driver(id).getJSONObject("vehicle").getJSONArray("extra_fields").getJSONObject(0).getString("field_value"));
    }

    @Test
    public void vehicleDocumentIsUploadedAndTheRegistrationEndsAtLogin() throws Exception {
        config();
        String id = newDriverId(), vehicleId = newVehicle(id);
        VehicleDocumentRegistrationActivity docs = open(VehicleDocumentRegistrationActivity.class,
                new Intent().putExtra("vehicleId", vehicleId));
        // Waits for the document row before the empty submit.
        row(docs.binding.rvDocuments, 0);
        docs.binding.btnAddVehicle.performClick();
        // The message names the first missing vehicle document, after the same prefix as the
        // driver documents.
        assertTrue(shows(docs, docs.getString(R.string.select_licence_front_image) + docs.getString(R.string.space) + "Vehicle registration"));
        pickDocument(docs, row(docs.binding.rvDocuments, 0), file("rc.png"));
        docs.binding.btnAddVehicle.performClick();
        dismiss(docs.getString(R.string.vehicle_registration_msg));
        // The last registration step ends at the login screen rather than MainActivity.
        assertNotNull(started(LoginActivity.class));
        // The server's vehicle documents now hold an entry under key "3".
        assertTrue(driver(id).getJSONObject("vehicle").getJSONObject("documents").has("3"));
    }
}
