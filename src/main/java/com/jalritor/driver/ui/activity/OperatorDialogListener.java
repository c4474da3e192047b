/*
 * Applies a pick from the operator dialog. It closes the dialog, stores the index on the activity
 * and shows that operator's name, with which indexing the activity's current operator list.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.core.ui.models.OperatorAPIModel;

class OperatorDialogListener implements DialogInterface.OnClickListener {
    final RegistrationBasicDetailsActivity activity;

    OperatorDialogListener(RegistrationBasicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.selectedOperatorIndex = which;
        activity.binding.etOperator.setText(((OperatorAPIModel.Operator) activity.operatorModel.getOperatorList().get(which)).getName());
    }
}
