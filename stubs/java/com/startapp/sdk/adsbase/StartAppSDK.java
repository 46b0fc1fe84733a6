// Stand-in for the StartApp ad SDK, which can't be had here: only the call the app makes.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    /** The real SDK starts its ad service for appId here; the stand-in shows no ad. */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
