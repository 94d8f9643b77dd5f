// Stand-in for Yandex MapKit's MapWindow: converts between window pixels and world points (Web Mercator around
// the camera target, turned by the azimuth; tilt is ignored) and turns touches into taps and scroll gestures.
package com.yandex.mapkit.map;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

/**
 * Unlike MapKit, which renders the map and may give null from screenToWorld and worldToScreen for
 * points that are not on the map, this stub never draws and always computes a point with flat
 * formulas.
 */
public class MapWindow {
    private static final float TOUCH_RADIUS_DP = 24;

    private final View view;
    private final Map map;
    private float downX;
    private float downY;

    public MapWindow(View view) {
        this.view = view;
        this.map = new Map(this);
    }

    public Map getMap() {
        return map;
    }

    public int width() {
        return view.getWidth();
    }

    public int height() {
        return view.getHeight();
    }

    public Point screenToWorld(ScreenPoint screenPoint) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.getZoom());
        double[] target = project(camera.getTarget(), size);
        double dx = screenPoint.getX() - width() / 2.0;
        double dy = screenPoint.getY() - height() / 2.0;
        double azimuth = Math.toRadians(camera.getAzimuth());
        return unproject(target[0] + dx * Math.cos(azimuth) - dy * Math.sin(azimuth),
                target[1] + dx * Math.sin(azimuth) + dy * Math.cos(azimuth), size);
    }

    public ScreenPoint worldToScreen(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.getZoom());
        double[] target = project(camera.getTarget(), size);
        double[] world = project(point, size);
        double wx = world[0] - target[0];
        double wy = world[1] - target[1];
        double azimuth = Math.toRadians(camera.getAzimuth());
        return new ScreenPoint((float) (width() / 2.0 + wx * Math.cos(azimuth) + wy * Math.sin(azimuth)),
                (float) (height() / 2.0 - wx * Math.sin(azimuth) + wy * Math.cos(azimuth)));
    }

    CameraPosition cameraPosition(BoundingBox box) {
        double size = worldSize(0);
        double[] sw = project(box.getSouthWest(), size);
        double[] ne = project(box.getNorthEast(), size);
        double scale = Math.min(width() / Math.abs(ne[0] - sw[0]), height() / Math.abs(sw[1] - ne[1]));
        float zoom = Double.isNaN(scale) ? Map.MAX_ZOOM : (float) (Math.log(scale) / Math.log(2));
        zoom = Math.max(Map.MIN_ZOOM, Math.min(Map.MAX_ZOOM, zoom));
        return new CameraPosition(unproject((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2, size), zoom, 0, 0);
    }

    /**
     * A touch that ends near where it began is a tap (a long tap after the long-press timeout): it goes to the
     * topmost visible placemark within reach, and to the InputListeners if none takes it. A touch that moves
     * scrolls the camera, if scroll gestures are on, as a user gesture.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // The camera moves once, when the finger lifts, with a single finished camera change.
            // MapKit follows the finger with unfinished changes along the way and also handles
            // pinch zoom, rotate and tilt gestures, which this stub ignores.
            if (Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                if (map.isScrollGesturesEnabled()) {
                    CameraPosition camera = map.getCameraPosition();
                    Point target = screenToWorld(new ScreenPoint(width() / 2f - dx, height() / 2f - dy));
                    map.move(new CameraPosition(target, camera.getZoom(), camera.getAzimuth(), camera.getTilt()),
                            CameraUpdateReason.GESTURES);
                }
            } else {
                Point point = screenToWorld(new ScreenPoint(event.getX(), event.getY()));
                boolean longTap = event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout();
                PlacemarkMapObject placemark = longTap ? null : findPlacemark(map.getMapObjects(), event.getX(), event.getY());
                if (placemark == null || !placemark.tap(point)) {
                    map.tap(point, longTap);
                }
            }
        }
        return true;
    }

    /**
     * Hits are tested within a fixed radius around each placemark's point, ignoring its icon and
     * anchor, and circles are never hit. MapKit tests against the drawn shapes of objects.
     */
    private PlacemarkMapObject findPlacemark(MapObjectCollection collection, float x, float y) {
        float reach = TOUCH_RADIUS_DP * view.getResources().getDisplayMetrics().density;
        PlacemarkMapObject found = null;
        for (MapObject mapObject : collection.getChildren()) {
            PlacemarkMapObject candidate = null;
            if (mapObject instanceof MapObjectCollection && mapObject.isVisible()) {
                candidate = findPlacemark((MapObjectCollection) mapObject, x, y);
            } else if (mapObject instanceof PlacemarkMapObject && mapObject.isVisible()) {
                ScreenPoint screenPoint = worldToScreen(((PlacemarkMapObject) mapObject).getGeometry());
                if (Math.hypot(screenPoint.getX() - x, screenPoint.getY() - y) <= reach) {
                    candidate = (PlacemarkMapObject) mapObject;
                }
            }
            if (candidate != null) {
                found = candidate;
            }
        }
        return found;
    }

    private double worldSize(float zoom) {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private static double[] project(Point point, double size) {
        double sinLat = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.getLatitude()))));
        return new double[]{(point.getLongitude() + 180) / 360 * size,
                (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * size};
    }

    private static Point unproject(double x, double y, double size) {
        double n = Math.PI - 2 * Math.PI * y / size;
        return new Point(Math.toDegrees(Math.atan(Math.sinh(n))), x / size * 360 - 180);
    }
}
