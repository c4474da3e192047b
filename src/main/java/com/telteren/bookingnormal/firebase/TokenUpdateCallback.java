/*
 * Receives the result of the token upload started by sendTokenToServer. Only on success does it
 * mark the stored token as sent; start and error are ignored, leaving the flag false.
 */
package com.telteren.bookingnormal.firebase;

import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONObject;

class TokenUpdateCallback implements ApiCallback {
    final MyFirebaseMessagingService service;

    final AppPreferences prefs;

    TokenUpdateCallback(MyFirebaseMessagingService service, AppPreferences prefs) {
        this.service = service;
        this.prefs = prefs;
    }

    @Override
    public void onSuccess(int code, JSONObject object) {
        prefs.setTokenSentToServer(true);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(int code, String msg) {

    }
}
