/*
 * Receives the reverse-geocoding result started by LocationCompleteListener. Whether or not an
 * address is found, it closes the progress dialog and submits the delivery on the owning
 * FoodDeliverCompleteActivity.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.telteren.maps.tasks.AddressLookupTask;

class AddressLookupCallback implements AddressLookupTask.Callback {
    final LocationCompleteListener owner;

    AddressLookupCallback(
            LocationCompleteListener owner
    ) {
        this.owner = owner;
    }

    @Override
    public void onLocationFound(String address,
                          String locality,
                          int code) {
        owner.activity.hideProgressDialog();
        owner.activity.submitDelivery(address);
    }

    @Override
    public void onLocationNotFound() {
        owner.activity.hideProgressDialog();
        // When no address is found, the delivery is still submitted, with an empty address, so the
        // flow does not stop here.
        owner.activity.submitDelivery("");
    }
}
