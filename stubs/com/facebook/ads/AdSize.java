// Stand-in for the Audience Network SDK: a banner's size in dp; 0 or less takes the whole width or height.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(0, 50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(0, 90);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(0, 250);
    public static final AdSize INTERSTITIAL = new AdSize(0, 0);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize fromWidthAndHeight(int width, int height) {
        return new AdSize(width, height);
    }
}
