// Stand-in for the AppLovin ad SDK's MaxAdViewAdListener: banner events on top of MaxAdListener.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
