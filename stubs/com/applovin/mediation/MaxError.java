// Stand-in for the AppLovin MAX SDK's MaxError (not served by any registry here): why an ad did
// not load.
package com.applovin.mediation;

public final class MaxError {

    /** The SDK's code for a load that failed for want of a network. */
    public static final int NO_NETWORK = -1009;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
