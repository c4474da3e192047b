/*
 * Starts whichever activity the manifest marks as MAIN/LAUNCHER, as a home screen would, and pumps
 * the main looper until that screen starts another one. With no stored login, the next screen must
 * be LoginActivity. The config fetched from the server must also have been saved, which is checked
 * through its auth_type value.
 */
package com.jalritor.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.jalritor.driver.ui.activity.LoginActivity;
import com.telteren.core.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherActivityFetchesTheConfigAndOpensLoginWhenLoggedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // The first matching activity is used. Its class is loaded by name, so the test does not
        // depend on which class that is.
        String name = found.get(0).activityInfo.name;
        launch.setClassName(app.getPackageName(), name);
        Activity splash = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        Intent next = null;
        // Polls for up to 10 s; the 20 ms sleep lets network replies arrive on their own threads
        // between idles.
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The stored auth_type value shows that the fetched config was saved.
        assertEquals("P", new AppPreferences(app).getConfigStringOrEmpty("auth_type"));
    }
}
