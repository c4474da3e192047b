/*
 * Completion handler for the Firebase instance-ID token fetch in LoginPhoneWithPasswordActivity;
 * it saves the token when the fetch succeeds and then calls login.
 */
package com.jalritor.driver.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class LoginPhoneTokenCompleteListener implements OnCompleteListener<InstanceIdResult> {
    final LoginPhoneWithPasswordActivity activity;

    LoginPhoneTokenCompleteListener(LoginPhoneWithPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            // Get new Instance ID token
            String fireBaseId = task.getResult().getToken();
            activity.preferences.setFcmToken(fireBaseId);
        }

        // login runs after a failed fetch too, so a missing token never blocks the login; in that
        // case no token is saved.
        activity.login();


    }
}
