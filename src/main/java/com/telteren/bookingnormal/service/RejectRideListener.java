package com.telteren.bookingnormal.service;

class RejectRideListener implements f.b.c.a_2.a_3 {

    final PingService service;

    RejectRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        // The new-request screen flag is cleared before the rejection is handled.
        service.session.setNewRequestScreen(false);
        service.handleOnRejectedRide((String) args[0]);
    }
}
