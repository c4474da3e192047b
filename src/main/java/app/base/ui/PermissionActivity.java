/*
 * Sets up preferences and the snackbar helper in onCreate, keeps one lazily built progress dialog,
 * turns socket error events from the event bus into an error message, runs the location permission
 * request through Dexter, and hides the soft keyboard when the user touches outside the focused
 * text field. Subclasses show the dialog before work and hide it after. The socket handler closes
 * the dialog too, so a refused request does not leave it open. The error handler runs only while
 * the activity is registered on the bus.
 */
package app.base.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.databinding.events.SocketErrorEvent;

/**
 * Base of the app's screens: the shared preferences, the snackbar helper, a progress dialog and
 * the location permission check.
 */
public class PermissionActivity extends AppCompatActivity {

    public interface PermissionCallback {
        void onRationaleShown();

        void onPermissionsGranted();
    }

    public AppPreferences preferences;
    public SnackbarHelper snackbarHelper;
    private ProgressDialog progressDialog;
    /**
     * True by default, so every screen hides the keyboard on outside touches unless it calls
     * setKeyboardAutoHide(false).
     */
    private boolean keyboardAutoHide = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers need the activity, so they are built here and are null before onCreate
        // runs; showError depends on this.
        preferences = new AppPreferences(this);
        snackbarHelper = new SnackbarHelper(this);
    }

    public void showProgressDialog() {
        showProgressDialogWithMessage(null);
    }

    public void showProgressDialogWithMessage(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        // The isFinishing check avoids showing a dialog on an activity that is closing, which
        // would fail for lack of a valid window.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showError(String message) {
        snackbarHelper.show(message);
    }

    /**
     * The server refused a socket request (PingService's onError, code 1, plain text): on every
     * screen that subscribes to the bus the text reaches the driver and the progress dialog closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorMessage(SocketErrorEvent event) {
        // ThreadMode.MAIN delivers the event on the UI thread, whatever thread posted it, which
        // the dialog and snackbar calls need. Only code 1 is handled and any other code is
        // ignored. The dialog is hidden first so the screen is usable again when the message
        // appears.
        if (event.getCode() == 1) {
            hideProgressDialog();
            showError(event.getMessage());
        }
    }

    /**
     * Asks for fine and coarse location; a grant calls onPermissionsGranted, a needed rationale
     * calls onRationaleShown.
     */
    public void checkPermissions(PermissionCallback callback) {
        // Dexter runs the request, and the listener hears back once both permissions have a result
        // or a rationale is due.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The request counts as granted only if both permissions are granted. If
                        // either is denied, nothing is called, so the caller gets no callback for
                        // a denial.
                        if (report.areAllPermissionsGranted()) {
                            callback.onPermissionsGranted();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Cancelling the token ends the pending request instead of continuing it,
                        // so a later checkPermissions call starts fresh; the caller then decides
                        // how to explain the need.
                        token.cancelPermissionRequest();
                        callback.onRationaleShown();
                    }
                }).check();
    }

    public void openAppSettings() {
        AppUtils.openAppSettings(this);
    }

    /** The "go to settings" action of the permission dialogs. */
    public void retry() {
        openAppSettings();
    }

    public void setKeyboardAutoHide(boolean autoHide) {
        // Takes effect on the next touch, because dispatchTouchEvent reads the flag each time.
        keyboardAutoHide = autoHide;
    }

    /** A touch outside the focused text field hides the keyboard, unless turned off. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View focused = getCurrentFocus();
        // Only ACTION_DOWN counts, so moves and lifts do nothing, and only while an EditText holds
        // focus.
        if (keyboardAutoHide && event.getAction() == MotionEvent.ACTION_DOWN && focused instanceof EditText) {
            Rect rect = new Rect();
            // The global visible rect is in screen coordinates, matching getRawX and getRawY, so
            // the test holds however the field is nested or scrolled.
            focused.getGlobalVisibleRect(rect);
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                // Focus is cleared, then the keyboard is hidden through the field's window token;
                // a touch inside the field leaves both alone.
                focused.clearFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
        // The event is always passed on, so the touched view still gets its click after the
        // keyboard closes.
        return super.dispatchTouchEvent(event);
    }
}
