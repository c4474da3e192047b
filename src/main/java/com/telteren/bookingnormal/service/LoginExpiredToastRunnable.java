/*
 * Shows a long toast asking the user to log in again, using the PingService's application context.
 * Being a Runnable, it runs on whatever thread the caller posts it to, and Toast.show needs a
 * Looper thread such as the main thread.
 */
package com.telteren.bookingnormal.service;

import app.databinding.StringRes;

class LoginExpiredToastRunnable implements Runnable {

    final PingService pingService;

    LoginExpiredToastRunnable(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void run() {
        android.widget.Toast.makeText(pingService.getApplicationContext(), StringRes.please_login_again, android.widget.Toast.LENGTH_LONG).show();
    }
}
