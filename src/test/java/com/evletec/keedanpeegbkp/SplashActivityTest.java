/*
 * Tests SplashActivity against a local HTTP server bound to the host and port of
 * R.string.ads_settings_url, so that AdsAssistants fetches the JSON each case chooses. A StartApp
 * network or a nonzero ads_merge must show the Start button, whose tap opens MainActivity. Another
 * network, a reply that is not JSON, or no server at all must keep the button hidden and still
 * open MainActivity on their own.
 */
package com.evletec.keedanpeegbkp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * ads_merge is 0 here so that activated_ads alone decides this case; the second settings in
     * the first test show that merge 1 is enough with another network.
     */
    private static final String STARTAPP = "{\"activated_ads\":\"STARTAPP\",\"ads_merge\":0}";

    private HttpServer server;

    /** Starts the splash with these settings served at R.string.ads_settings_url, or no server for null. */
    private SplashActivity splashWith(String settings) throws Exception {
        // The port comes from the URL, so any earlier server must stop before a new one can bind
        // to it.
        stopServer();
        if (settings != null) {
            URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.ads_settings_url));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
            server.createContext(url.getPath(), exchange -> {
                // A length of 0 selects chunked transfer, so the body can be written without
                // knowing its size in advance; closing the exchange ends the response.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(settings.getBytes("UTF-8"));
                exchange.close();
            });
            server.start();
        }
        return AppRunner.startSplash();
    }

    /**
     * This also runs after each test, so a failed assertion does not leave the port bound for the
     * next test.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    @Test
    public void startAppOrMergedAdsShowStartWhoseTapOpensTheMainScreen() throws Exception {
        for (String settings : new String[] {STARTAPP, "{\"activated_ads\":\"ADMOB\",\"ads_merge\":1}"}) {
            SplashActivity splash = splashWith(settings);
            // startSplash waited for linearRoot to become visible, so by now the settings have
            // been handled and the progress view is gone.
            assertEquals(View.GONE, splash.findViewById(R.id.linearProgress).getVisibility());
            View start = splash.findViewById(R.id.btStart);
            assertEquals(settings, View.VISIBLE, start.getVisibility());

            start.performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void otherNetworkBadReplyOrNoServerOpenTheMainScreenAfterTheWait() throws Exception {
        // Each splash starts from fresh settings, not from those of the one before.
        splashWith(STARTAPP);
        // A null entry means no server is started; every case must still reach MainActivity within
        // nextStarted's wait of about five seconds, with no tap involved.
        for (String settings : new String[] {"not json", "{\"activated_ads\":\"ADMOB\",\"ads_merge\":0}", null}) {
            SplashActivity splash = splashWith(settings);
            assertEquals(settings, View.GONE, splash.findViewById(R.id.btStart).getVisibility());
            assertEquals(MainActivity.class.getName(), AppRunner.nextStarted(splash).getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }
}
