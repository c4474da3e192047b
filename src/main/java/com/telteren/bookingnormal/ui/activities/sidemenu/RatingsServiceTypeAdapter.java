/*
 * Service-type picker for RatingsActivity: choosing an entry closes the activity's dialog, shows
 * the entry's title in the message view and reloads ratings, with type 7 going to loadRatings and
 * every other type to loadDriverRating.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;

import app.modules.main.ui.dialogs.ServiceTypeOptionsDialog;
import com.telteren.bookingnormal.ui.models.DialogServiceTypeTypeOptionsModel;
import com.telteren.core.utils.AppPreferences;

import java.util.List;

class RatingsServiceTypeAdapter extends ServiceTypeOptionsDialog {

    final RatingsActivity activity;

    RatingsServiceTypeAdapter(RatingsActivity ratingsActivity, Context context, AppPreferences preferences, List current) {
        super(context, preferences, current);
        activity = ratingsActivity;
    }

    @Override
    public void onItemSelected(DialogServiceTypeTypeOptionsModel model) {
        activity.serviceTypeDialog.dismiss();
        activity.binding.tvMessage.setText(model.getTitle());
        if (model.getType() == 7) {
            activity.loadRatings();
        } else {
            activity.loadDriverRating();
        }
    }
}
