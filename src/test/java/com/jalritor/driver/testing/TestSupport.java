/*
 * Static helpers shared by the Robolectric tests. await is the core: it runs the main looper in 20
 * ms steps until a condition holds or 10 s pass. The waits for started screens, shown text and
 * server state are built on it. server makes raw HTTP JSON calls to stubs/server, which signedIn
 * and signedInAsNewDriver use to store a logged-in driver in AppPreferences. The other helpers
 * search view trees, tap a view only when a finger could, and register a one-row contacts
 * provider.
 */
package com.jalritor.driver.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telteren.core.network.ApiClient;
import com.telteren.core.ui.models.ConfigAPIModel;
import com.telteren.core.ui.models.LoginAPIModel;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Shared by the tests: the stand-in server (stubs/server, started by test.sh), the main looper, the screens a driver sees. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until done holds, for at most 10 s; returns whether it held. */
    public static boolean await(BooleanSupplier done) {
        // The deadline is wall-clock time. idle() runs only tasks already due, so background work
        // gets real time during the sleeps.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports the wait as failed.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // The condition is checked once more, so a result reached in the last round still counts.
        return done.getAsBoolean();
    }

    /** await for a check that may throw (a server call): a throw counts as not yet. */
    public static boolean until(Callable<Boolean> check) {
        return await(() -> {
            try {
                return check.call();
            } catch (Exception e) {
                // A check that throws counts as false and is tried again in the next round.
                return false;
            }
        });
    }

    /** Whether the server sees the driver's socket now. */
    public static boolean connected(String driverId) {
        try {
            // Looks for the quoted id in the array's JSON text, so "10" does not match "101"; any
            // failure reads as not connected.
            return server("GET", 4001, "_sim/state", null).getJSONArray("connected").toString().contains("\"" + driverId + "\"");
        } catch (Exception e) {
            return false;
        }
    }

    /** Starts a screen as its caller does, with that intent's extras. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Given an intent, a copy keeps its extras and action and gets the screen as its target;
        // given null, a bare intent for the screen is used.
        Intent i = intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen)
                : new Intent(intent).setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Waits for the next started screen of that class (others, like permission requests, are passed over). */
    public static Intent started(Class<?> screen) {
        return started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()));
    }

    public static Intent started(Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i;
            // Drains the application's queue of started activities. Intents that don't match are
            // consumed, so later calls won't see them.
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (wanted.test(i)) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // null if no intent matched within 10 s.
        return found[0];
    }

    /** Waits for the next screen the activity starts, past the permission library's own screen. */
    public static Intent next(Activity a) {
        Intent[] found = new Intent[1];
        await(() -> {
            // Once a match is held it is kept; otherwise the activity's next started intent is
            // read.
            Intent i = found[0] == null ? shadowOf(a).getNextStartedActivity() : found[0];
            // An intent for a com.karumi.dexter screen is dropped and the wait goes on.
            found[0] = i != null && i.getComponent() != null && i.getComponent().getClassName().startsWith("com.karumi.dexter") ? null : i;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Starts the test with no snackbar queued, as a new process does. Material's SnackbarManager is one per process and
     * Robolectric clears the main looper between tests, so a snackbar an earlier test left showing never times out; a
     * new one then waits while it slides out, held only weakly, and is lost if the garbage collector runs meanwhile.
     */
    public static void noSnackbarLeft() {
        try {
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            // Clears the process-wide instance held in that static field; call this before the
            // test shows any snackbar. A reflection failure fails the test.
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until a shown text of the screen or of a showing dialog contains wanted. */
    public static boolean shows(Activity activity, String wanted) {
        // Holds if the activity's window or any showing dialog displays the text within 10 s.
        return await(() -> has(activity.getWindow().getDecorView(), wanted) || dialogWith(wanted) != null);
    }

    /**
     * Returns the first showing dialog whose window holds a visible text containing wanted, or
     * null.
     */
    public static Dialog dialogWith(String wanted) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && has(d.getWindow().getDecorView(), wanted)) {
                return d;
            }
        }
        return null;
    }

    public static boolean has(View view, String wanted) {
        // A view that isn't VISIBLE hides its whole subtree, so nothing under it is searched.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A substring match: "Pay" matches "Payment".
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(wanted)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), wanted)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view of that type under v. */
    public static <T extends View> T find(View v, Class<T> type) {
        // Depth-first with the parent before its children, so v itself wins when it matches; null
        // if nothing does.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text view under v showing exactly text. */
    public static View find(View v, String text) {
        // Unlike has, the text must match exactly, and visibility is not checked.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View inner = find(((ViewGroup) v).getChildAt(i), text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view as a finger would: refuses one a driver couldn't tap (not shown, disabled, no size, or outside its
     * window), then clicks it and lets the main looper run.
     */
    public static void tap(View view) {
        // Runs pending main-looper work first, so layout and visibility are current before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        if (view == null || !view.isShown() || !view.isEnabled()) {
            throw new AssertionError("not shown or not enabled: " + view);
        }
        Rect seen = new Rect();
        // getGlobalVisibleRect returns false, or an empty rect, when the view is entirely clipped
        // by its parents.
        if (view.getWidth() <= 0 || view.getHeight() <= 0 || !view.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            throw new AssertionError("no size or outside the window: " + view + " " + view.getWidth() + "x" + view.getHeight());
        }
        View root = view.getRootView();
        // intersect also trims seen to the window; false means no part of the view lies within the
        // root's bounds.
        if (!seen.intersect(0, 0, root.getWidth(), root.getHeight())) {
            throw new AssertionError("outside the window: " + view + " at " + seen);
        }
        // performClick calls the click listener directly; no touch events are sent.
        view.performClick();
        // Idling afterwards lets the work the click posted run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A call to the stand-in server as another party (a rider, a restaurant, the platform): JSON in and out. */
    public static JSONObject server(String method, int port, String path, JSONObject body) throws Exception {
        // The port selects the server's service; these tests use 4000, 4001 and 4002.
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + ApiClient.host + ":" + port + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // A status of 400 or above reads the error stream, so the server's error JSON is returned
        // instead of an exception.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        // The response body must be a JSON object; anything else throws a JSONException.
        return new JSONObject(bytes.toString(StandardCharsets.UTF_8));
    }

    /** The company config and a signed-in driver (+1 5550000101 of the server's data) stored as the app stores them. */
    public static AppPreferences signedIn() throws Exception {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // The config from port 4001 is stored first, then driver 101 logs in on port 4000.
        preferences.saveConfig(new Gson().fromJson(server("GET", 4001, "company/config_driver/0", null).toString(),
                ConfigAPIModel.class));
        JSONObject login = server("POST", 4000, "user/login",
                new JSONObject().put("dial_code", "+1").put("phone_no", "5550000101").put("password", "Drive@123"));
        LoginAPIModel model = new Gson().fromJson(login.toString(), LoginAPIModel.class);
        preferences.setString("token", model.getTokenDetail().getToken());
        preferences.setString("token_token", model.getTokenDetail().getType());
        preferences.saveLogin(model);
        // The logged-in flag is set last, after the token and the login model are stored.
        preferences.setBoolean("is_logged_in", true);
        return preferences;
    }

    /**
     * Signed in as driver 101, then acting as a driver who just signed up (no plan, trips or wallet yet; the
     * preferences' "id", "firebase_driver_id" and "token"), so what a test changes touches no other test's driver.
     */
    public static AppPreferences signedInAsNewDriver() throws Exception {
        AppPreferences preferences = signedIn();
        // "556" followed by a 7-digit number from 1000000 to 9999999 taken from the microsecond
        // clock. Example: 123456789 µs gives 6456789 + 1000000, so the phone is 5567456789.
        String phone = "556" + (1000000 + (System.nanoTime() / 1000) % 9000000);
        JSONObject driver = server("POST", 4002, "driver", new JSONObject().put("first_name", "New").put("dial_code", "+1").put("phone_no", phone));
        // Only id, firebase_driver_id and token are replaced; the config and the rest of driver
        // 101's login stay as stored.
        preferences.setString("id", driver.getJSONObject("user").getString("id"));
        preferences.setString("firebase_driver_id", preferences.getStringOrEmpty("id"));
        preferences.setString("token", driver.getJSONObject("token_detail").getString("token"));
        return preferences;
    }

    /** The phone's contacts holding one contact; returns its address, as the contact picker hands it back. */
    public static Uri phoneContact(String name, String number) {
        // The row is set before the provider is registered, as id, name and number in the order of
        // the columns query knows.
        Contacts.row = new String[]{"1", name, number};
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The returned uri ends in the same id, "1".
        return Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1");
    }

    /** Every query of the contacts provider answers the one contact, in the columns asked. */
    public static class Contacts extends ContentProvider {
        /**
         * One static row, so the last phoneContact call answers every query.
         */
        static String[] row;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only these three columns are known: a projection naming any other column throws,
            // since indexOf gives -1.
            List<String> columns = List.of(BaseColumns._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER);
            // A null projection returns all three columns.
            String[] asked = projection == null ? columns.toArray(new String[0]) : projection;
            MatrixCursor cursor = new MatrixCursor(asked);
            // Always exactly one row, whatever the uri, selection or order.
            cursor.addRow(Arrays.stream(asked).map(c -> row[columns.indexOf(c)]).toArray());
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Creation always succeeds; the write methods below change nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
