/*
 * Routes a click on the bank details screen's back control to the activity's onBackPressed, the
 * same path as the system back button.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

class EditBankBackListener implements android.view.View.OnClickListener {
    private final EditBankDetailsActivity activity;

    EditBankBackListener(EditBankDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.onBackPressed();
    }
}
