/*
 * Extends ServiceTypeOptionsDialog by overriding onItemSelected, and reaches back into the
 * EarningsActivity that owns it for the dialog field, the binding and the title view.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;

import app.booking.common.events.EventBusProvider;
import app.events.EarningUpdateEvent;
import app.modules.main.ui.dialogs.ServiceTypeOptionsDialog;

import com.telteren.bookingnormal.ui.models.DialogServiceTypeTypeOptionsModel;
import com.telteren.core.utils.AppPreferences;

import java.util.List;

/**
 * Trip type picker on the earnings screen: the pick goes to the tabs as an EarningUpdateEvent and
 * becomes the chooser's label.
 */
class TripTypeDialog extends ServiceTypeOptionsDialog {
    final EarningsActivity activity;

    TripTypeDialog(EarningsActivity activity, Context context, AppPreferences preferences, List<DialogServiceTypeTypeOptionsModel> options) {
        super(context, preferences, options);
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DialogServiceTypeTypeOptionsModel model) {
        // Dismisses through the activity's tripTypeDialog field, so that field must hold this
        // dialog when a pick is made.
        activity.tripTypeDialog.dismiss();
        // Listeners on the bus receive only the type number; the title is applied locally on the
        // next line.
        EventBusProvider.getBus().post(new EarningUpdateEvent(model.getType()));
        activity.binding.titleText.setText(model.getTitle());
    }
}
