// Stand-in for the AppLovin ad SDK's MaxInterstitialAd; no network: every load reports no fill.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {

    public final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, after the caller has returned, as the SDK does. */
    public void loadAd() {
        MaxAdListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onAdLoadFailed(adUnitId, MaxError.NO_FILL));
    }
}
