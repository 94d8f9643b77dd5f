// Stand-in for Google Play services' CommonStatusCodes (com.google.android.gms.common.api).
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int NETWORK_ERROR = 7;
    public static final int TIMEOUT = 15;

    protected CommonStatusCodes() {
    }

    /**
     * Names only these four codes; other codes the library names come out as unknown.
     */
    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case SUCCESS:
                return "SUCCESS";
            case RESOLUTION_REQUIRED:
                return "RESOLUTION_REQUIRED";
            case NETWORK_ERROR:
                return "NETWORK_ERROR";
            case TIMEOUT:
                return "TIMEOUT";
            default:
                return "unknown status code: " + statusCode;
        }
    }
}
