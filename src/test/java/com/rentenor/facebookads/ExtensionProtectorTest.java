/*
 * Each test first stores the Requested flag in the FacebookAds preferences, then creates an ad
 * component and inspects the latest alert dialog. A user who has only requested gets a dialog that
 * cannot be cancelled and offers Buy. A user whose registration expired two days ago gets a
 * cancelable dialog that offers Renew.
 */
package com.rentenor.facebookads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The licence check as it refuses; its dialogs are never dismissed here, as that exits.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionProtectorTest {
    private RecordingScreen screen;
    private SharedPreferences.Editor stored;

    @Before
    public void openScreen() {
        screen = Robolectric.buildActivity(RecordingScreen.class).setup().get();
        // The editor stays uncommitted, so each test can add its own keys and write them all with
        // one commit.
        stored = screen.getSharedPreferences("FacebookAds", Context.MODE_PRIVATE).edit().putBoolean("Requested", true);
    }

    @Test
    public void aRequestedUserWhoIsNotRegisteredIsAskedToBuy() {
        // The check runs when the component is constructed, so the preferences must be written
        // before that.
        stored.commit();
        new FacebookBanner(screen);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Buy", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void aRegistrationThatHasExpiredIsAskedToRenew() {
        stored.putBoolean("Registered", true)
                .putLong("ExpireDate", System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L).commit();
        new FacebookInterstitial(screen);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals("Renew", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
