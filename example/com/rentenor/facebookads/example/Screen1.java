/*
 * Builds two arrangements, a banner, an interstitial, an animator and a network image. It then
 * starts both ad loads and the image download, giving both ads one placement id and one test-mode
 * flag. The results come back through dispatchEvent: the interstitial's AdLoaded shows that ad,
 * and the banner's AdLoaded starts an effect on the arrangement that holds the banner. The fields
 * are package-visible so Screen1Run can reach the arrangement and both ads.
 */
package com.rentenor.facebookads.example;

import android.os.Bundle;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HVArrangement;
import com.rentenor.facebookads.FacebookBanner;
import com.rentenor.facebookads.FacebookInterstitial;
import com.rentenor.facebookads.helpers.FacebookBannerSize;

import java.util.Arrays;

import yt.DeepHost.AnimationsView.Animations_View;
import yt.DeepHost.Custom_Design_ListView.ViewUtil;

/**
 * An example screen doing App Inventor's part: when it opens it creates the components and runs
 * what its blocks would, with inputs from -D properties.
 */
public class Screen1 extends Form {
    HVArrangement arrangement1, arrangement2;
    FacebookBanner banner;
    FacebookInterstitial interstitial;
    Animations_View animations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrangement1 = new HVArrangement(this);
        arrangement2 = new HVArrangement(this);
        banner = new FacebookBanner(this);
        interstitial = new FacebookInterstitial(this);
        animations = new Animations_View(this);
        // The image gets its own arrangement, because LoadAd leaves the ad as the only child of
        // the arrangement it is given.
        NetworkImageView image = new NetworkImageView(this);
        ((ViewGroup) arrangement2.getView()).addView(image);

        String placementId = System.getProperty("placement", "1234567890");
        // Boolean.getBoolean is true only when the property is the text true, in any case; an
        // absent property gives false.
        boolean testMode = Boolean.getBoolean("testMode");
        banner.PlacementId(placementId);
        banner.TestMode(testMode);
        interstitial.PlacementId(placementId);
        interstitial.TestMode(testMode);
        // valueOf needs an exact constant name such as Standard or Custom, and throws
        // IllegalArgumentException for any other, which ends onCreate.
        FacebookBannerSize size = FacebookBannerSize.valueOf(System.getProperty("size", "Standard"));
        if (size == FacebookBannerSize.Custom) {
            // Custom carries no size of its own, so CustomBanner builds one from -Dwidth and
            // -Dheight, 300 by 100 when they are unset.
            size = banner.CustomBanner(Integer.getInteger("width", 300), Integer.getInteger("height", 100));
        }
        banner.LoadAd(arrangement1, size);
        // Neither load has answered by the end of onCreate; their outcomes arrive later as events
        // in dispatchEvent.
        interstitial.LoadAd();
        ViewUtil.setImageURL(image, System.getProperty("image"), this);
    }

    @Override
    public void dispatchEvent(Component component, String eventName, Object... args) {
        // Every event is printed as Class.Event [args] before any reaction to it.
        System.out.println(component.getClass().getSimpleName() + "." + eventName + " " + Arrays.toString(args));
        // Senders are told apart by identity, since each component on the screen is its own
        // object.
        if (component == interstitial && eventName.equals("AdLoaded")) {
            interstitial.ShowAd();
        } else if (component == banner && eventName.equals("AdLoaded")) {
            // The effect name and its length in milliseconds come from -Deffect and -Dduration,
            // Tada and 1000 by default; a name that matches no effect leaves the arrangement as it
            // was.
            animations.RegisterArrangement(arrangement1, System.getProperty("effect", "Tada"),
                    Integer.getInteger("duration", 1000));
        }
    }
}
