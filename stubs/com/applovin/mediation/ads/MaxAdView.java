// Stand-in for the AppLovin ad SDK's MaxAdView banner; a FrameLayout, no network: every load reports no fill.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {

    public final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adUnitId = null;
    }

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, after the caller has returned, as the SDK does. */
    public void loadAd() {
        MaxAdViewAdListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onAdLoadFailed(adUnitId, MaxError.NO_FILL));
    }

    public void startAutoRefresh() {
    }
}
