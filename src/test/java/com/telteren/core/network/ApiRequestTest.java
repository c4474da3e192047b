package com.telteren.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    private final JSONObject[] reply = new JSONObject[1];
    private final String[] error = new String[1];

    @Test
    public void splashConfigRequestReachesTheServerAndItsReplyTheCallback() throws Exception {
        ApiRequest request = new ApiRequest(RuntimeEnvironment.getApplication(), "company/config_driver", 1);
        request.selectServer(ApiClient.devUrl4001);
        request.setResponseListener(new Recorder());
        request.sendToPath(new HashMap<>(), "0");
        await();
        assertEquals(null, error[0]);
        assertEquals("P", reply[0].getJSONObject("signup_config").getString("auth_type"));
    }

    @Test
    public void serverRefusalReachesOnErrorWithItsMessage() throws Exception {
        ApiRequest request = new ApiRequest(RuntimeEnvironment.getApplication(), "user/forgotpassword", false);
        request.selectServer(ApiClient.devUrl4000);
        request.setResponseListener(new Recorder());
        request.setShowErrorToast(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("dial_code", "+1");
        params.put("phone_number", "5559999999");
        request.send(params);
        await();
        assertNotNull(error[0]);
        assertEquals(null, reply[0]);
    }

    private void await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (reply[0] == null && error[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private class Recorder implements ApiCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(int code, JSONObject response) {
            reply[0] = response;
        }

        @Override
        public void onError(int code, String message) {
            error[0] = message;
        }
    }
}
