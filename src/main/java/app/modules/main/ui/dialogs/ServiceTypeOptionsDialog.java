/*
 * Shows service types in a single-choice AlertDialog and keeps the choice in the options' own
 * selected flags, so the next show opens on it. The click handler marks only the chosen option and
 * calls onItemSelected. The dialog stays open until the subclass calls dismiss.
 */
package app.modules.main.ui.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.telteren.bookingnormal.ui.models.DialogServiceTypeTypeOptionsModel;
import com.telteren.core.utils.AppPreferences;

import java.util.List;

/**
 * Single-choice picker of service types. The selection lives in the options, so a dialog shown
 * again opens on the last pick; subclasses hear the pick in onItemSelected and dismiss it.
 */
public abstract class ServiceTypeOptionsDialog {
    private final Context context;
    private final List<DialogServiceTypeTypeOptionsModel> options;
    private AlertDialog dialog;

    protected ServiceTypeOptionsDialog(Context context, AppPreferences preferences, List<DialogServiceTypeTypeOptionsModel> options) {
        this.context = context;
        this.options = options;
    }

    public void show() {
        CharSequence[] titles = new CharSequence[options.size()];
        int checked = -1;
        for (int i = 0; i < options.size(); i++) {
            titles[i] = options.get(i).getTitle();
            // If several options are flagged, the last one wins. If none is, checked stays -1 and
            // the list opens with nothing checked.
            if (options.get(i).isSelected()) checked = i;
        }
        dialog = new AlertDialog.Builder(context).setSingleChoiceItems(titles, checked, (d, which) -> {
            for (int i = 0; i < options.size(); i++) options.get(i).setSelected(i == which);
            onItemSelected(options.get(which));
        }).create();
        dialog.show();
    }

    public void dismiss() {
        // Does nothing when show was never called or the dialog is no longer showing.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public abstract void onItemSelected(DialogServiceTypeTypeOptionsModel model);
}
