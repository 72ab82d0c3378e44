// Stand-in for the Audience Network SDK: an ad's load request, with the listener it answers.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdLoadConfig<L extends AdListener> {
    L listener;

    public AdLoadConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig<L> build() {
        return this;
    }

    /**
     * Answers later on the main thread: an error for an empty placement id (a test ad asks for
     * TYPE#id), else runs loaded. Nothing once the ad is destroyed.
     */
    void answer(Ad ad, String placementId, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId.substring(placementId.indexOf('#') + 1).isEmpty()) {
                listener.onError(ad, new AdError("Placement id is empty"));
            } else {
                loaded.run();
            }
        });
    }
}
