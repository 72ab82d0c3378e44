/*
 * Lists the banner sizes as App Inventor option values with integer codes, and fills a static
 * code-to-constant map once at class load so that fromUnderlyingValue is a single lookup.
 */
package com.rentenor.facebookads.helpers;

import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;
import java.util.Map;

public enum FacebookBannerSize implements OptionList<Integer> {
    Standard(0),
    Large(1),
    MediumRectangle(2),
    Full(3),
    @Deprecated Custom(14);

    private static final Map<Integer, FacebookBannerSize> lookup = new HashMap<>();

    static {
        for (FacebookBannerSize size : FacebookBannerSize.values()) {
            lookup.put(size.toUnderlyingValue(), size);
        }
    }

    private int value;

    FacebookBannerSize(int value) {
        this.value = value;
    }

    @Override
    public Integer toUnderlyingValue() {
        return value;
    }

    /**
     * A code with no constant, such as 4, returns null.
     */
    public static FacebookBannerSize fromUnderlyingValue(Integer integer) {
        return lookup.get(integer);
    }
}
