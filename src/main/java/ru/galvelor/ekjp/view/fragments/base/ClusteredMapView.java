/*
 * Callbacks a clustering presenter uses to query the map's zoom, size and corners and to swap
 * markers. ClusteredMapBaseFragment's marker lists rely on the order separateOldMarkers, then
 * addClusterMarkerOnMap per cluster, then onClusteringFinish.
 */
package ru.galvelor.ekjp.view.fragments.base;

import com.yandex.mapkit.geometry.Point;

import ru.galvelor.ekjp.model.data.MapClusterItem;

public interface ClusteredMapView {

  void addClusterMarkerOnMap(MapClusterItem clusterItem);

  void separateOldMarkers();

  void onClusteringFinish();

  float getMapZoom();

  int getMapWidth();

  int getMapHeight();

  Point getLeftBottomMapPoint();

  Point getRightTopMapPoint();

  Point getLeftBottomMapPointForDelta(float x);

  Point getRightTopMapPointForDelta(float x);

  boolean isOnlyScreenPoint();

  boolean isClusterSplitAtZoom();

}
