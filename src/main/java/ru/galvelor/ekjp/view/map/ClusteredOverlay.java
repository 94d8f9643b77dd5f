/*
 * Base overlay that holds the full set of source points and asks a subclass to rebuild its cluster
 * items whenever the effective zoom level changes or the points are replaced. The check runs in
 * prepareDraw, so reClustering happens lazily just before the next redraw rather than when data
 * arrives. Taps on a one-point cluster go to the listener; taps on a larger cluster zoom in on it.
 */
package ru.galvelor.ekjp.view.map;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.model.data.Point;
import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.utils.GeoPoint;

import rx.Subscription;

public abstract class ClusteredOverlay extends Overlay{

    /**
     * Stored in lastZoomLevel to make the next prepareDraw see a change and recluster, for any
     * current zoom of zero or more.
     */
    private static final int FORCE_CLUSTERING = -1;
    /**
     * Original points data set
     */
    protected ArrayList<Point> sourceItems = new ArrayList<>();
    private int lastZoomLevel = FORCE_CLUSTERING;

    protected Subscription subscriptionToClustering;

    protected MapController mapController;
    protected Context context;


    private ClusterRender clusterRender;

    public ClusteredOverlay(MapController mapController) {
        super(mapController);
        this.mapController = mapController;
        this.context = mapController.getContext();
        clusterRender = new ClusterRender(context);
        setIRender(clusterRender);
        sourceItems = new ArrayList<>();
    }

    @Override
    public int compareTo(@NonNull Object overlay) {
        // Sorts by descending priority: a higher priority compares as smaller and so comes first.
        return getPriority()>((Overlay)overlay).getPriority() ? -1 : getPriority()< ((Overlay)overlay).getPriority() ? 1 : 0;
    }



    @Override
    public List prepareDraw() {
        //Как только поступил запрос на перерисовку,  проверяем, изменился ли зум
        // если изменился, то это повод пересчитать точки - нужно вывести другое их количество
        float tempZoomLevel = mapController.getZoomCurrent();
        int zoomLevel;

        //При уменьшении (цифра зума меньше) перерисовываем раньше
        if (tempZoomLevel < lastZoomLevel) {
            zoomLevel = (int) tempZoomLevel+1;
        } else {
            zoomLevel = (int) tempZoomLevel;
        }

        if(zoomLevel != lastZoomLevel){
            lastZoomLevel = zoomLevel;
            reClustering();
        }

        return super.prepareDraw();
    }

    @Override
    public boolean onSingleTapUp(float x, float y) {
        // Whatever a(x, y) returns is cast, so every item held by this overlay must be a
        // ClusterItem.
        ClusterItem tapedItem = (ClusterItem)a(x, y);
        if(tapedItem!=null){
            // A lone point goes to the listener; a larger cluster is zoomed one level in around
            // its position, or zoomed in place if it has no geo point; an empty cluster is
            // ignored.
            if(tapedItem.getSize()==1){
                if(mSingleTapMarkerListener!=null){
                    mSingleTapMarkerListener.onMarkerTap(
                            tapedItem.getItems().get(0)
                    );
                }
            } else if(tapedItem.getSize()>1){
                GeoPoint geoPoint = tapedItem.getGeoPoint();
                if(geoPoint!=null){
                    float zoom = mapController.getZoomCurrent();
                    mapController.setPositionAnimationTo(geoPoint, zoom+1);
                } else {
                    mapController.zoomIn();
                }
            }
        }
        // The base handler runs whatever was tapped, and its result is returned.
        return super.onSingleTapUp(x, y);
    }

    private SingleTapMarkerListener mSingleTapMarkerListener;

    public void setSingleTapMarkerListener(SingleTapMarkerListener singleTapMarkerListener) {
        mSingleTapMarkerListener = singleTapMarkerListener;
    }

    public interface  SingleTapMarkerListener {

        void onMarkerTap(Point markerPoint);
    }

    @SuppressWarnings("WeakerAccess")
    public void addNewPoints(ArrayList<Point> items){
        // Replaces rather than appends, and only invalidates, so the new clusters appear at the
        // next prepareDraw.
        sourceItems.clear();
        sourceItems.addAll(items);
        invalidate();
    }

    @SuppressWarnings("unused")
    public void addPoint(Point point) {
        // Unlike addNewPoints this does not invalidate, so the point shows only after the next
        // zoom change or invalidate call.
        sourceItems.add(point);
    }

    @SuppressWarnings("WeakerAccess")
    public void invalidate(){
        lastZoomLevel = FORCE_CLUSTERING;
    }

    public abstract void reClustering();
}
