// Stand-in for Yandex MapKit's MapObject: an object on the map with visibility, user data and tap listeners.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public abstract class MapObject {
    private final MapObjectCollection parent;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();
    private Object userData;
    private boolean visible = true;
    private boolean valid = true;

    MapObject(MapObjectCollection parent) {
        this.parent = parent;
    }

    public MapObjectCollection getParent() {
        return parent;
    }

    /** False once the object has been removed from the map. */
    public boolean isValid() {
        return valid;
    }

    void invalidate() {
        valid = false;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Nothing is drawn, so the animation ends at once and the callback (may be null) is called straight away. */
    public void setVisible(boolean visible, Animation animation, Callback onFinished) {
        this.visible = visible;
        if (onFinished != null) {
            onFinished.onTaskFinished();
        }
    }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    public void removeTapListener(MapObjectTapListener listener) {
        tapListeners.remove(listener);
    }

    /**
     * Delivers a tap on this object at the given point, as the map does for a user's tap: first to this object's
     * listeners, then to those of the collections holding it, until one returns true. Returns whether one did.
     */
    public boolean tap(Point point) {
        for (MapObject target = this; target != null; target = target.parent) {
            for (MapObjectTapListener listener : new ArrayList<>(target.tapListeners)) {
                if (listener.onMapObjectTap(this, point)) {
                    return true;
                }
            }
        }
        return false;
    }
}
