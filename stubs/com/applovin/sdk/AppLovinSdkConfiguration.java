// Stand-in for the AppLovin ad SDK's AppLovinSdkConfiguration; what initialising reports.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
