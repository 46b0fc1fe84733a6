/*
 * Shows a progress view until an ad configuration finishes loading, then either shows a StartApp
 * splash with a start button or waits two seconds before opening MainActivity. onCreate builds
 * AdsAssistants, registers this activity as its load listener, resets the session and asks for the
 * config. The onConfigLoaded callback swaps the progress view for the content view and hands off
 * to runActionAfterLoadAds, which picks the path from getAdsMerge and getActivatedAds.
 */
package com.evletec.keedanpeegbkp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evletec.keedanpeegbkp.ads.AdsAssistants;
import com.evletec.keedanpeegbkp.ads.AdsLoadListener;
import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.StartAppAd;

public class SplashActivity extends AppCompatActivity implements AdsLoadListener{

    /**
     * Kept from onCreate because StartAppAd.showSplash needs the saved state, and it is called
     * only later, from the config callback.
     */
    private Bundle savedInstance;
    private AdsAssistants adsAssistants;

    private LinearLayout linearProgress;
    private LinearLayout linearRoot;
    private Button btStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstance = savedInstanceState;

        setContentView(R.layout.splash);

        linearProgress = findViewById(R.id.linearProgress);
        linearRoot = findViewById(R.id.linearRoot);
        btStart = findViewById(R.id.btStart);

        // Until onConfigLoaded runs, only the progress layout shows and the content layout takes
        // no space.
        linearProgress.setVisibility(View.VISIBLE);
        linearRoot.setVisibility(View.GONE);

        adsAssistants = new AdsAssistants(this);
        // onConfigLoaded, which drives everything after this screen appears, reaches the activity
        // through this listener.
        adsAssistants.setAdsLoadListener(this);

        adsAssistants.resetSession();
        adsAssistants.prepareAdsConfig();
    }

    @Override
    public void onConfigLoaded() {
        linearProgress.setVisibility(View.GONE);
        linearRoot.setVisibility(View.VISIBLE);
        runActionAfterLoadAds();
    }

    private void showSplashAndButtonStart(){
        adsAssistants.runStartApp(false);

        StartAppAd.showSplash(this, savedInstance,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.OCEAN)
                        .setAppName(getString(R.string.app_name))
                        .setLogo(R.drawable.ic_launcher)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );

        // Tapping the start button opens MainActivity and finishes this screen, so pressing back
        // does not return to the splash.
        btStart.setVisibility(View.VISIBLE);
        btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getApplicationContext();
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void showSplashWithThread(){
        // The timed path needs no button, because MainActivity opens by itself after the wait.
        btStart.setVisibility(View.GONE);

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    int waitedSplashTime=0;
                    // The wait is 2000 ms in 100 ms steps, so the loop sleeps 20 times before
                    // exiting.
                    int waitSplashTime = 2000;
                    while (waitedSplashTime < waitSplashTime) {
                        sleep(100);
                        waitedSplashTime = waitedSplashTime + 100;
                    }
                } catch (InterruptedException e) {
                    // an interrupted wait still opens the main screen
                } finally {
                    // Runs after both a full wait and an interrupt; MainActivity opens and this
                    // screen finishes unless the user has already left it.
                    if (!isFinishing()) {
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };

        thread.start();
    }

    private void runActionAfterLoadAds(){
        // The button path is chosen when the merge flag equals 1 or the active ad network string
        // is exactly "STARTAPP". Any other combination, such as flag 0 with another network name,
        // takes the two-second timed path.
        if(adsAssistants.getAdsMerge() == 1 || adsAssistants.getActivatedAds().equals("STARTAPP")){
            showSplashAndButtonStart();
        }else{
            showSplashWithThread();
        }
    }
}
