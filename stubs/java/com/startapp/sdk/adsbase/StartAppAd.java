// Stand-in for the StartApp ad SDK, which can't be had here: only the call the app makes.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.os.Bundle;

import com.startapp.sdk.ads.splash.SplashConfig;

public class StartAppAd {

    /** The real SDK shows its ad splash over the activity; the stand-in shows no ad. */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }
}
