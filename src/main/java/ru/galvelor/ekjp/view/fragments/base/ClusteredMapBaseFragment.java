/*
 * Base for map screens that draw clustered markers on their own layer of a Yandex MapKit map and
 * delegate the clustering to a ClusteredMapPresenter through the ClusteredMapView callbacks. A
 * camera listener tracks the integer zoom level and asks the presenter to recluster when it
 * changes, unless covid mode is on. The marker state relies on each pass calling
 * separateOldMarkers, then addClusterMarkerOnMap once per cluster, then onClusteringFinish. New
 * markers fade in while the previous generation fades out and is removed, one old marker per new
 * marker, and any leftovers go at the end. Subclasses create the presenter and handle taps.
 */
package ru.galvelor.ekjp.view.fragments.base;

import android.os.Bundle;
import android.view.View;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.logo.Alignment;
import com.yandex.mapkit.logo.HorizontalAlignment;
import com.yandex.mapkit.logo.VerticalAlignment;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.MapClusterItem;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.ClusteredMapPresenter;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.utils.GeoUtils;

public abstract class ClusteredMapBaseFragment extends MapBaseFragment implements ClusteredMapView {

    // zoom level value that forces re-clustering on the next camera update
    private static final int FORCE_CLUSTERING = -1;

    /**
     * Name of the dedicated map-object layer, so clearing clusters leaves other map objects alone.
     */
    private static final String MAP_OBJECT_LAYER_CLUSTERS = "MAP_OBJECT_LAYER_CLUSTERS";
    protected ClusteredMapPresenter clusteredMapPresenter;

    /**
     * When true, zoom changes stop triggering reclustering, and the Building subclass also ignores
     * long taps.
     */
    protected boolean isCovidModeTurnedOn = false;
    /**
     * Last integer zoom level acted on. FORCE_CLUSTERING (-1) lies below any real level, so the
     * next finished camera move always differs from it and reclusters.
     */
    private int lastZoomLevel;
    protected MapObjectCollection clusteredMapObjectCollection;
    /**
     * Markers of the current clustering pass. oldClusterMarkerObjects holds the previous pass's
     * markers that are still waiting to be faded out.
     */
    protected ArrayList<PlacemarkMapObject> clusterMarkerObjects = new ArrayList<>();
    private ArrayList<PlacemarkMapObject> oldClusterMarkerObjects = new ArrayList<>();

    public boolean isCovidModeTurnedOn() {
        return isCovidModeTurnedOn;
    }

    /**
     * Used only in onDestroy to destroy the subclass's presenter.
     */
    protected abstract BaseRealmPresenter getPresenter();

    public abstract void onStartClustered();
    public abstract void onFinishClustered();
    public abstract void onMapMarkerTap(SourceMapItem mapItem);
    public abstract void onMapClusterTap(Point leftBottom, Point rightTop, ArrayList<SourceMapItem> itemList);


    @Override
    public Alignment getMapLogoAlignment() {
        return new Alignment(HorizontalAlignment.LEFT, VerticalAlignment.BOTTOM);
    }

    @Override
    public int getDrawableIdForUserLocationMarker() {
        return R.drawable.my_location;
    }

    @Override
    public boolean isNeedShowUserLocationMarker() {
        return true;
    }

    @Override
    public boolean isNeedShowUserLocationZone() {
        return true;
    }

    @Override
    public boolean isClusterSplitAtZoom() {
        return false;
    }

    @Override
    public boolean isAutoMovedToTapPosition() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(mapView != null) {
            // If mapView is null the collection stays null, and addClusterMarkerOnMap then
            // silently draws nothing.
            clusteredMapObjectCollection = mapView.getMap().addMapObjectLayer(MAP_OBJECT_LAYER_CLUSTERS).addCollection();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (clusteredMapPresenter != null) {
            clusteredMapPresenter.onStart();
            // Reclusters on every start, because onStop cleared the layer and the marker lists.
            clusteredMapPresenter.reClustering();
        }
    }

    @Override
    public void onStop() {
        // Clears markers before stopping the presenter, so the next start begins with empty
        // current and old lists.
        clearClustersLayer();
        if (clusteredMapPresenter != null) {
            clusteredMapPresenter.onStop();
        }
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the first finished camera move after creation recluster.
        lastZoomLevel = FORCE_CLUSTERING;
    }

    @Override
    public void onDestroyView() {
        if(mapView != null) {
            // Removes the listener added in setOnMapActionListener, so it no longer fires for a
            // destroyed view.
            mapView.getMap().removeCameraListener(clusteredCameraListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if(getPresenter() != null) {
            getPresenter().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void setOnMapActionListener() {
        super.setOnMapActionListener();
        if(mapView != null) {
            mapView.getMap().addCameraListener(clusteredCameraListener);
        }
    }

    /**
     * The fourth argument is MapKit's finished flag, so work happens only when a camera move ends,
     * not on every frame.
     */
    protected CameraListener clusteredCameraListener = (map, cameraPosition, cameraUpdateReason, b) -> {
        if(b) {
            float zoom = getMapZoom();
            int zoomLevel;
            // When zooming out, the level is rounded up, which gives hysteresis. For example, from
            // last level 12, zoom 11.6 becomes 12.6 and then 12, so no recluster happens. Zoom
            // 10.9 becomes 11 and does recluster. Zooming in to 12.7 simply truncates to 12.
            if(zoom < lastZoomLevel ){
                if (mapView == null) {
                    zoomLevel = (int) zoom + 1;
                }  else {
                    zoom = Math.min(zoom + 1.0f, mapView.getMap().getMaxZoom() + 0.0f);
                    zoomLevel = (int) zoom;
                }
            } else {
                zoomLevel = (int) zoom;
            }
            if (zoomLevel != lastZoomLevel) {
                lastZoomLevel = zoomLevel;
                if (clusteredMapPresenter != null && !isCovidModeTurnedOn) {
                    clusteredMapPresenter.reClustering();
                }
            }
        }
    };

    @Override
    public float getMapZoom() {
        // Returns -1 when there is no map view. The size getters below do the same.
        return mapView == null ? -1.0f : mapView.getMap().getCameraPosition().getZoom();
    }

    @Override
    public int getMapWidth() {
        return mapView == null ? -1 : mapView.getMapWindow().width();
    }

    @Override
    public int getMapHeight() {
        return mapView == null ? -1 : mapView.getMapWindow().height();
    }

    @Override
    public Point getLeftBottomMapPointForDelta(float x) {
        Point point = null;
        int height;
        if(mapView != null) {
            MapWindow mapWindow = mapView.getMapWindow();
            if(mapWindow != null && (height = mapWindow.height()) > 0) {
                point = mapWindow.screenToWorld(new ScreenPoint(-mapWindow.width() / x, height + (height / x)));
            }
        }
        return point;
    }

    @Override
    public Point getRightTopMapPointForDelta(float x) {
        Point point = null;
        int height;
        if(mapView != null) {
            MapWindow mapWindow = mapView.getMapWindow();
            if(mapWindow != null && (height = mapWindow.height()) > 0) {
                point = mapWindow.screenToWorld(new ScreenPoint(mapWindow.width() + (mapWindow.width() / x), -height / x));
            }
        }
        return point;
    }

    @Override
    public Point getLeftBottomMapPoint() {
        // Corners of the current visible region, or null without a map view.
        return mapView == null ? null : mapView.getMap().getVisibleRegion().getBottomLeft();
    }

    @Override
    public Point getRightTopMapPoint() {
        return mapView == null ? null : mapView.getMap().getVisibleRegion().getTopRight();
    }

    @Override
    public void separateOldMarkers() {
        onStartClustered();
        oldClusterMarkerObjects.addAll(clusterMarkerObjects);
        clusterMarkerObjects.clear();
    }

    // draw markers on map
    @Override
    public void addClusterMarkerOnMap(MapClusterItem clusterItem) {
        // Without the cluster layer nothing is drawn or recorded.
        if (clusteredMapObjectCollection != null) {
            PlacemarkMapObject clusterMarkerObject = clusteredMapObjectCollection.addEmptyPlacemark(clusterItem.getGeoPoint());
            // Hidden while icon, data and tap listener are set, then shown with the animation so
            // the marker fades in fully configured.
            clusterMarkerObject.setVisible(false);
            // Clusters holding more than one item use the cluster icon style, and single items use
            // the marker style.
            clusterMarkerObject.setIcon(ImageProvider.fromBitmap(clusterItem.getIcon()), clusterItem.getTotalCount() > 1 ? clusterItem.getClusterIconStyle() : clusterItem.getMarkerIconStyle());
            clusterMarkerObject.setUserData(clusterItem);
            clusterMarkerObject.addTapListener(mapObjectTapListener);
            clusterMarkerObject.setVisible(true, animation, null);
            clusterMarkerObjects.add(clusterMarkerObject);

            // remove old marker from clusteredMapObjectCollection
            if(oldClusterMarkerObjects.size() > 0) {
                PlacemarkMapObject oldClusterMarkerObject = oldClusterMarkerObjects.remove(0);
                if (oldClusterMarkerObject.isValid()) {
                    oldClusterMarkerObject.removeTapListener(mapObjectTapListener);
                    // Removal from the collection waits for the hide animation to end. The null
                    // check covers the layer being gone by then.
                    oldClusterMarkerObject.setVisible(false, animation, () -> {
                        if (clusteredMapObjectCollection != null) {
                            clusteredMapObjectCollection.remove(oldClusterMarkerObject);
                        }
                    });
                }
            }
        }
    }

    /**
     * Consumes taps on valid objects. A single-item marker reports its item, and a cluster either
     * zooms in or, near maximum zoom, goes to onMapClusterTap.
     */
    protected MapObjectTapListener mapObjectTapListener = (mapObject, point) -> {
        if(mapObject.isValid()) {
            MapClusterItem mapClusterItem = (MapClusterItem) mapObject.getUserData();
            if (mapClusterItem != null) {
                if (mapClusterItem.getTotalCount() == 1) {
                    onMapMarkerTap(mapClusterItem.getItems().get(0));
                } else if (mapClusterItem.getTotalCount() > 1) {
                    Point markAndMapDistance = mapClusterItem.getGeoPoint();
                    if (markAndMapDistance != null) {
                        float zoom = getMapZoom();
                        // 19 stands in as the maximum zoom when there is no map view.
                        float maxZoom = mapView == null ? 19.0f : mapView.getMap().getMaxZoom();
                        // With a max zoom of 19, any zoom of 18 or more counts as nearly maximal.
                        // For example, zoom 18.2 hands the cluster's bounds and items to the
                        // subclass.
                        if (zoom >= maxZoom - 1) {
                            onMapClusterTap(mapClusterItem.getLeftBottom(), mapClusterItem.getRightTop(), mapClusterItem.getItems());
                        } else {
                            if (isClusterSplitAtZoom() && clusteredMapPresenter != null) {
                                // Widens the cluster bounds by a quarter of the presenter radius:
                                // south-west (bearing 225) from the bottom-left corner and
                                // north-east (bearing 45) from the top-right. A 400 m radius
                                // pushes each corner about 100 m.
                                Point newLeftBottomPoint = GeoUtils.getPointByDistanceAndBearing(mapClusterItem.getLeftBottom().getLatitude(), mapClusterItem.getLeftBottom().getLongitude(), (float) clusteredMapPresenter.getRadiusInMeters() / 4.0f, 225).asPoint();
                                Point newRightTopPoint = GeoUtils.getPointByDistanceAndBearing(mapClusterItem.getRightTop().getLatitude(), mapClusterItem.getRightTop().getLongitude(), (float) clusteredMapPresenter.getRadiusInMeters() / 4.0f, 45).asPoint();
                                BoundingBox bb = new BoundingBox(newLeftBottomPoint, newRightTopPoint);
                                CameraPosition position = mapView.getMap().cameraPosition(bb);
                                // The fitted camera is used only if it zooms in at least one full
                                // level. Otherwise the map steps one level in, centred on the
                                // cluster.
                                if (zoom + 1 <= position.getZoom()) {
                                    mapView.getMap().move(position, new Animation(Animation.Type.SMOOTH, 1), null);
                                } else {
                                    moveMap(markAndMapDistance, zoom + 1, true, true);
                                }
                            } else {
                                moveMap(markAndMapDistance, zoom + 1, true, true);
                            }
                        }
                    }
                }
            }
            return true;
        } else {
            return false;
        }

    };

    /**
     * Replaces the presenter's source items and reclusters at once. The reset zoom also makes the
     * next finished camera move recluster.
     */
    public void addNewPointClustersOnMap(ArrayList<? extends SourceMapItem> clusterItems) {
        lastZoomLevel = FORCE_CLUSTERING;
        if (clusteredMapPresenter != null) {
            clusteredMapPresenter.setSourceItems(clusterItems);
        }
        if (clusteredMapPresenter != null) {
            clusteredMapPresenter.reClustering();
        }
    }

    @Override
    public void onClusteringFinish() {
        // Fades out and removes every old marker not already retired by addClusterMarkerOnMap,
        // then empties the list.
        for(PlacemarkMapObject markerObject : oldClusterMarkerObjects) {
            if(markerObject.isValid()) {
                markerObject.removeTapListener(mapObjectTapListener);
                markerObject.setVisible(false, animation, () -> {
                    if (clusteredMapObjectCollection != null) {
                        clusteredMapObjectCollection.remove(markerObject);
                    }
                });
            }
        }
        oldClusterMarkerObjects.clear();
        onFinishClustered();
    }

    /**
     * Drops every object in the cluster layer and forgets both generations without animation.
     */
    private void clearClustersLayer() {
        if (clusteredMapObjectCollection != null) {
            clusteredMapObjectCollection.clear();
        }
        clusterMarkerObjects.clear();
        oldClusterMarkerObjects.clear();
    }
}
