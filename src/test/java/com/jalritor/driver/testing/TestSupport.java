package com.jalritor.driver.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.telteren.core.ui.models.ConfigAPIModel;
import com.telteren.core.ui.models.LoginAPIModel;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the stand-in server (stubs/server, started by test.sh) and the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until done holds, for at most 10 s; returns whether it held. */
    public static boolean await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    /** A call to the stand-in server as another party (a rider, a restaurant, the platform): JSON in and out. */
    public static JSONObject server(String method, int port, String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return new JSONObject(bytes.toString(StandardCharsets.UTF_8));
    }

    /** The company config and a signed-in driver (+1 5550000101 of the server's data) stored as the app stores them. */
    public static AppPreferences signedIn() throws Exception {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.saveConfig(new Gson().fromJson(server("GET", 4001, "company/config_driver/0", null).toString(),
                ConfigAPIModel.class));
        JSONObject login = server("POST", 4000, "user/login",
                new JSONObject().put("dial_code", "+1").put("phone_no", "5550000101").put("password", "Drive@123"));
        LoginAPIModel model = new Gson().fromJson(login.toString(), LoginAPIModel.class);
        preferences.setString("token", model.getTokenDetail().getToken());
        preferences.setString("token_token", model.getTokenDetail().getType());
        preferences.saveLogin(model);
        preferences.setBoolean("is_logged_in", true);
        return preferences;
    }
}
