/*
 * ApiRequest calls these only through its main-thread helper, so implementations may touch views
 * directly; onStart is skipped when progress is turned off.
 */
package com.telteren.core.network.callback;

import org.json.JSONObject;

/**
 * Hears one ApiRequest on the main thread: onStart before it goes out, then onSuccess with the HTTP
 * code and the whole JSON reply, or onError with the HTTP code (0 when no answer came) and the
 * message to show.
 */
public interface ApiCallback {

    void onStart();

    void onSuccess(int code, JSONObject response);

    void onError(int code, String message);
}
