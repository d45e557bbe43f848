// Stand-in for the AppLovin ad SDK's MaxAd, a loaded ad; the stand-in never loads one.
package com.applovin.mediation;

public interface MaxAd {
}
