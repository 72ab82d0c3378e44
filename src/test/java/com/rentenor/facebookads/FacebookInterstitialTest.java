/*
 * Checks FacebookInterstitial on a RecordingScreen. Before any load the ad reports neither loaded
 * nor invalidated, and ShowAd only records AdError. After a load with an id, showing the ad,
 * clicking it and backing out of the dialog record five events in order, and destroying the screen
 * then invalidates the ad.
 */
package com.rentenor.facebookads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookInterstitialTest {
    private ActivityController<RecordingScreen> controller;
    private RecordingScreen screen;
    private FacebookInterstitial interstitial;

    @Before
    public void openScreen() {
        controller = Robolectric.buildActivity(RecordingScreen.class).setup();
        screen = controller.get();
        interstitial = new FacebookInterstitial(screen);
    }

    @Test
    public void beforeALoadTheAdIsNeitherLoadedNorInvalidatedAndShowAdGivesAdError() {
        assertFalse(interstitial.IsAdLoaded());
        assertFalse(interstitial.IsAdInvalidated());
        // Without a load, this AdError is the only event ShowAd produces.
        interstitial.ShowAd();
        assertEquals(List.of("AdError[Ad is not loaded or invalid!]"), screen.events);
    }

    @Test
    public void aLoadedAdShowsAndReportsItsEvents() {
        interstitial.PlacementId("123");
        interstitial.LoadAd();
        // idle runs the load's posted answer, which marks the ad as loaded.
        shadowOf(getMainLooper()).idle();
        assertTrue(interstitial.IsAdLoaded());

        interstitial.ShowAd();
        // The dialog's content holds a single view, the ad, and a click on it counts as the ad's
        // click.
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.onBackPressed();
        shadowOf(getMainLooper()).idle();

        // AdDisplayed and AdImpression come from ShowAd itself, AdClicked from the click and
        // AdDismissed from the back press.
        assertEquals(List.of("AdLoaded[]", "AdDisplayed[]", "AdImpression[]", "AdClicked[]", "AdDismissed[]"),
                screen.events);
        controller.destroy();
        assertTrue(interstitial.IsAdInvalidated());
    }
}
