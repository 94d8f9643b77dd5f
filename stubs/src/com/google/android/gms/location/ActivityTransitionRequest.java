// Stand-in for Google Play services' ActivityTransitionRequest (com.google.android.gms.location).
package com.google.android.gms.location;

import java.util.List;

public final class ActivityTransitionRequest {
    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
    }
}
