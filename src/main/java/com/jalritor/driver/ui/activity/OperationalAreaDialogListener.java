/*
 * Applies a pick from the operational-area dialog to the registration form. It records the chosen
 * index and shows that area's company name. When the operator_enabled config is Y, it also clears
 * the operator field and fetches operators for the area's company UUID.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.core.ui.models.OperationalAreaAPIModel;

class OperationalAreaDialogListener implements DialogInterface.OnClickListener {
    final RegistrationBasicDetailsActivity activity;

    OperationalAreaDialogListener(RegistrationBasicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Picking the area that is already selected only closes the dialog, so the operator field
        // is kept and no refetch happens.
        if (which != activity.selectedOperationalAreaIndex) {
            activity.selectedOperationalAreaIndex = which;
            activity.binding.etOperationalArea.setText(((OperationalAreaAPIModel.OperationalArea) activity
                    .operationalAreaModel.getOperationalAreaList().get(which))
                    .getCompanyName());
            if ("Y".equalsIgnoreCase(activity.preferences.getConfigStringOrEmpty("operator_enabled"))) {
                activity.binding.etOperator.setText("");
                activity.fetchOperators(((OperationalAreaAPIModel.OperationalArea) activity
                        .operationalAreaModel.getOperationalAreaList().get(which))
                        .getCompanyUUID());
            }
        }
    }
}
