/*
 * Gives each fragment its host activity, its context, the shared preferences, a snackbar helper
 * and a blocking progress dialog it can show and hide. onAttach fills the public fields, so they
 * stay null until the fragment is attached. The dialog is built on first use and then reused for
 * every later call.
 */
package app.base.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.telteren.core.utils.AppPreferences;

/**
 * Base of the app's fragments: the host activity, the shared preferences, the snackbar helper and
 * a progress dialog.
 */
public class BaseFragment extends Fragment {

    public Activity activity;
    public Context context;
    public AppPreferences preferences;
    public SnackbarHelper snackbarHelper;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept as given, while activity comes from getActivity(); the snackbar
        // helper needs the activity to find its content view.
        this.context = context;
        activity = getActivity();
        preferences = new AppPreferences(context);
        snackbarHelper = new SnackbarHelper(activity);
    }

    public void showProgressDialog() {
        showProgressDialogWithMessage(null);
    }

    public void showProgressDialogWithMessage(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            // Not cancelable, so neither back nor an outside tap closes it; it closes through
            // hideProgressDialog.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        // A second call while the dialog is showing just replaces the message without showing it
        // again.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
