// Stand-in for the Audience Network SDK's interstitial (no ad service here): shown, it is a plain
// full-screen dialog; a click on it is the ad's click, and closing it dismisses the ad.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private AdLoadConfig<InterstitialAdListener> config;
    private boolean loaded, invalidated;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public AdLoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new AdLoadConfig<>();
    }

    public void loadAd(AdLoadConfig<InterstitialAdListener> config) {
        this.config = config;
        config.answer(this, placementId, () -> {
            loaded = true;
            config.listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Here this turns true only through destroy, whereas the Audience Network SDK also reports an
     * ad as invalidated once it has expired.
     */
    public boolean isAdInvalidated() {
        return invalidated;
    }

    public boolean show() {
        View ad = new View(context);
        ad.setBackgroundColor(Color.rgb(27, 94, 32));
        ad.setOnClickListener(v -> {
            if (loaded) {
                config.listener.onAdClicked(this);
            }
        });
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            if (loaded) {
                config.listener.onInterstitialDismissed(this);
            }
        });
        dialog.show();
        config.listener.onInterstitialDisplayed(this);
        config.listener.onLoggingImpression(this);
        return true;
    }

    public void destroy() {
        loaded = false;
        invalidated = true;
        if (config != null) {
            config.listener = null;
        }
    }
}
