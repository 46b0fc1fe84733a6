package com.evletec.keedanpeegbkp.ads;

/**
 * Told on the main thread once the ads settings are ready, or could not be had.
 */
public interface AdsLoadListener {
    void onConfigLoaded();
}
