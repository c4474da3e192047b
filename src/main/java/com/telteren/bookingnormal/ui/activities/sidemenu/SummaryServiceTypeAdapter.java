/*
 * Service-type picker for SummaryActivity: choosing an entry closes the activity's trip type
 * dialog, posts an EarningUpdateEvent carrying the entry's type on the shared event bus, and puts
 * the entry's title in the screen's title view. Subscribers to that event on the bus receive the
 * chosen type.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;

import app.events.EarningUpdateEvent;
import app.booking.common.events.EventBusProvider;
import app.modules.main.ui.dialogs.ServiceTypeOptionsDialog;
import com.telteren.bookingnormal.ui.models.DialogServiceTypeTypeOptionsModel;
import com.telteren.core.utils.AppPreferences;

import java.util.List;

class SummaryServiceTypeAdapter extends ServiceTypeOptionsDialog {

    final SummaryActivity activity;

    SummaryServiceTypeAdapter(SummaryActivity summaryActivity, Context context, AppPreferences preferences, List current) {
        super(context, preferences, current);
        activity = summaryActivity;
    }

    @Override
    public void onItemSelected(DialogServiceTypeTypeOptionsModel model) {
        activity.tripTypeDialog.dismiss();
        EarningUpdateEvent task = new EarningUpdateEvent(model.getType());
        EventBusProvider.getBus().post(task);
        activity.binding.title.setText(model.getTitle());
    }

}
