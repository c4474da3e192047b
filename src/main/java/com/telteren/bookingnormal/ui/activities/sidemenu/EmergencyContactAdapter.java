package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Intent;
import android.net.Uri;

import app.databinding.StringRes;
import app.common.main.view.adapters.ContactListAdapter;

import com.telteren.bookingnormal.ui.models.ContactAPIModel;

import java.util.ArrayList;

/**
 * Binds the contact list to call and delete actions; positions index activity.contacts.
 */
class EmergencyContactAdapter extends ContactListAdapter {
    final EmergencyContactActivity activity;

    EmergencyContactAdapter(EmergencyContactActivity activity, ArrayList arraylist) {
        super(arraylist);
        this.activity = activity;
    }

    @Override
    public void onCallClick(int position) {
        // DIAL only opens the dialer with the number filled in and needs no call permission; the
        // user still places the call.
        Intent callIntent = new Intent("android.intent.action.DIAL");
        callIntent.setData(Uri.parse("tel:" + ((ContactAPIModel.ContactModel) activity.contacts.get(position)).getContactNo()));
        activity.startActivity(callIntent);
    }

    @Override
    public void onDeleteClick(int position) {
        // Deletion waits for the Yes button; No only closes the dialog.
        androidx.appcompat.app.m.a_2 builder = new androidx.appcompat.app.m.a_2(activity);
        builder.a(StringRes.delete_contact_note);
        builder.a(StringRes.no, new DismissDialogListener(this));
        builder.b(StringRes.yes, new ContactDeleteConfirmListener(this, position));
        builder.a().show();
    }
}
