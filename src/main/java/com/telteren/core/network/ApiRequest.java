/*
 * A request object is configured through its setters and then fired by one of the send methods,
 * all of which lead into start. start reports onStart, builds the OkHttp request in build and
 * enqueues it on one shared client. The response handler then picks expire, success or fail. Every
 * outcome reaches the callback through onMain, which runs directly on the main thread or posts to
 * a lazily created main-thread Handler. Setters must be called before sending, because build reads
 * the fields when the call is made.
 */
package com.telteren.core.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.databinding.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call to the service's HTTP API: the endpoint (plus an optional path segment) on the selected
 * server (ApiClient.productionUrl unless chosen). Method 1 is GET, 3 PUT, 4 DELETE, anything else
 * POST; GET and DELETE send the params in the query, the others as a form or multipart body. The
 * stored login token goes as Authorization unless the request was made with auth false (calls
 * before login). The call runs on OkHttp's threads and the callback hears it on the main thread.
 * A 401 to an authorised call means the login expired: the session is cleared and loginActivity
 * opens.
 */
public class ApiRequest {
    /** Login screen and home/notification target, set by the Application. */
    public static Class<?> loginActivity;
    public static Class<?> fallbackActivity;

    /**
     * One OkHttpClient serves every request, created on first use by client(), so all calls share
     * its connection pool and threads.
     */
    private static OkHttpClient client;
    private static Handler mainHandler;

    private final Context context;
    private final String endpoint;
    private final int method;
    private final boolean auth;
    /**
     * selectServer replaces this whole base, and build then appends the endpoint path to it.
     */
    private String baseUrl = ApiClient.productionUrl;
    private ApiCallback callback;
    private boolean showErrorToast = true;
    private boolean showProgress = true;
    private View errorView;
    private String apiKey;

    /**
     * The default method 2 matches none of 1, 3 or 4 in build, so these requests go out as POST
     * with a form body.
     */
    public ApiRequest(Context context, String endpoint) {
        this(context, endpoint, 2, true);
    }

    public ApiRequest(Context context, String endpoint, int method) {
        this(context, endpoint, method, true);
    }

    public ApiRequest(Context context, String endpoint, boolean auth) {
        this(context, endpoint, 2, auth);
    }

    public ApiRequest(Context context, String endpoint, int method, boolean auth) {
        // Keeps the application context so that a pending request holds no activity; the same
        // context shows the toasts and starts the login screen.
        this.context = context.getApplicationContext();
        this.endpoint = endpoint;
        this.method = method;
        this.auth = auth;
    }

    /**
     * The value must parse as an http or https URL for HttpUrl.get in build, or building the
     * request throws.
     */
    public void selectServer(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        selectServer(baseUrl);
    }

    public void setResponseListener(ApiCallback callback) {
        this.callback = callback;
    }

    public void setCallback(ApiCallback callback) {
        setResponseListener(callback);
    }

    public void setListener(ApiCallback callback) {
        setResponseListener(callback);
    }

    /** False: a failed call shows no message of its own (the callback still hears it). */
    public void setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    /** The form one screen calls setShowErrorToast in. */
    public void setServerUrl(boolean showErrorToast) {
        setShowErrorToast(showErrorToast);
    }

    /** False: the callback's onStart (its progress) is not called. */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /** The request's own error message shows as a snackbar on this view instead of a toast. */
    public void setErrorView(int type, View view) {
        this.errorView = view;
    }

    public void setLoaderView(int type, View view) {
        setErrorView(type, view);
    }

    /** Sent as the "api-key" header (the operational area's company). */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void send(Map<String, String> params) {
        start(params, null, null);
    }

    public void execute(Map<String, String> params) {
        send(params);
    }

    public void sendToPath(Map<String, String> params, String segment) {
        start(params, null, segment);
    }

    public void execute(Map<String, String> params, String segment) {
        sendToPath(params, segment);
    }

    public void sendMultipart(Map<String, String> params, Map<String, File> files) {
        start(params, files, null);
    }

    public void uploadFiles(Map<String, String> params, Map<String, File> files) {
        sendMultipart(params, files);
    }

    public void sendMultipartToPath(Map<String, String> params, Map<String, File> files, String segment) {
        start(params, files, segment);
    }

    private void start(Map<String, String> params, Map<String, File> files, String segment) {
        // Goes through onMain like every result, so onStart reaches the main thread before any
        // result the same handler delivers later.
        if (callback != null && showProgress) {
            onMain(callback::onStart);
        }
        client().newCall(build(params, files, segment)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any transport failure, such as no connection or a timeout, reports code 0 with
                // the no-internet message.
                fail(0, context.getString(StringRes.no_internet));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                JSONObject json;
                try {
                    // The body is read inside the try so that the finally closes the response in
                    // every case. A body that is not a JSON object leaves json null instead of
                    // failing, and a read error is treated like a lost connection.
                    json = new JSONObject(response.body().string());
                } catch (JSONException e) {
                    json = null;
                } catch (IOException e) {
                    fail(0, context.getString(StringRes.no_internet));
                    return;
                } finally {
                    response.close();
                }
                // A 401 on an authorised call ends the session even when the body was unreadable;
                // a 401 on an auth-false call, such as a login attempt, falls through to the error
                // branch.
                if (code == 401 && auth) {
                    expire(code, json);
                } else if (response.isSuccessful() && json != null) {
                    // Copied into a final local because the lambda cannot capture json, which is
                    // assigned more than once.
                    JSONObject reply = json;
                    onMain(() -> {
                        if (callback != null) callback.onSuccess(code, reply);
                    });
                } else {
                    // A parsed error body supplies the message through AppUtils; otherwise the
                    // generic text is used.
                    fail(code, json != null ? AppUtils.getErrorMessage(context, json)
                            : context.getString(StringRes.str_something_went_wrong));
                }
            }
        });
    }

    private Request build(Map<String, String> params, Map<String, File> files, String segment) {
        // addPathSegments splits the endpoint on slashes, so "wallet/history_driver" becomes two
        // segments under the base; the optional segment is then added as one encoded segment after
        // them.
        HttpUrl.Builder url = HttpUrl.get(baseUrl).newBuilder().addPathSegments(endpoint);
        if (segment != null) url.addPathSegment(segment);
        Request.Builder builder = new Request.Builder();
        if (auth) {
            // Read at build time, so a token saved after this object was made is still sent; an
            // empty token sends no header rather than a blank one.
            String token = new AppPreferences(context).getTokenWithType().trim();
            if (!token.isEmpty()) builder.header("Authorization", token);
        }
        if (apiKey != null) builder.header("api-key", apiKey);
        // GET and DELETE carry no body, because OkHttp rejects a body on GET, so their params go
        // into the query instead.
        if (method == 1 || method == 4) {
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) url.addQueryParameter(e.getKey(), e.getValue());
            }
            return builder.url(url.build()).method(method == 1 ? "GET" : "DELETE", null).build();
        }
        RequestBody body;
        // A non-null files map selects multipart even when it is empty, and null file entries are
        // skipped instead of failing.
        if (files != null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                // String.valueOf turns a null param value into the text "null" instead of
                // throwing.
                for (Map.Entry<String, String> e : params.entrySet()) multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                if (e.getValue() == null) continue;
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            body = form.build();
        }
        return builder.url(url.build()).method(method == 3 ? "PUT" : "POST", body).build();
    }

    /**
     * The message shows only when error messages are on and it is non-empty, as a snackbar when
     * errorView is set; onError runs in every case, after the message.
     */
    private void fail(int code, String message) {
        onMain(() -> {
            if (showErrorToast && message != null && !message.isEmpty()) {
                if (errorView != null) {
                    Snackbar.make(errorView, message, Snackbar.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            }
            if (callback != null) callback.onError(code, message);
        });
    }

    /** The login expired: like the socket's 401, keep the language, clear the session, open login. */
    private void expire(int code, JSONObject json) {
        // Uses the server's message when the reply parsed, else the please-login text.
        String message = json != null ? AppUtils.getErrorMessage(context, json) : context.getString(StringRes.please_login_again);
        onMain(() -> {
            // The callback hears the error before the preferences are cleared and the login screen
            // opens.
            if (callback != null) callback.onError(code, message);
            new AppPreferences(context).removeAll();
            Toast.makeText(context, StringRes.please_login_again, Toast.LENGTH_LONG).show();
            // loginActivity must be set before any authorised call can get a 401, because this
            // Intent needs a target class.
            Intent intent = new Intent(context, loginActivity);
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK drops the screens behind it so Back cannot return into the expired
            // session.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * Synchronized so two threads calling at once cannot create two clients.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    private static void onMain(Runnable runnable) {
        // When already on the main thread the runnable runs at once, so a main-thread caller can
        // see onStart before start returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        // Created lazily under the class lock so concurrent OkHttp threads make only one handler.
        synchronized (ApiRequest.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
