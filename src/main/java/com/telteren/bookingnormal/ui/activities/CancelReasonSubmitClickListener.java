/*
 * Submits the chosen cancellation reason. It scans the owner's reason list and stores the id of
 * the first checked reason in the owner's cachedText, then either passes that id on or asks the
 * user to pick one.
 */
package com.telteren.bookingnormal.ui.activities;

import android.text.TextUtils;
import android.view.View;

import app.driver.main.R;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;

import java.util.Iterator;

class CancelReasonSubmitClickListener
        implements View.OnClickListener {
    final TripActivityBase owner;

    CancelReasonSubmitClickListener(TripActivityBase base) {
        owner = base;
    }

    @Override
    public void onClick(View view) {
        // Reset here so that a reason left from an earlier submit is not sent again.
        owner.cachedText = "";
        Iterator<CancelReasonAPIModel.Reason> iterator = owner.cancelReasonAdapter.getItems().iterator();
        while (true) {
            if (iterator.hasNext()) {
                CancelReasonAPIModel.Reason next = iterator.next();
                if (next.isChecked()) {
                    owner.cachedText = String.valueOf(next.getId());
                    break;
                }
            } else {
                break;
            }
        }
        // Empty means nothing was checked: ids 3 and 7 with only 7 checked give "7", and none
        // checked gives "".
        if (TextUtils.isEmpty(owner.cachedText)) {
            owner.snackbarHelper.show(owner.getString(R.string.select_cancel_reason));
        } else {
            owner.cancelReasonsDialog.dismiss();
            owner.showTripError(owner.cachedText);
        }
    }
}
