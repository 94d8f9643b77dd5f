/*
 * Clustered map base fitted with a ClusteredMapBuildingPresenter that splits clusters on tap by
 * zooming to their widened bounds. A long tap above zoom 1, with covid mode off, passes the
 * presenter a horizontal distance and the visible corners. It also offers one-level zoom buttons,
 * and its clustering hooks and cluster-at-max-zoom callback do nothing.
 */
package ru.galvelor.ekjp.view.fragments.base;

import android.os.Bundle;

import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.ClusteredMapBuildingPresenter;

public abstract class ClusteredMapBuildingFragment extends ClusteredMapBaseFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created after super.onCreate, so the base's zoom reset is already in place before the
    // presenter exists.
    clusteredMapPresenter = new ClusteredMapBuildingPresenter(this);
  }

  @Override
  public void onMapAction(Point point, boolean isLongTap, boolean isMoveEnded) {
    if (!isCovidModeTurnedOn && isLongTap && getMapZoom() > 1) {
      // With delta 2, the point lies half the width and half the height beyond the bottom-left
      // screen corner. For example, width 1000 and height 2000 give screen (-500, 3000).
      Point pointFor5Percent = getLeftBottomMapPointForDelta(2);
      Point leftBottomPoint = getLeftBottomMapPoint();
      Point rightTopPoint = getRightTopMapPoint();
      if (clusteredMapPresenter != null && pointFor5Percent != null && leftBottomPoint != null && rightTopPoint != null) {
        // Geodesic distance from the visible bottom-left corner to that offset point. It is
        // skipped if any point, or the presenter, is null.
        double distance = Geo.distance(leftBottomPoint, pointFor5Percent);
        clusteredMapPresenter.onMapHorizontalMove(distance, leftBottomPoint, rightTopPoint);
      }
    }
  }

  protected void onClickZoomInImageButton() {
    if(mapView != null) {
        float zoom = mapView.getMap().getCameraPosition().getZoom();
        if (zoom < mapView.getMap().getMaxZoom()) {
            // Steps one level in, keeping the target and resetting azimuth and tilt to 0. Nothing
            // happens at maximum zoom.
            CameraPosition newCameraPosition = new CameraPosition(mapView.getMap().getCameraPosition().getTarget(), zoom + 1, 0.0f, 0.0f);
            mapView.getMap().move(newCameraPosition, animation, null);
        }
    }
  }

  protected void onClickZoomOutImageButton() {
    if(mapView != null) {
        float zoom = mapView.getMap().getCameraPosition().getZoom();
        if (zoom > mapView.getMap().getMinZoom()) {
            // Steps one level out, with the same reset of azimuth and tilt. Nothing happens at
            // minimum zoom.
            CameraPosition newCameraPosition = new CameraPosition(mapView.getMap().getCameraPosition().getTarget(), zoom - 1, 0.0f, 0.0f);
            mapView.getMap().move(newCameraPosition, animation, null);
        }
    }
  }

  @Override
  public boolean isClusterSplitAtZoom() {
    return true;
  }

  @Override
  public boolean isOnlyScreenPoint() {
    return true;
  }

  @Override
  public void onStartClustered() {

  }

  @Override
  public void onFinishClustered() {

  }

  @Override
  public void onMapClusterTap(Point leftBottom, Point rightTop, ArrayList<SourceMapItem> itemList) {

  }
}
