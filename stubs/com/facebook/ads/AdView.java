// Stand-in for the Audience Network SDK's banner (no ad service here): a loaded banner is a plain
// solid box of its size, and a click on it is the ad's click.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdLoadConfig<AdListener> config;
    private boolean loaded, invalidated;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
        setOnClickListener(v -> {
            if (loaded) {
                config.listener.onAdClicked(this);
            }
        });
    }

    public AdLoadConfig<AdListener> buildLoadAdConfig() {
        return new AdLoadConfig<>();
    }

    public void loadAd(AdLoadConfig<AdListener> config) {
        this.config = config;
        config.answer(this, placementId, () -> {
            loaded = true;
            setBackgroundColor(Color.rgb(66, 103, 178));
            config.listener.onAdLoaded(this);
            config.listener.onLoggingImpression(this);
        });
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public void destroy() {
        loaded = false;
        invalidated = true;
        if (config != null) {
            config.listener = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(
                adSize.width > 0 ? (int) (adSize.width * density) : MeasureSpec.getSize(widthMeasureSpec),
                adSize.height > 0 ? (int) (adSize.height * density) : MeasureSpec.getSize(heightMeasureSpec));
    }
}
