/*
 * Loads a MAX interstitial ad as soon as an instance is built, and loads a fresh one each time a
 * shown ad is closed, so one stays ready between displays. The passed context must be an Activity,
 * because both the ad unit string lookup and the ad constructor cast it to one.
 */
package com.ixrolix.browser.admanager;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.ixrolix.webbrowser.R;

public class AdManager extends Activity implements MaxAdListener {
    public Context context;
    public MaxInterstitialAd interstitialAd;

    public AdManager(Context context) {
        this.context = context;
        this.loadInterstitial();
    }

    public void loadInterstitial() {
        interstitialAd = new MaxInterstitialAd(((Activity) context).getResources().getString(R.string.max_interstitial),
                (Activity) context);
        interstitialAd.setListener(this);

        // Load the first ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Requests the next ad once the current one is dismissed.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {


    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
