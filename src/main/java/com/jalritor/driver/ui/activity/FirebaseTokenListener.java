/*
 * Runs when the Firebase instance-id token request ends. A successful result's token is saved as
 * the FCM token, and registration is submitted either way, so a failed token fetch does not block
 * sign-up.
 */
package com.jalritor.driver.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class FirebaseTokenListener implements OnCompleteListener<InstanceIdResult> {

    final RegistrationBasicDetailsActivity activity;

    FirebaseTokenListener(RegistrationBasicDetailsActivity registrationBasicDetailsActivity) {
        this.activity = registrationBasicDetailsActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            this.activity.preferences.setFcmToken(task.getResult().getToken());
        }
        this.activity.submitRegistration();
    }

}
