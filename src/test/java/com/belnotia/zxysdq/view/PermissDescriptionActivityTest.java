package com.belnotia.zxysdq.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissDescriptionActivityTest {

    @Before
    public void externalStorage() {
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /**
     * Sets the all-files-access app op for this app's own uid and package, as the settings screen
     * would.
     */
    private static void allFilesAccess(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }

    /** Starts the banner, lets the user answer in the settings screen, and gives the banner's result. */
    private static int resultWhenTheUser(int answer) {
        // Access starts denied, so the back key opens the settings screen instead of closing the
        // banner.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        PermissDescriptionActivity banner = Robolectric.buildActivity(PermissDescriptionActivity.class).setup().get();
        assertTrue(banner.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(banner.isFinishing());
        Intent settings = shadowOf(banner).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        allFilesAccess(answer);
        // Result code 0 both times, so the outcome has to come from the app op set just before,
        // not from this code.
        shadowOf(banner).receiveResult(settings, 0, null);
        assertTrue(banner.isFinishing());
        return shadowOf(banner).getResultCode();
    }

    @Test
    public void returns1002WhenAccessIsGrantedAnd1003Otherwise() {
        // Each call builds a fresh banner, so the two answers do not share state.
        assertEquals(1002, resultWhenTheUser(AppOpsManager.MODE_ALLOWED));
        assertEquals(1003, resultWhenTheUser(AppOpsManager.MODE_ERRORED));
    }
}
