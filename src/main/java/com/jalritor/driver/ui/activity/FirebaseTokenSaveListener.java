/*
 * Completion listener for a push-token fetch that writes the token into the activity's
 * preferences, where later login and registration requests read it as device_id.
 */
package com.jalritor.driver.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import app.base.ui.PermissionActivity;

/**
 * Stores a newly fetched push token and nothing more; a failed fetch leaves the stored one.
 */
class FirebaseTokenSaveListener implements OnCompleteListener<InstanceIdResult> {
    final PermissionActivity activity;

    FirebaseTokenSaveListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // Success is checked first because getResult on a failed task throws instead of returning
        // a token.
        if (task.isSuccessful()) {
            activity.preferences.setFcmToken(task.getResult().getToken());
        }
    }
}
