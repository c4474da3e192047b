/*
 * Completion handler for the Firebase instance-ID token fetch in LoginWithPhoneActivity; it saves
 * the token when the fetch succeeds and then calls validateUser.
 */
package com.jalritor.driver.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class LoginWithPhoneTokenCompleteListener implements OnCompleteListener<InstanceIdResult> {
    final LoginWithPhoneActivity activity;

    LoginWithPhoneTokenCompleteListener(LoginWithPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            // Get new Instance ID token
            String fireBaseId = task.getResult().getToken();
            activity.preferences.setFcmToken(fireBaseId);
        }

        // validateUser runs after a failed fetch too, so the phone check never waits for a token;
        // in that case nothing is saved.
        activity.validateUser();


    }
}
