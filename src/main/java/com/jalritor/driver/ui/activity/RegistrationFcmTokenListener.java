/*
 * Waits for the Firebase instance id task before registering. A successful token is saved in
 * preferences. Registration is submitted whether or not the token was obtained, so a token failure
 * does not block sign-up.
 */
package com.jalritor.driver.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class RegistrationFcmTokenListener implements OnCompleteListener<InstanceIdResult> {
    final RegistrationActivity activity;

    RegistrationFcmTokenListener(RegistrationActivity parent) {
        activity = parent;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            String firebaseToken = task.getResult().getToken();
            activity.preferences.setFcmToken(firebaseToken);
        }
        activity.submitRegistration();
    }
}
