// Stand-in for Yandex MapKit's Map: keeps the camera position, gesture flags, logo, object layers and listeners;
// nothing is drawn and no tiles are fetched.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.logo.Logo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    static final float MIN_ZOOM = 0;
    static final float MAX_ZOOM = 21;

    private final MapWindow mapWindow;
    private final MapObjectCollection mapObjects = new MapObjectCollection(null);
    private final Logo logo = new Logo();
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final List<InputListener> inputListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), MIN_ZOOM, 0, 0);
    private boolean scrollGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;

    Map(MapWindow mapWindow) {
        this.mapWindow = mapWindow;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition position) {
        move(position, CameraUpdateReason.APPLICATION);
    }

    /** Nothing is drawn, so the move completes at once and the callback (may be null) is told so. */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        move(position, CameraUpdateReason.APPLICATION);
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    /** Sets the camera (zoom kept within the map's range) and tells the camera listeners the move has finished. */
    void move(CameraPosition position, CameraUpdateReason reason) {
        Objects.requireNonNull(position.getTarget(), "camera target");
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.getZoom()));
        cameraPosition = new CameraPosition(position.getTarget(), zoom, position.getAzimuth(), position.getTilt());
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, cameraPosition, reason, true);
        }
    }

    /** The camera position that shows the whole box in the map window, north up. */
    public CameraPosition cameraPosition(BoundingBox boundingBox) {
        return mapWindow.cameraPosition(boundingBox);
    }

    /** The world points under the bottom-left and top-right corners of the map window. */
    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(mapWindow.screenToWorld(new ScreenPoint(0, mapWindow.height())),
                mapWindow.screenToWorld(new ScreenPoint(mapWindow.width(), 0)));
    }

    public float getMinZoom() {
        return MIN_ZOOM;
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    /** The root collection; object layers are kept in it, so every object on the map can be found from here. */
    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public MapObjectCollection addMapObjectLayer(String layerId) {
        return mapObjects.addCollection();
    }

    public Logo getLogo() {
        return logo;
    }

    /** Lite mode only changes how the map is drawn. */
    public void setLiteModeEnabled(boolean enabled) {
    }

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public void removeCameraListener(CameraListener listener) {
        cameraListeners.remove(listener);
    }

    public void addInputListener(InputListener listener) {
        inputListeners.add(listener);
    }

    public void removeInputListener(InputListener listener) {
        inputListeners.remove(listener);
    }

    void tap(Point point, boolean longTap) {
        for (InputListener listener : new ArrayList<>(inputListeners)) {
            if (longTap) {
                listener.onMapLongTap(this, point);
            } else {
                listener.onMapTap(this, point);
            }
        }
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
