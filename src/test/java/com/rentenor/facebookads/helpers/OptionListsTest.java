/*
 * Checks that every banner size and native banner type survives a round trip through its
 * underlying value. It also checks that 14 maps to Custom, and that values with no option, 4 for
 * sizes and 3 for types, give null.
 */
package com.rentenor.facebookads.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class OptionListsTest {
    @Test
    public void bannerSizesMapBothWaysWithCustomAtFourteen() {
        for (FacebookBannerSize size : FacebookBannerSize.values()) {
            assertEquals(size, FacebookBannerSize.fromUnderlyingValue(size.toUnderlyingValue()));
        }
        assertEquals(FacebookBannerSize.Custom, FacebookBannerSize.fromUnderlyingValue(14));
        assertNull(FacebookBannerSize.fromUnderlyingValue(4));
    }

    @Test
    public void nativeBannerTypesMapBothWays() {
        for (FacebookNativeBannerType type : FacebookNativeBannerType.values()) {
            assertEquals(type, FacebookNativeBannerType.fromUnderlyingValue(type.toUnderlyingValue()));
        }
        assertNull(FacebookNativeBannerType.fromUnderlyingValue(3));
    }
}
