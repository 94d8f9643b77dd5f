/*
 * Groups map points into clusters off the main thread and swaps them onto the overlay as they
 * arrive. reClustering first turns the pixel radius into meters for the current viewport. Then, on
 * an IO thread, it repeatedly picks a random remaining point, gathers every other remaining point
 * within that radius into one ClusterItem, and emits it. On the main thread each emitted cluster
 * is added while one marker from the previous set is removed, and on completion any previous
 * markers still listed are removed.
 */
package ru.galvelor.ekjp.view.map;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Point;
import ru.galvelor.ekjp.utils.ClaimConstants;
import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.CoordConversion;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("unchecked")
public class RadiusClusteredOverlay extends ClusteredOverlay {

  private int maxClusteringZoomLevel = 18;
  private int radiusInPixels = 100;
  /**
   * Derived from radiusInPixels and the current viewport scale by convertRadiusToMeters at the
   * start of every reClustering run.
   */
  private double radiusInMeters;
  private Drawable statusInProgress;
  private Drawable statusInviteSolution;
  private Drawable statusResolved;
  /**
   * Snapshot of the overlay items shown before the current run; drained as new clusters arrive and
   * cleared on completion.
   */
  private List oldOverlayItems;
  private Random random = new Random();

  /**
   * Конструктор.
   * @param controller Контроллер карты
   */
  public RadiusClusteredOverlay(MapController controller) {
    super(controller);
    // Radius is the marker background's diameter plus one pixel; e.g. a 20 px dimension gives 41
    // px.
    radiusInPixels = (int) (context.getResources().getDimension(R.dimen.cluster_marker_radius_bg) * 2.0F) + 1;
    statusInProgress = ContextCompat.getDrawable(context, R.drawable.marker_in_process);
    statusInviteSolution =  ContextCompat.getDrawable(context, R.drawable.marker_invited_solution);
    statusResolved =  ContextCompat.getDrawable(context, R.drawable.marker_resolved);
  }

  /**
   * Устанавливает уровень с которого объекты не кластеризуются в любом случае.
   *
   * @param maxClusteringZoomLevel маскимальный уровень приближения карты.
   */
  public void setMaxClusteringZoomLevel(int maxClusteringZoomLevel) {
    this.maxClusteringZoomLevel = maxClusteringZoomLevel;
  }

  /**
   * Устанавливает радиус в пикселях, при котором отображаемые объекты могут входить в кластер.
   *
   * @param radiusInPixels радиус.
   */
  public void setRadiusInPixels(int radiusInPixels) {
    this.radiusInPixels = radiusInPixels;
  }

  @Override
  public void reClustering() {
    // Cancels a run still in progress so two runs do not add and remove markers against the same
    // oldOverlayItems at once.
    if (subscriptionToClustering != null && !subscriptionToClustering.isUnsubscribed()) {
      subscriptionToClustering.unsubscribe();
    }

    oldOverlayItems = getOverlayItems();
    // Runs on the calling thread before the background work starts, because createCluster reads
    // radiusInMeters during the run.
    convertRadiusToMeters();

    subscriptionToClustering = Observable.defer(() -> Observable.<ClusterItem>unsafeCreate(subscriber -> {
      // Works on a copy, taken when the subscription starts, so removals during clustering leave
      // sourceItems untouched.
      ArrayList<Point> clonedPoints = new ArrayList<>(sourceItems);
      // Each pass removes at least the head point, either in createCluster or in the null branch,
      // so the loop ends.
      while (!clonedPoints.isEmpty()) {
        Point headPoint;
        int count = clonedPoints.size();
        if (count > 1) {
          // A random head means the same points can group differently from one run to the next.
          headPoint = clonedPoints.get(random.nextInt(count));
        } else {
          headPoint = clonedPoints.get(0);
        }

        if (headPoint != null) {
          ClusterItem cluster = createCluster(clonedPoints, headPoint);
          subscriber.onNext(cluster);
        } else {
          clonedPoints.remove(headPoint);
        }
      }
      subscriber.onCompleted();
    }))
        .onBackpressureBuffer()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(clusterItem -> {
              addOverlayItem(clusterItem);
              // Removes one old marker per new cluster, so the map changes gradually instead of
              // going blank before the new set is ready.
              if (oldOverlayItems.size() > 0) {
                removeOverlayItem((OverlayItem) oldOverlayItems.get(0));
              }

              prepareDraw();
            }, (throwable) -> {
              //ignore
            },
            () -> {
              // Removes any previous markers still listed, e.g. when this run yields fewer
              // clusters than were shown before.
              for (Object item : oldOverlayItems) {
                removeOverlayItem((OverlayItem) item);
              }
              oldOverlayItems.clear();
              prepareDraw();
            });
  }

  private ClusterItem createCluster(ArrayList<Point> clonedPoints, Point headPoint) {

    GeoPoint headGeoPoint = getGeoPoint(headPoint);
    ClusterItem cluster = new ClusterItem(headGeoPoint, buildMarkerDrawable(headPoint));
    cluster.addItem(headPoint);
    // Removed before the scan so the head is neither compared with itself nor placed in a second
    // cluster.
    clonedPoints.remove(headPoint);

    // Past maxClusteringZoomLevel each point becomes a one-point cluster; with the default 18,
    // zoom 19 shows every point separately.
    if (mapController.getZoomCurrent() > maxClusteringZoomLevel) {
      return cluster;
    }

    Iterator<Point> iterator = clonedPoints.iterator();
    while (iterator.hasNext()) {
      Point point = iterator.next();
      // Null points stay in the list here and are removed later, when one is picked as head.
      if (point != null) {
        GeoPoint geoPoint = getGeoPoint(point);
        double distance = CoordConversion.getDistance(headGeoPoint, geoPoint);
        // Distance is measured from the head only, so a cluster covers a circle of radiusInMeters
        // around its head point.
        if (distance <= radiusInMeters) {
          cluster.addItem(point);
          iterator.remove();
        }
      }
    }
    return cluster;
  }

  private GeoPoint getGeoPoint(Point point) {
    GeoPoint geoPoint;
    try {
      geoPoint = new GeoPoint(point.getXy().get(0), point.getXy().get(1));
    } catch (Exception e) {
      e.printStackTrace();
      geoPoint = new GeoPoint(0, 0);
    }
    return geoPoint;
  }

  private Drawable buildMarkerDrawable(Point item) {
      // Statuses other than resolved and invite-solution, and a null point, fall back to the
      // in-progress marker.
      Drawable d = statusInProgress;

      if (item != null) {
          switch (item.getStatusId()) {
              case ClaimConstants.STATUS_RESOLVED:
                  d = statusResolved;
                  break;
              case ClaimConstants.STATUS_INVITE_SOLUTION:
                  d = statusInviteSolution;
                  break;
          }
      }

      return d;
  }

  private void convertRadiusToMeters() {
    int width = mapController.getMapView().getWidth();
    int height = mapController.getMapView().getHeight();

    ScreenPoint topLeft = new ScreenPoint(mapController.getMapView().getLeft(), mapController.getMapView().getTop());
    ScreenPoint bottomRight = new ScreenPoint(mapController.getMapView().getRight(), mapController.getMapView().getBottom());
    GeoPoint topLeftCorner = mapController.getGeoPoint(topLeft);
    GeoPoint bottomRightCorner = mapController.getGeoPoint(bottomRight);
    double diagonalInMeters = CoordConversion.getDistance(topLeftCorner, bottomRightCorner);
    double diagonalInPixels = Math.sqrt(width * width + height * height);
    // Scale is averaged over the view diagonal: corners 2000 m apart across a 1000 px diagonal
    // give 2 m per pixel, so a 41 px radius becomes 82 m.
    double metersPerPixel = diagonalInMeters / diagonalInPixels;
    radiusInMeters = metersPerPixel * radiusInPixels;
  }
}
