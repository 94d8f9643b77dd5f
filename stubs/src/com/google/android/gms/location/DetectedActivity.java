// Stand-in for Google Play services' DetectedActivity (com.google.android.gms.location).
package com.google.android.gms.location;

public final class DetectedActivity {
    public static final int IN_VEHICLE = 0;
    public static final int ON_BICYCLE = 1;
    public static final int ON_FOOT = 2;
    public static final int STILL = 3;

    private DetectedActivity() {
    }
}
