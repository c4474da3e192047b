/*
 * Callback base for Retrofit calls that return a raw body. It reads the body once, parses it as a
 * JSONObject and sends either the result or an error text to the subclass's two abstract methods.
 * Both methods receive the HTTP status as requestId; a call that never got a response reports 0.
 */
package com.telteren.core.utils;

import android.content.Context;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a raw ResponseBody: a successful body is parsed as JSON and passed to
 * onResult with the HTTP code; an error status, a body that is not JSON or a failed call goes to
 * onFailure.
 */
public abstract class JsonTask implements Callback<ResponseBody> {
    protected final Context context;

    public JsonTask(Context context) {
        this.context = context;
    }

    protected abstract void onResult(int requestId, JSONObject response);

    protected abstract void onFailure(int requestId, String error);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                // The body can be read only once; a JSON array or non-JSON text throws here and
                // becomes onFailure with the success code, such as 200.
                onResult(response.code(), new JSONObject(response.body().string()));
            } else {
                // The error text is the error body when there is one, else the HTTP status
                // message.
                onFailure(response.code(), response.errorBody() != null ? response.errorBody().string() : response.message());
            }
        } catch (Exception e) {
            // Any exception thrown by onResult itself also lands here.
            onFailure(response.code(), e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // 0 marks a failure with no HTTP status, such as a network error.
        onFailure(0, t.getMessage());
    }
}
