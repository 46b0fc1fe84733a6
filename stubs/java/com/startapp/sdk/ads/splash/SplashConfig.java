// Stand-in for the StartApp ad SDK, which can't be had here: only the members the app calls.
package com.startapp.sdk.ads.splash;

/** How the ad splash looks; the stand-in keeps nothing, since it shows no ad. */
public class SplashConfig {

    public enum Theme { OCEAN }

    public enum Orientation { PORTRAIT }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }

    public SplashConfig setLogo(int logoResource) {
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        return this;
    }
}
