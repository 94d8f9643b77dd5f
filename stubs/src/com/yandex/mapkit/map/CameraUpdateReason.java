// Stand-in for Yandex MapKit's CameraUpdateReason: whether a camera change came from a user gesture or from code.
package com.yandex.mapkit.map;

public enum CameraUpdateReason { GESTURES, APPLICATION }
