package com.ixtetix.dialog_blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Fails unless the latest dialog is still on screen.
     */
    private static Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps the button with this text and lets its fade-out end. */
    private static void tap(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        // One second covers the fade-out, so isShowing is only read once it has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void closeLinkAndDontShowAgain() {
        CustomDialog.show(activity);
        Dialog first = shown();
        tap(first, "关闭");
        assertFalse(first.isShowing());

        CustomDialog.show(activity);
        Dialog second = shown();
        // The link leaves the dialog open, so the same dialog is tapped again below.
        tap(second, "软件合集");
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://apps.example", link.getDataString());

        tap(second, "不再提醒");
        assertFalse(second.isShowing());
        // After "don't show again" no new dialog is made; the latest one is still the dismissed
        // one.
        CustomDialog.show(activity);
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void showsAgainAfterItsActivityIsRecreated() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        CustomDialog.show(controller.get());
        Dialog first = shown();
        // A recreated activity is a new Activity, so show must build a new dialog for it.
        CustomDialog.show(controller.recreate().get());
        Dialog second = shown();
        assertNotSame(first, second);
        tap(second, "关闭");
    }
}
