package com.evletec.keedanpeegbkp.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.evletec.keedanpeegbkp.R;
import com.startapp.sdk.adsbase.StartAppSDK;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches the ads settings (activated ads network, ads merge, StartApp app id) as JSON from the
 * URL in R.string.ads_settings_url off the main thread and keeps them in SharedPreferences, so
 * every screen reads the same ones. Until a fetch succeeds they are no network and merge 0.
 */
public class AdsAssistants {

    private static final String PREFS = "ads_settings";
    private static final String ACTIVATED_ADS = "activated_ads";
    private static final String ADS_MERGE = "ads_merge";
    private static final String STARTAPP_ID = "startapp_id";

    private final Activity activity;
    private final SharedPreferences settings;
    private AdsLoadListener adsLoadListener;

    public AdsAssistants(Activity activity) {
        this.activity = activity;
        this.settings = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setAdsLoadListener(AdsLoadListener adsLoadListener) {
        this.adsLoadListener = adsLoadListener;
    }

    public void resetSession() {
        settings.edit().clear().commit();
    }

    /** Calls the listener's onConfigLoaded() on the main thread, also when the fetch fails. */
    public void prepareAdsConfig() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(fetch(activity.getString(R.string.ads_settings_url)));
                    settings.edit()
                            .putString(ACTIVATED_ADS, json.optString(ACTIVATED_ADS))
                            .putInt(ADS_MERGE, json.optInt(ADS_MERGE))
                            .putString(STARTAPP_ID, json.optString(STARTAPP_ID))
                            .commit();
                } catch (IOException | JSONException e) {
                    Log.w("AdsAssistants", "ads settings not loaded, defaults kept", e);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adsLoadListener != null) {
                            adsLoadListener.onConfigLoaded();
                        }
                    }
                });
            }
        }).start();
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    public String getActivatedAds() {
        return settings.getString(ACTIVATED_ADS, "");
    }

    public int getAdsMerge() {
        return settings.getInt(ADS_MERGE, 0);
    }

    /** Starts the StartApp SDK with the app id of the settings. */
    public void runStartApp(boolean returnAds) {
        StartAppSDK.init(activity, settings.getString(STARTAPP_ID, ""), returnAds);
    }
}
