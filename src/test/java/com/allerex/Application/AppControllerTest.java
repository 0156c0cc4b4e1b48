/*
 * Robolectric tests for AppController: settings loaded at start, requests queued through it to a
 * local backend, and the app-open ad manager. The request test starts BackendServer and points
 * RequestManager at it with a system property, which a finally block clears so later tests see no
 * override. send waits for the reply by idling the main looper so posted callbacks can run.
 */
package com.allerex.Application;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import network.QueueRequest;
import network.RequestManager;
import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void startLoadsSettingsAndLaterStartsAreNotFirst() {
        // getInstance is expected to hold what its first start left in AppConstants: the escaped
        // default language, the watermark and isFirstTime set.
        AppController app = AppController.getInstance();
        assertEquals("\u0939\u093f\u0902\u0926\u0940", AppConstants.language);
        assertEquals("Allerex", AppConstants.WATERMARK);
        assertTrue(AppConstants.isFirstTime);

        // apply updates the in-memory preferences at once, so the second onCreate reads "English"
        // and no longer counts as a first start.
        app.getSharedPreferences("HSP", Context.MODE_PRIVATE).edit().putString("APP_LANG", "English").apply();
        app.onCreate();
        assertFalse(AppConstants.isFirstTime);
        assertEquals("English", AppConstants.language);
    }

    @Test
    public void requestsReachTheBackendByParametersAndFailWhenItIsDown() throws Exception {
        // Port 0 lets the system pick a free port; getAddress() gives the one chosen.
        HttpServer server = BackendServer.start("127.0.0.1", 0);
        System.setProperty(RequestManager.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            JSONArray love = new JSONArray((String) send("Love"));
            JSONArray sad = new JSONArray((String) send("Sad"));
            assertEquals(2, love.length());
            assertEquals(1, love.getJSONObject(0).getInt("id"));
            assertEquals(1, sad.length());
            assertEquals(4, sad.getJSONObject(0).getInt("id"));

            // Once the server is stopped, the same request must end in the error listener with an
            // IOException.
            server.stop(0);
            assertTrue(send("Love") instanceof IOException);
        } finally {
            System.clearProperty(RequestManager.BACKEND_PROPERTY);
        }
    }

    private static Object send(String tag) throws InterruptedException {
        // A one-slot array lets both listener lambdas store what arrives, reply or error.
        Object[] result = new Object[1];
        QueueRequest request = new QueueRequest("https://api.example/backend/api/quotes.php",
                response -> result[0] = response, error -> result[0] = error) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("tag", tag);
                params.put("language", AppConstants.language);
                params.put("offset", "0");
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
        // Polls at most 500 times 10 ms, about five seconds, idling the main looper each turn; on
        // timeout null is returned.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void comingToTheForegroundStartsAnAppOpenLoad() {
        AppOpenManager manager = new AppOpenManager(AppController.getInstance());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, manager.currentActivity);
        assertNotNull(manager.loadCallback);
        shadowOf(Looper.getMainLooper()).idle();
        // No ad is expected to load in the test, so appOpenAd stays null after the looper idles.
        assertNull(manager.appOpenAd);
    }
}
