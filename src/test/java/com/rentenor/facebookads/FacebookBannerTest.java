/*
 * Drives FacebookBanner on a RecordingScreen, loading into one HVArrangement and advancing the
 * main looper by a second so the ad's posted answer arrives. The tests check four things: the ad
 * replaces what the arrangement held and reports its events in order; each size sets the ad's box;
 * a missing placement id gives AdError; and destroying the screen invalidates the ad.
 */
package com.rentenor.facebookads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.google.appinventor.components.runtime.HVArrangement;
import com.rentenor.facebookads.helpers.FacebookBannerSize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookBannerTest {
    private ActivityController<RecordingScreen> controller;
    private RecordingScreen screen;
    private HVArrangement arrangement;
    private FacebookBanner banner;

    @Before
    public void openScreen() {
        controller = Robolectric.buildActivity(RecordingScreen.class).setup();
        screen = controller.get();
        arrangement = new HVArrangement(screen);
        banner = new FacebookBanner(screen);
    }

    /**
     * Returns the arrangement's first child after one second of posted work, or null if nothing
     * was added.
     */
    private View load(FacebookBannerSize size) {
        banner.LoadAd(arrangement, size);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((ViewGroup) arrangement.getView()).getChildAt(0);
    }

    @Test
    public void loadAdPutsTheAdAloneInTheArrangementAndReportsItsEvents() {
        ViewGroup view = (ViewGroup) arrangement.getView();
        // A view placed there in advance, so the test can show that LoadAd removes it.
        view.addView(new TextView(screen));
        banner.PlacementId("123");

        load(FacebookBannerSize.Standard).performClick();

        assertEquals(1, view.getChildCount());
        assertTrue(view.getChildAt(0) instanceof AdView);
        // These events carry no arguments, so each is recorded as Name[]; the click comes last
        // because it happens after the load reported AdLoaded and AdImpression.
        assertEquals(List.of("AdLoaded[]", "AdImpression[]", "AdClicked[]"), screen.events);
        assertFalse(banner.IsAdInvalidated());
        controller.destroy();
        // The ad becomes invalidated only once the screen is destroyed.
        assertTrue(banner.IsAdInvalidated());
    }

    @Test
    public void beforeALoadTheAdIsNotInvalidated() {
        assertFalse(banner.IsAdInvalidated());
    }

    @Test
    public void eachSizeGivesItsBox() {
        banner.PlacementId("123");
        // These pixel heights equal the dp sizes of 50, 90 and 250, which holds with a display
        // density of 1.
        assertEquals(50, load(FacebookBannerSize.Standard).getHeight());
        assertEquals(90, load(FacebookBannerSize.Large).getHeight());
        assertEquals(250, load(FacebookBannerSize.MediumRectangle).getHeight());
        // Each load leaves only the newest ad in the arrangement, so child 0 is the custom one.
        View custom = load(banner.CustomBanner(200, 120));
        assertEquals(200, custom.getWidth());
        assertEquals(120, custom.getHeight());
    }

    @Test
    public void anEmptyPlacementIdGivesAdError() {
        load(FacebookBannerSize.Standard);
        // With no PlacementId set, the error is the only record; no AdLoaded or AdImpression
        // follows it.
        assertEquals(List.of("AdError[Placement id is empty]"), screen.events);
    }
}
