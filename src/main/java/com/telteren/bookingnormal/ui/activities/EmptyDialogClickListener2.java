package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
    final BaseTripActivity owner;

    EmptyDialogClickListener2(BaseTripActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
