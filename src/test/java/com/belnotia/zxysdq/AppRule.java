package com.belnotia.zxysdq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.common.util.AppUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import videoapi.VideoApiServer;

/** Runs the video API stand-in for a test and gives the settings in AppUtils back afterwards. */
public class AppRule extends ExternalResource {
    /**
     * getFields returns only public fields, which covers every setting in AppUtils.
     */
    private final Field[] settings = AppUtils.class.getFields();
    private final Object[] saved = new Object[settings.length];
    private HttpServer api;

    @Override
    protected void before() throws Throwable {
        for (int i = 0; i < settings.length; i++) {
            // Values are saved before BaseUrl is changed, so after() restores the original address
            // too.
            saved[i] = settings[i].get(null);
        }
        // Port 0 lets the system pick a free port, so tests do not collide on a fixed one.
        api = VideoApiServer.start(0);
        AppUtils.BaseUrl = "http://127.0.0.1:" + api.getAddress().getPort() + "/";
    }

    @Override
    protected void after() {
        // The server is stopped before the settings are restored; a failing restore still leaves
        // no server running.
        api.stop(0);
        try {
            for (int i = 0; i < settings.length; i++) {
                settings[i].set(null, saved[i]);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the TextViews with this id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.getId() == id) {
            texts.add(((TextView) root).getText().toString());
        }
        // Depth first, so texts come out in the same order as the layout.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return texts;
    }

    /** Runs the main looper until the API's answer has arrived and done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s, before the assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Runs the callbacks VideoApi's thread has posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
