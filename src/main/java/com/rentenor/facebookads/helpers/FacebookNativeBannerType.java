/*
 * Lists the native banner types as App Inventor option values with integer codes, and fills a
 * static code-to-constant map once at class load so that fromUnderlyingValue is a single lookup.
 */
package com.rentenor.facebookads.helpers;

import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;
import java.util.Map;

public enum FacebookNativeBannerType implements OptionList<Integer> {
    Standard(0),
    Medium(1),
    Large(2);

    private static final Map<Integer, FacebookNativeBannerType> lookup = new HashMap<>();

    static {
        for (FacebookNativeBannerType type : FacebookNativeBannerType.values()) {
            lookup.put(type.toUnderlyingValue(), type);
        }
    }

    private int value;

    FacebookNativeBannerType(int value) {
        this.value = value;
    }

    @Override
    public Integer toUnderlyingValue() {
        return value;
    }

    /**
     * Codes other than 0, 1 and 2, such as 3, return null.
     */
    public static FacebookNativeBannerType fromUnderlyingValue(Integer integer) {
        return lookup.get(integer);
    }
}
