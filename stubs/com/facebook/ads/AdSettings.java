// Stand-in for the Audience Network SDK: no test device is registered here.
package com.facebook.ads;

import android.content.Context;

public class AdSettings {
    public static boolean isTestMode(Context context) {
        return false;
    }
}
