/*
 * Runs Screen1 under Robolectric with native graphics and advances time until the ads have
 * answered. It then clicks the interstitial, closes it and clicks the banner. Finally it draws the
 * window into a PNG, destroys the screen and prints whether each ad is now invalidated.
 */
package com.rentenor.facebookads.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the example: opens Screen1, acts as its user, saves target/example.png and closes it.
 * It asserts nothing; run it with -Dtest=Screen1Run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen1Run {
    @Test
    public void run() throws Exception {
        // setup runs create, start and resume, so onCreate has already started both loads and the
        // image request.
        ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class).setup();
        Screen1 screen = controller.get();
        // Three seconds of the main looper's clock, and real time for the network thread.
        for (int i = 0; i < 30; i++) {
            // The sleep gives the image request real time off the main thread; idleFor then runs
            // the main-looper tasks due within the next 100 ms, such as the ads' posted answers.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // This is null when no dialog was shown, as when the interstitial's load failed; the
        // banner click below still runs.
        Dialog interstitial = ShadowDialog.getLatestDialog();
        if (interstitial != null) {
            ((ViewGroup) interstitial.findViewById(android.R.id.content)).getChildAt(0).performClick();
            // Back cancels and dismisses the dialog, which reports AdDismissed to the screen.
            interstitial.onBackPressed();
        }
        ((ViewGroup) screen.arrangement1.getView()).getChildAt(0).performClick();
        // Runs the work the clicks posted before the window is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View content = screen.getWindow().getDecorView();
        // The bitmap is sized to the laid-out decor view; a width or height of 0 would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/example.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Destroying the screen is what the IsAdInvalidated lines below are meant to show; after
        // it both are expected to print true.
        controller.pause().stop().destroy();
        System.out.println("FacebookBanner.IsAdInvalidated " + screen.banner.IsAdInvalidated());
        System.out.println("FacebookInterstitial.IsAdInvalidated " + screen.interstitial.IsAdInvalidated());
    }
}
