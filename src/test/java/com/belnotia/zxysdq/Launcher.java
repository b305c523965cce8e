package com.belnotia.zxysdq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.common.util.AppUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

import videoapi.VideoApiServer;

/**
 * Starts the app as the launcher would, in Robolectric, with the video API stand-in on the port of
 * AppUtils.BaseUrl, follows the screens it opens and prints the one it reached with the texts it shows.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Listens on BaseUrl's own port, so the app reaches it without any change to its settings.
        HttpServer api = VideoApiServer.start(new URL(AppUtils.BaseUrl).getPort());
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Follows each screen that was started until one starts no other.
            for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
                // The intent names its class by string, so it is loaded and checked to be an
                // Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
            }
            // Runs whatever is already posted to the main looper before printing.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        } finally {
            api.stop(0);
        }
    }

    private static void print(View view) {
        // A hidden view and everything under it are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView prints its hint in brackets instead.
            System.out.println(text.getText().length() > 0 ? "  " + text.getText() : "  [" + text.getHint() + "]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
