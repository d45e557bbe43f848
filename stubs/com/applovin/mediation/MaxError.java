// Stand-in for the AppLovin ad SDK's MaxError; the stand-in's loads all fail with NO_FILL.
package com.applovin.mediation;

public final class MaxError {

    public static final MaxError NO_FILL = new MaxError(204, "No fill");

    public final int code;
    public final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
