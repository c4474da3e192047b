/*
 * Guards the help form's submit button. If the description is empty or only whitespace, a prompt
 * snackbar is shown; any other text is handed to sendFeedback.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.databinding.StringRes;

class HelpSubmitClickListener implements android.view.View.OnClickListener {

    final HelpActivity activity;

    HelpSubmitClickListener(final HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        if (activity.binding.descriptionInput.getText().toString().trim().isEmpty()) {
            activity.snackbarHelper.show(activity.binding.getRoot(),
                    activity.getString(StringRes.str_please_enter_description));
        } else {
            activity.sendFeedback();
        }
    }
}
