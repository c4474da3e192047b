/*
 * Option list for the subscription screen's type picker. Picking an option closes the picker
 * dialog, shows the option's title, and then loads plans for that type.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.view.View;

import app.modules.main.ui.dialogs.ServiceTypeOptionsDialog;
import com.telteren.bookingnormal.ui.models.DialogServiceTypeTypeOptionsModel;
import com.telteren.core.utils.AppPreferences;

import java.util.List;

class SubscriptionOptionAdapter extends ServiceTypeOptionsDialog {

    final MySubscriptionActivity activity;

    SubscriptionOptionAdapter(final MySubscriptionActivity activity, Context context,
                              AppPreferences appPreferences, List<DialogServiceTypeTypeOptionsModel> models) {
        super(context, appPreferences, models);
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DialogServiceTypeTypeOptionsModel option) {
        activity.tripTypeOptionsDialog.dismiss();
        activity.binding.tvTripTypeOptions.setText(option.getTitle());

        // Type 7 is the only value sent to partner plans and hides the driver plan layout. Every
        // other type, known or not, hides the food plan layout and fetches driver plans.
        if (option.getType() == 7) {
            activity.binding.layoutDriverPlan.setVisibility(View.GONE);
            activity.fetchPartnerPlans();
        } else {
            activity.binding.layoutFoodPlan.setVisibility(View.GONE);
            activity.fetchDriverPlans();
        }

    }
}
