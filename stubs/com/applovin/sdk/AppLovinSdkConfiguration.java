// Stand-in for the AppLovin ad SDK's AppLovinSdkConfiguration; what the SDK was initialised with.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {

    public final String mediationProvider;

    public AppLovinSdkConfiguration(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }
}
