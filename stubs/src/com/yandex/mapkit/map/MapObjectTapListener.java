// Stand-in for Yandex MapKit's MapObjectTapListener: returns true when it handled the tap on a map object.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
