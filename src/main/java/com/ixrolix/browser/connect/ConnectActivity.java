/*
 * Shows the start screen. It initializes the AppLovin SDK with MAX mediation, places a banner ad
 * inside the layout's ad container, and offers a button that opens the main browser screen and
 * closes this one. The options menu opens the about, privacy and terms screens, and back must be
 * pressed twice within two seconds to leave.
 */
package com.ixrolix.browser.connect;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.ixrolix.browser.MainActivity;
import com.ixrolix.browser.about.AboutActivity;
import com.ixrolix.browser.privacy.PrivacyActivity;
import com.ixrolix.browser.terms.TermsActivity;
import com.ixrolix.webbrowser.R;

public class ConnectActivity extends AppCompatActivity implements MaxAdViewAdListener {
    /**
     * Static, so the last back press time is shared across instances of this activity; it starts
     * at 0, so the first press only shows the hint.
     */
    public static long lastBackPressTime;
    public MaxAdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ixrolix.webbrowser.R.layout.activity_connect);

        Toolbar toolbar = (Toolbar) findViewById(com.ixrolix.webbrowser.R.id.toolbar);
        setSupportActionBar(toolbar);

        // MAX mediation is selected before initialization starts; the completion callback does
        // nothing, and the banner load below does not wait for it.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });
        // adView is the container from the layout; the banner created below is added into it, and
        // the listener shows or hides the container depending on whether a banner loaded.
        adView = findViewById(com.ixrolix.webbrowser.R.id.maxAds);
        final MaxAdView adViewNew = new MaxAdView(getString(R.string.max_banner), this);
        // Set listener to handle ad events
        adViewNew.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            }

            @Override
            public void onAdExpanded(final MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
            }
        });

        // Banner fills the width at the configured banner height
        int widthPx = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height in pixels comes from the banner_height dimension, so it scales with screen
        // density.
        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);

        adViewNew.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));
        adView.startAutoRefresh();
        // Layout params are set before adding, so the banner takes the full width at that height.
        adView.addView(adViewNew);
        // Load the ad
        adViewNew.loadAd();


        Button browser = findViewById(R.id.browser);

        browser.setOnClickListener(view -> {

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Finishing here takes this screen off the back stack beneath the browser screen.
            this.finish();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.about:

                startActivity(new Intent(getApplicationContext(), AboutActivity.class));

                return true;

            case R.id.privacy:

                startActivity(new Intent(getApplicationContext(), PrivacyActivity.class));

                return true;

            case R.id.terms:
                startActivity(new Intent(getApplicationContext(), TermsActivity.class));

                return true;

            default:

                // Items not handled here go to the superclass.
                return super.onOptionsItemSelected(item);


        }

    }

    public void onBackPressed() {
        // Exits only if the previous press was less than 2000 ms ago. For example, a press at
        // 10000 ms stores that time; another at 11500 ms meets 12000 > 11500 and exits, while one
        // at 12500 ms shows the hint again and restarts the window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "Press once again to exit", Toast.LENGTH_SHORT).show();
            // The time is recorded after the hint is shown, so the next press is measured from
            // this one.
            lastBackPressTime = System.currentTimeMillis();
        }

    }

    //AD
    @Override
    public void onAdLoaded(final MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {

    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {

    }

    @Override
    public void onAdHidden(final MaxAd ad) {

    }

    @Override
    public void onAdClicked(final MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

    }

    @Override
    public void onAdExpanded(final MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {

    }
}
