package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.view.View;

import app.driver.main.ui.dialogs.BaseSubscriptionOptionAdapter;
import com.telteren.bookingnormal.ui.models.DialogServiceTypeTypeOptionsModel;
import com.telteren.core.utils.AppPreferences;

import java.util.List;

/**
 * Plan picker: the chosen option decides whether partner plans or driver plans are fetched.
 */
class SubscriptionOptionAdapter extends BaseSubscriptionOptionAdapter {

    final MySubscriptionActivity activity;

    SubscriptionOptionAdapter(final MySubscriptionActivity activity, Context context,
                              AppPreferences appPreferences, List<DialogServiceTypeTypeOptionsModel> models) {
        super(context, appPreferences, models);
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(DialogServiceTypeTypeOptionsModel option) {
        // The dialog closes first, then the title and the visible plan container follow the
        // choice.
        activity.tripTypeOptionsDialog.dismiss();
        activity.binding.planTitle.setText(option.getTitle());

        // Type 7 hides the driver plan container and loads partner plans. Every other type hides
        // the food container and loads driver plans.
        if (option.getType() == 7) {
            activity.binding.driverPlanContainer.setVisibility(View.GONE);
            activity.fetchPartnerPlans();
        } else {
            activity.binding.foodPlanContainer.setVisibility(View.GONE);
            activity.fetchDriverPlans();
        }

    }
}
