// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): the image
// a marker is drawn with, kept as the drawable resource it was made from.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

}
