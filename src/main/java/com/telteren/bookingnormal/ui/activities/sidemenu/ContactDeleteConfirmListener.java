/*
 * Handles the Yes button of the delete-contact dialog by deleting the contact at the captured row.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.models.ContactAPIModel;

class ContactDeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
    final EmergencyContactAdapter adapter;
    final int position;

    ContactDeleteConfirmListener(EmergencyContactAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        EmergencyContactActivity activity = adapter.activity;
        // The position is fixed when the dialog is built, but activity.contacts is read only on
        // click, so the position must still point at the same contact then.
        activity.deleteContact(((ContactAPIModel.ContactModel) activity.contacts.get(position)).getId());
    }
}
