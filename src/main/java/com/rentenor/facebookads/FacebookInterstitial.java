/*
 * An App Inventor non-visible component that loads and shows a Facebook Audience Network
 * interstitial ad and turns the SDK listener callbacks into block events. LoadAd replaces any
 * earlier ad, and ShowAd works only after the AdLoaded event. The form's destroy hook releases the
 * last ad. Building the component also starts the extension's registration check.
 */
package com.rentenor.facebookads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.OnDestroyListener;

public class FacebookInterstitial extends AndroidNonvisibleComponent {

    /**
     * The application context is used for creating ads and querying SDK test mode.
     */
    private final Context context;
    private boolean testMode = false;
    private String placementId = "";
    private InterstitialAd interstitialAd;

    public FacebookInterstitial(ComponentContainer container) {
        super(container.$form());
        context = container.$context().getApplicationContext();
        // Releases the interstitial when the form is destroyed.
        container.$form().registerForOnDestroy(new OnDestroyListener() {
            @Override
            public void onDestroy() {
                if (interstitialAd != null)
                    interstitialAd.destroy();
            }
        });
        // May start a background check and later show a dialog that ends the app.
        new ExtensionProtector("FacebookAds");
    }

    // Properties

    public void TestMode(boolean bool) {
        testMode = bool;
    }

    public boolean TestMode() {
        // Reports true when either the SDK's device test mode or this component's flag is on.
        return AdSettings.isTestMode(context) || testMode;
    }

    public void PlacementId(String id) {
        placementId = id;
    }

    public String PlacementId() {
        return placementId;
    }


    public void LoadAd() {

        // The old ad is destroyed before replacement so its resources are freed.
        if (interstitialAd != null)
            interstitialAd.destroy();
        interstitialAd =
                new InterstitialAd(context, testMode ? "PLAYABLE#" + placementId : placementId);

        // Loading is asynchronous, and the result arrives as AdLoaded or AdError.
        interstitialAd.loadAd(
                interstitialAd
                        .buildLoadAdConfig()
                        .withAdListener(
                                new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                        AdDisplayed();
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        AdClicked();
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        AdLoaded();
                                    }

                                    @Override
                                    public void onError(Ad ad, AdError errors) {
                                        AdError(errors.getErrorMessage());
                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {
                                        AdImpression();
                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        AdDismissed();
                                    }
                                })
                        .build());
    }

    public boolean IsAdLoaded() {
        // False before the first LoadAd, when no ad exists.
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public boolean IsAdInvalidated() {
        return interstitialAd != null && interstitialAd.isAdInvalidated();
    }

    public void ShowAd() {
        // Reports failure through AdError instead of throwing, e.g. when ShowAd is called before
        // LoadAd or after the ad went stale.
        if (interstitialAd == null || !interstitialAd.isAdLoaded() || interstitialAd.isAdInvalidated()) {
            AdError("Ad is not loaded or invalid!");
            return;
        }
        interstitialAd.show();
    }

    public void AdLoaded() {
        // Raises the block event on the app's side.
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    public void AdClicked() {
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    public void AdDismissed() {
        EventDispatcher.dispatchEvent(this, "AdDismissed");
    }

    public void AdDisplayed() {
        EventDispatcher.dispatchEvent(this, "AdDisplayed");
    }

    public void AdError(String error) {
        EventDispatcher.dispatchEvent(this, "AdError", error);
    }

    public void AdImpression() {
        EventDispatcher.dispatchEvent(this, "AdImpression");
    }

}
