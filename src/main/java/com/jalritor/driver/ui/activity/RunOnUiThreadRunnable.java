/*
 * Hops onto the UI thread of the subscription plan callback's activity, then runs
 * AutoLoginRunnable there.
 */
package com.jalritor.driver.ui.activity;

class RunOnUiThreadRunnable implements Runnable {
    final RegistrationSubscriptionPlanCallback owner;

    RunOnUiThreadRunnable(RegistrationSubscriptionPlanCallback parent) {
        owner = parent;
    }

    @Override
    public void run() {
        owner.activity.runOnUiThread(new AutoLoginRunnable(this));
    }
}
