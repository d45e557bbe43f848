// Stand-in for the AppLovin ad SDK's MaxError; the stand-in's loads all fail with NO_FILL.
package com.applovin.mediation;

public final class MaxError {

    public static final MaxError NO_FILL = new MaxError();
}
