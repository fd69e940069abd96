/*
 * Finds the launcher activity through the package manager, builds it with that launch intent and
 * advances the main looper five seconds before dumping the text of visible views. Served.start
 * runs first so the app's requests reach the content server.
 */
package com.selsabex.tshirtdesignpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

// The README's start: boots the app from its manifest's launcher with the content server stand-in,
// lets the splash pass and prints what the home screen shows. Run with -Dtest=Start.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Served.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // idleFor moves the paused looper's clock ahead, running every post due within those 5
        // seconds, such as the stubs' 100 ms ad failures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("== " + home.getTitle() + " (" + home.getClass().getSimpleName() + ", app "
                + home.getApplication().getClass().getSimpleName() + ") ==");
        print(home.findViewById(android.R.id.content));
    }

    /**
     * Depth-first walk that prints each visible TextView, Buttons included as subclasses, and
     * stops at any view that is not visible, so nothing inside a hidden or gone group prints.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView)
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
