package com.telteren.bookingnormal.ui.activities.fooddelivery;

import app.mobile.core.location.AddressLookup;

class AddressLookupCallback implements AddressLookup.Callback {
    final LocationCompleteListener owner;

    AddressLookupCallback(
            LocationCompleteListener owner
    ) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String address,
                          String locality,
                          int code) {
        // Both outcomes clear the progress dialog and submit the delivery. A failed lookup submits
        // an empty address instead.
        owner.activity.hideProgressDialog();
        owner.activity.submitDelivery(address);
    }

    @Override
    public void onFailure() {
        owner.activity.hideProgressDialog();
        owner.activity.submitDelivery("");
    }
}
