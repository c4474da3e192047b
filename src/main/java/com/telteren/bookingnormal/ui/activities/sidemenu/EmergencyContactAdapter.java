/*
 * Binds the emergency contact rows' actions to the activity. The edit action opens the phone
 * dialer with the contact's number, and the delete action asks for confirmation first. Both read
 * activity.contacts by row position and cast the entry to ContactAPIModel.ContactModel.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Intent;
import android.net.Uri;

import app.databinding.StringRes;

import com.telteren.bookingnormal.ui.models.ContactAPIModel;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;

class EmergencyContactAdapter extends app.driver.adapters.EmergencyContactAdapter {
    final EmergencyContactActivity activity;

    EmergencyContactAdapter(EmergencyContactActivity activity, ArrayList arraylist) {
        super(arraylist);
        this.activity = activity;
    }

    @Override
    public void onEditClick(int position) {
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        Intent callIntent = new Intent("android.intent.action.DIAL");
        callIntent.setData(Uri.parse("tel:" + ((ContactAPIModel.ContactModel) activity.contacts.get(position)).getContactNo()));
        activity.startActivity(callIntent);
    }

    @Override
    public void onDeleteClick(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(StringRes.delete_contact_note);
        builder.setNegativeButton(StringRes.no, new DismissDialogListener(this));
        // Yes runs the deletion through ContactDeleteConfirmListener, while No only closes the
        // dialog.
        builder.setPositiveButton(StringRes.yes, new ContactDeleteConfirmListener(this, position));
        builder.create().show();
    }
}
