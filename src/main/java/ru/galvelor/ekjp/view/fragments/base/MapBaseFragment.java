/*
 * Base fragment that hosts an optional Yandex MapKit map view and drives it through the fragment
 * lifecycle. MapKit is initialised on create, and once the view exists the map is configured and
 * given its own object layer. The map is started and stopped with the fragment, and its listeners
 * are detached when the view is destroyed. Abstract hooks let subclasses decide whether taps
 * recentre the map, where the logo sits, and whether the user's position is drawn as a marker, a
 * circular zone or both. Every moveMap overload ends in the five-argument version, and camera
 * changes reach onMapAction only after setOnMapActionListener has been called.
 */
package ru.galvelor.ekjp.view.fragments.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.logo.Alignment;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateReason;
import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;

import ru.galvelor.ekjp.R;

public abstract class MapBaseFragment extends BaseFragment {

    // ---------------------------------------------------- constants ---------------------------------------------------
    private final static String MAP_OBJECT_LAYER_USER_LOCATION = "MAP_OBJECT_LAYER_USER_LOCATION";
    /**
     * Duration shared by the default animation field and every smooth camera move.
     */
    private static final float ANIMATION_DURATION = 1;
    /**
     * Zoom level offered to subclasses; nothing in this class applies it by itself.
     */
    protected static final float DEFAULT_MAP_ZOOM = 17;

    // ---------------------------------------------------- widgets ---------------------------------------------------
    @Nullable
    @BindView(R.id.mapView)
    protected MapView mapView;

    // ---------------------------------------------------- fields ----------------------------------------------------
    protected Animation animation = new Animation(Animation.Type.SMOOTH, ANIMATION_DURATION);
    /**
     * Placemark for the user's position; null until setNewUserLocation draws one, and null again
     * after the layer is cleared or the marker is switched off.
     */
    private PlacemarkMapObject userLocationMarker;
    /**
     * Circle around the user's position, managed the same way as the marker.
     */
    private CircleMapObject userLocationZone;
    /**
     * Collection inside the dedicated layer; null until onViewCreated runs with a bound map view,
     * and setNewUserLocation does nothing while it is null.
     */
    private MapObjectCollection mapObjectsUserLocation;

    // -----------------------------------------------------------------------------------------------------------------
    // -------------------------------------------------- LifeCycle ----------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapKit is initialised only when the fragment already has a context at this point.
        if (getContext() != null) {
            MapKitFactory.initialize(getContext());
        }
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mapView != null) {
            mapView.getMap().setLiteModeEnabled(true);
            mapView.getMap().setRotateGesturesEnabled(false);
            mapView.getMap().getLogo().setAlignment(getMapLogoAlignment());
            // The tap listener is registered only when the subclass asks for tap-to-move, and the
            // listener checks the same flag again on every tap.
            if (isAutoMovedToTapPosition()) {
                mapView.getMap().addInputListener(inputListener);
            }
            // A separate layer keeps the user-location objects in their own collection, so
            // clearUserLocationLayer can empty it on its own.
            mapObjectsUserLocation = mapView.getMap().addMapObjectLayer(MAP_OBJECT_LAYER_USER_LOCATION).addCollection();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // MapKit is started before the view, and onStop reverses the order by stopping the view
        // before MapKit.
        MapKitFactory.getInstance().onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onStop() {
        // Clearing here drops the marker and the zone, so the first setNewUserLocation after a
        // restart creates them anew.
        clearUserLocationLayer();
        if (mapView != null) {
            mapView.onStop();
        }
        MapKitFactory.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            // Both listeners are detached unconditionally, whether or not tap-to-move or
            // setOnMapActionListener ever attached them.
            mapView.getMap().removeInputListener(inputListener);
            mapView.getMap().removeCameraListener(cameraListener);
        }
        super.onDestroyView();
    }

    // -----------------------------------------------------------------------------------------------------------------
    // -------------------------------------------------- Methods ------------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------
    public void setOnMapActionListener() {
        // Has no effect while mapView is null, so it must run after the view is bound.
        if (mapView != null) {
            mapView.getMap().addCameraListener(cameraListener);
        }
    }

    public void moveMap(Point point, boolean saveBearings) {
        moveMap(point, saveBearings, false);
    }

    public void moveMap(Point point, boolean saveBearings, boolean needSmoothMovement) {
        moveMap(point, saveBearings, needSmoothMovement, null);
    }

    public void moveMap(Point point, boolean saveBearings, boolean needSmoothMovement, Map.CameraCallback callback) {
        if (mapView != null) {
            // Keeps the current zoom; nothing happens when there is no map view.
            moveMap(point, mapView.getMap().getCameraPosition().getZoom(), saveBearings, needSmoothMovement, callback);
        }
    }

    public void moveMap(Point point, float newZoom, boolean saveBearings, boolean needSmoothMovement) {
        moveMap(point, newZoom, saveBearings, needSmoothMovement, null);
    }

    public void moveMap(Point point, float newZoom, boolean saveBearings, boolean needSmoothMovement, Map.CameraCallback callback) {
        // A null point or an absent map view makes every moveMap overload a no-op.
        if (mapView != null && point != null) {
            CameraPosition cameraPosition;
            if (saveBearings) {
                CameraPosition oldPosition = mapView.getMap().getCameraPosition();
                // saveBearings keeps the current azimuth and tilt, so only the target and zoom
                // change.
                cameraPosition = new CameraPosition(point, newZoom, oldPosition.getAzimuth(), oldPosition.getTilt());
            } else {
                // Otherwise azimuth and tilt are both reset to 0.
                cameraPosition = new CameraPosition(point, newZoom, 0, 0);
            }
            if (needSmoothMovement) {
                // The callback is handed only to the animated move; the immediate move below never
                // receives it, so a callback passed with needSmoothMovement false is not invoked
                // here.
                mapView.getMap().move(cameraPosition, new Animation(Animation.Type.SMOOTH, ANIMATION_DURATION), callback);
            } else {
                mapView.getMap().move(cameraPosition);
            }
        }
    }

    /**
     * Passing true turns off scroll, rotate, tilt and zoom gestures together. Passing false turns
     * all four on, including the rotation that onViewCreated disabled.
     */
    public void lockedMapGestures(boolean isLock) {
        if (mapView != null) {
            mapView.getMap().setScrollGesturesEnabled(!isLock);
            mapView.getMap().setRotateGesturesEnabled(!isLock);
            mapView.getMap().setTiltGesturesEnabled(!isLock);
            mapView.getMap().setZoomGesturesEnabled(!isLock);
        }
    }

    public boolean isLockedMapGestures() {
        boolean isLocked = false;
        if (mapView != null) {
            Map map = mapView.getMap();
            // Reports locked when any one of the four gestures is off. Right after onViewCreated,
            // with only rotation disabled, this already returns true.
            isLocked = !(map.isScrollGesturesEnabled() && map.isRotateGesturesEnabled() && map.isTiltGesturesEnabled() && map.isZoomGesturesEnabled());
        }
        return isLocked;
    }

    public Point getPointMapCenter() {
        if (mapView != null) {
            return mapView.getMap().getCameraPosition().getTarget();
        }
        // Fixed fallback coordinates returned when there is no map view.
        return new Point(55.816256, 37.381232);
    }

    /**
     * Новое местоположение
     *
     * @param lat латтитуда места
     * @param lon лонгитуда места
     *
     */
    public void setNewUserLocation(double lat, double lon, float radius) {

        // Nothing is drawn until the layer exists, which means after onViewCreated with a map
        // view.
        if(mapObjectsUserLocation == null)
            return;

        Point point = new Point(lat, lon);

        // маркер
        if (isNeedShowUserLocationMarker()) {
            // A new placemark is added when there is none or the current one is hidden; a visible
            // one is only moved to the new point.
            if (userLocationMarker == null || !userLocationMarker.isVisible()) {
                Context context = getContext();
                if (context != null) {
                    userLocationMarker = mapObjectsUserLocation.addPlacemark(point);
                    // Anchor (0.5, 1) puts the bottom centre of the icon on the point. Without a
                    // context no marker is created, and the null check below then skips the
                    // visibility step.
                    userLocationMarker.setIcon(ImageProvider.fromResource(context, getDrawableIdForUserLocationMarker()), new IconStyle().setAnchor(new PointF(0.5f, 1.f)));
                }
            } else {
                userLocationMarker.setGeometry(point);
            }
            if (userLocationMarker != null && !userLocationMarker.isVisible()) {
                userLocationMarker.setVisible(true, animation, null);
            }
        } else if (userLocationMarker != null) {
            // Switching the marker off hides it with the animation, removes it from the collection
            // and clears the reference, so a later call can recreate it.
            if (userLocationMarker.isVisible()) {
                userLocationMarker.setVisible(false, animation, null);
            }
            mapObjectsUserLocation.remove(userLocationMarker);
            userLocationMarker = null;
        }

        // зона
        if (isNeedShowUserLocationZone()) {
            Circle circle = new Circle(point, radius);
            // The circle is recreated when it is absent or no longer valid; otherwise only its
            // geometry, the centre and radius, is replaced.
            if (userLocationZone == null || !userLocationZone.isValid()) {
                // Stroke and fill share one RGB colour, but a stroke alpha of 107 against a fill
                // alpha of 26 keeps the width-2 outline more opaque than the interior.
                userLocationZone = mapObjectsUserLocation.addCircle(circle, Color.argb(107, 30, 151, 156), 2, Color.argb(26, 30, 151, 156));
            } else {
                userLocationZone.setGeometry(circle);
            }
            if (!userLocationZone.isVisible()) {
                userLocationZone.setVisible(true, animation, null);
            }
        } else if (userLocationZone != null) {
            // Mirrors the marker branch: an animated hide, removal, then a null reference.
            if (userLocationZone.isVisible()) {
                userLocationZone.setVisible(false, animation, null);
            }
            mapObjectsUserLocation.remove(userLocationZone);
            userLocationZone = null;
        }
    }

    /**
     * Empties the whole user-location collection and forgets both references, even when the
     * collection does not exist yet.
     */
    public void clearUserLocationLayer() {
        if (mapObjectsUserLocation != null) {
            mapObjectsUserLocation.clear();
        }
        userLocationMarker = null;
        userLocationZone = null;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // -------------------------------------------------- Abstract ----------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------
    public abstract void onMapAction(Point point, boolean finished, boolean gesture);
    public abstract boolean isAutoMovedToTapPosition();
    public abstract Alignment getMapLogoAlignment();
    public abstract boolean isNeedShowUserLocationMarker();
    public abstract boolean isNeedShowUserLocationZone();
    public abstract @DrawableRes int getDrawableIdForUserLocationMarker();


    // -----------------------------------------------------------------------------------------------------------------
    // -------------------------------------------------- Listeners ----------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------
    private InputListener inputListener = new InputListener() {
        @Override
        public void onMapTap(Map map, Point point) {
            // Tap-to-move keeps the current zoom, azimuth and tilt and animates to the tapped
            // point.
            if (isAutoMovedToTapPosition()) {
                moveMap(point, true, true);
            }
        }
        @Override
        public void onMapLongTap(Map map, Point point) {}
    };

    /**
     * Forwards every camera change, intermediate or finished, with the new target; gesture is true
     * only when the reason is GESTURES and false for any other reason.
     */
    private CameraListener cameraListener = (map, position, reason, finished) -> onMapAction(position.getTarget(), finished, reason == CameraUpdateReason.GESTURES);

    public void setWhiteForegroundForMap() {
        // Covers the map view with a solid white foreground drawn over its content; unlike the
        // other methods, this assumes mapView and the context are present.
        mapView.setForeground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_white)));
    }
}
