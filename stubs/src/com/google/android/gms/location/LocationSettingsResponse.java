// Stand-in for Google Play services' LocationSettingsResponse (com.google.android.gms.location).
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
