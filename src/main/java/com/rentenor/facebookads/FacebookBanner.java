/*
 * An App Inventor non-visible component that loads a Facebook Audience Network banner into a
 * chosen arrangement and turns SDK callbacks into block events. PlacementId should be set before
 * LoadAd. Each load replaces the previous AdView, and the form's destroy hook releases the last
 * one. Test mode adds a prefix to the placement id, and building the component also starts the
 * extension's registration check.
 */
package com.rentenor.facebookads;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.OnDestroyListener;
import com.rentenor.facebookads.helpers.FacebookBannerSize;

public class FacebookBanner extends AndroidNonvisibleComponent {

    /**
     * The application context is used for creating ads and querying SDK test mode.
     */
    private final Context context;
    private boolean testMode = false;
    private String placementId = "";
    private AdView bannerAd;
    /**
     * Set only by CustomBanner and used when LoadAd is given the Custom size.
     */
    private AdSize adSize = AdSize.BANNER_HEIGHT_50;

    public FacebookBanner(ComponentContainer container) {
        super(container.$form());
        context = container.$context().getApplicationContext();
        // Releases the banner's SDK resources when the form is destroyed.
        container.$form().registerForOnDestroy(new OnDestroyListener() {
            @Override
            public void onDestroy() {
                if (bannerAd != null)
                    bannerAd.destroy();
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

    public FacebookBannerSize CustomBanner(int width, int height) {
        // E.g. CustomBanner(320, 100) followed by LoadAd(arrangement, Custom) loads a 320×100
        // banner, since getAdSize reads this field.
        adSize = AdSize.fromWidthAndHeight(width, height);
        return FacebookBannerSize.Custom;
    }


    public void LoadAd(HVArrangement container, FacebookBannerSize size) {
        // The old view is destroyed before replacement so its ad stops.
        if (bannerAd != null)
            bannerAd.destroy();
        bannerAd =
                new AdView(
                        context,
                        testMode ? "IMG_16_9_APP_INSTALL#" + placementId : placementId,
                        getAdSize(size));

        // Add the banner ad to the parent view
        ViewGroup parent = (ViewGroup) container.getView();
        // Clears the arrangement so only the new banner is shown.
        parent.removeAllViews();
        parent.addView(bannerAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerAd.loadAd(
                bannerAd
                        .buildLoadAdConfig()
                        .withAdListener(
                                new AdListener() {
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
                                })
                        .build());
    }

    /**
     * Maps the block enum to an SDK size; Full uses the interstitial size, and Custom uses the
     * size from CustomBanner.
     */
    private AdSize getAdSize(FacebookBannerSize size) {
        AdSize s = AdSize.BANNER_HEIGHT_50;
        switch (size) {
            case Standard:
                s = AdSize.BANNER_HEIGHT_50;
                break;
            case Large:
                s = AdSize.BANNER_HEIGHT_90;
                break;
            case MediumRectangle:
                s = AdSize.RECTANGLE_HEIGHT_250;
                break;
            case Full:
                s = AdSize.INTERSTITIAL;
                break;
            case Custom:
                s = adSize;
                break;
        }
        return s;
    }

    public boolean IsAdInvalidated() {
        // False before the first LoadAd, when no view exists.
        return bannerAd != null && bannerAd.isAdInvalidated();
    }

    public void AdLoaded() {
        // Raises the block event on the app's side.
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    public void AdImpression() {
        EventDispatcher.dispatchEvent(this, "AdImpression");
    }

    public void AdClicked() {
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    public void AdError(String error) {
        EventDispatcher.dispatchEvent(this, "AdError", error);
    }

}
