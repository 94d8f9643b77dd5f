/*
 * Groups map items into clusters and sends each cluster to the map view as it is built.
 * reClustering cancels any running pass, reads the zoom and turns the pixel radius into meters
 * from the current map bounds. After a 300 ms timer it works through a copy of sourceItems on the
 * io scheduler and delivers each cluster on the main thread. onStart sets the radius from the
 * marker dimension and prepares the Paint and radius fields for subclasses. onMapHorizontalMove
 * stores new bounds and starts another pass when the last one skipped off-screen items.
 */
package ru.galvelor.ekjp.presenter;

import android.graphics.Bitmap;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.MapClusterItem;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.base.Presenter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;
import ru.galvelor.ekjp.view.fragments.base.ClusteredMapView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class ClusteredMapPresenter implements Presenter {

    protected ClusteredMapView view;

    private Subscription subscriptionToClustering;
    private ArrayList<SourceMapItem> sourceItems = new ArrayList<>();

    /**
     * Above this zoom createCluster returns a cluster holding only its seed item and skips the
     * distance search.
     */
    private final int maxClusteringZoomLevel = 19;

    private double radiusInMeters;
    /**
     * Cluster diameter in pixels, which is 100 until onStart replaces it with the marker size.
     */
    private int radiusInPixels = 100;
    /**
     * leftBottom and rightTop hold the visible corners, while the OffScreen pair holds the wider
     * bounds that isPointOutScreen tests against.
     */
    private Point leftBottom;
    private Point rightTop;
    private Point leftBottomOffScreen;
    private Point rightTopOffScreen;
    private float currentMapZoom;
    /**
     * A pass sets this when it drops items outside the off-screen bounds, so a later move can
     * trigger a new pass.
     */
    private boolean isNeedReClusteringByHorizontalMove = false;

    /**
     * The last positive delta passed to onMapHorizontalMove, used there as the minimum corner
     * shift that counts as a move.
     */
    private double deltaInMeters;

    static final float ROTATE_ANGEL = -90f;
    static final float START_ANGEL = 0.f;
    Paint paint;
    float clusterRadiusBg;
    float clusterRadiusSectorBg;
    float clusterRadiusTextBg;

    /**
     * Holds every clustering pass so onStop can cancel them all at once.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public ClusteredMapPresenter(@NonNull ClusteredMapView view) {
        this.view = Objects.requireNonNull(view, "view is marked non-null but is null");
    }

    public double getRadiusInMeters() {
        return radiusInMeters;
    }

    public void onStart() {
        // Twice the background radius, truncated, plus one; for example a radius of 24.6 px gives
        // (int) 49.2 + 1 = 50.
        radiusInPixels = (int) (((BaseFragment) view)
                .getResources()
                .getDimension(R.dimen.cluster_marker_radius_bg) * 2) + 1;

        clusterRadiusBg = ((BaseFragment) view).getResources().getDimension(R.dimen.cluster_marker_radius_bg);
        clusterRadiusSectorBg = ((BaseFragment) view).getResources().getDimension(R.dimen.cluster_marker_radius_status_bg);
        clusterRadiusTextBg = ((BaseFragment) view).getResources().getDimension(R.dimen.cluster_marker_radius_text_bg);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setTextSize(((BaseFragment) view).getResources().getDimension(R.dimen.text_15));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(ResourcesCompat.getFont(((BaseFragment) view).getContext(), R.font.roboto_medium));
    }

    @Override
    public void onStop() {
        // clear unsubscribes the running passes but leaves the composite usable, so a later
        // reClustering can add to it again.
        compositeSubscription.clear();
    }

    public void setSourceItems(ArrayList<? extends SourceMapItem> sourceItems) {
        // Keeps a separate list, so later changes to the caller's list do not affect it.
        this.sourceItems.clear();
        this.sourceItems.addAll(sourceItems);
    }

    public void reClustering() {
        // Cancels the previous pass so two passes cannot add markers for the same items.
        if (subscriptionToClustering != null && !subscriptionToClustering.isUnsubscribed()) {
            subscriptionToClustering.unsubscribe();
        }

        view.separateOldMarkers();
        // The new pass sets this again if it skips any items.
        isNeedReClusteringByHorizontalMove = false;

        // Zoom and radius are read here on the calling thread before the background work, because
        // createCluster reads both.
        currentMapZoom = view.getMapZoom();
        convertRadiusToMeters();

        // If reClustering is called again within 300 ms, the pending timer is cancelled before any
        // clustering starts.
        subscriptionToClustering = Observable.timer(300, TimeUnit.MILLISECONDS)
                .flatMap(time -> Observable.unsafeCreate((Subscriber<? super MapClusterItem> subscriber) -> {
                    // createCluster removes the seed and its members from this copy, so each
                    // cluster takes items out of the remaining work.
                    ArrayList<SourceMapItem> smallList = new ArrayList<>(sourceItems);
                    while (!smallList.isEmpty()) {
                        SourceMapItem mapItem;
                        if (smallList.size() > 1) {
                            mapItem = smallList.get(0);
                        } else {
                            mapItem = smallList.get(0);
                        }

                        // Items outside the enlarged bounds are dropped without a marker, and the
                        // flag records that some were skipped.
                        if (view.isOnlyScreenPoint() && isPointOutScreen(mapItem)) {
                            isNeedReClusteringByHorizontalMove = true;
                            smallList.remove(mapItem);
                            continue;
                        }

                        if (mapItem != null) {
                            MapClusterItem cluster = createCluster(smallList, mapItem);
                            subscriber.onNext(cluster);
                        }
                    }
                    subscriber.onCompleted();
                }))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(place -> {
                    view.addClusterMarkerOnMap(place);
                }, e -> {
                    // An error ends the pass the same way completion does, so the view's finish
                    // handling runs in both cases.
                    view.onClusteringFinish();
                }, () -> {
                    view.onClusteringFinish();
                });
        compositeSubscription.add(subscriptionToClustering);
    }

    public void onMapHorizontalMove(double deltaInMeters, Point leftBottom, Point rightTop) {
        if (leftBottom == null || rightTop == null) {
            return;
        }
        // Ignores small moves: with a stored delta of 500 m, a new delta of 800 m and corner
        // shifts of 300 m and 350 m, min 500 > 350, so it returns before the bounds are updated.
        if ((this.deltaInMeters != 0 && this.leftBottom != null && this.rightTop != null) &&
                Math.min(this.deltaInMeters, deltaInMeters) > Math.max(Geo.distance(this.leftBottom, leftBottom), Geo.distance(this.rightTop, rightTop))) {
            return;
        }

        // A zero or negative delta keeps the earlier threshold.
        if (deltaInMeters > 0) {
            this.deltaInMeters = deltaInMeters;
        }

        this.leftBottom = leftBottom;
        this.rightTop = rightTop;

        // A new pass runs only if the last one dropped off-screen items.
        if (view.isOnlyScreenPoint() && isNeedReClusteringByHorizontalMove) {
            reClustering();
        }


    }

    /**
     * Meters per pixel is the diagonal distance divided by the diagonal in pixels. For a 1080x1920
     * map the diagonal is about 2202.9 px; if the corners are 4405.8 m apart that gives 2 m/px,
     * and a 50 px radius becomes 100 m.
     */
    private void convertRadiusToMeters() {
        int screenWith = view.getMapWidth();
        int screenHeight = view.getMapHeight();

        leftBottomOffScreen = view.getLeftBottomMapPointForDelta(2);
        rightTopOffScreen = view.getRightTopMapPointForDelta(2);

        leftBottom = view.getLeftBottomMapPoint();
        rightTop = view.getRightTopMapPoint();

        double screemLongInMeters = 0;

        if (screenWith > 0 && screenHeight > 0 && leftBottom != null && rightTop != null) {
            screemLongInMeters = Geo.distance(leftBottom, rightTop) / Math.sqrt(screenWith * screenWith + screenHeight * screenHeight);
            radiusInMeters = radiusInPixels * screemLongInMeters;
        } else {
            radiusInMeters = 100; // при ширине экрана = 0;
        }
    }

    /**
     * True when the latitude or longitude falls outside the box from leftBottomOffScreen to
     * rightTopOffScreen. A null item gives false.
     */
    private boolean isPointOutScreen(@Nullable SourceMapItem sourceMapItem) {
        // With unknown bounds (e.g. a map window not laid out yet), no point counts as off-screen.
        if (leftBottomOffScreen == null || rightTopOffScreen == null) {
            return false;
        }

        return sourceMapItem != null
                && (sourceMapItem.getLatitude() < leftBottomOffScreen.getLatitude()
                || sourceMapItem.getLatitude() > rightTopOffScreen.getLatitude()
                || sourceMapItem.getLongitude() < leftBottomOffScreen.getLongitude()
                || sourceMapItem.getLongitude() > rightTopOffScreen.getLongitude());
    }


    /**
     * The seed's own position is the cluster center. The seed is always added and removed from
     * smallList, and then nearby items are pulled in.
     */
    private MapClusterItem createCluster(ArrayList<SourceMapItem> smallList, SourceMapItem sourceMapItem) {
        Point clusterCenter = getGeoPoint(sourceMapItem);

        Bitmap bitmap = buildMarkerDrawable(sourceMapItem);

        MapClusterItem cluster = initMapClusterItem(clusterCenter, bitmap);

        cluster.addItem(sourceMapItem);
        smallList.remove(sourceMapItem);

        // At zooms above 19 the cluster keeps its seed marker bitmap, and renderClusterIcon is not
        // called.
        if (currentMapZoom > maxClusteringZoomLevel) return cluster;

        // The cluster box flag is on above zoom 17.1, or whenever the view asks for clusters to
        // split at zoom.
        if (currentMapZoom > 17.1f || view.isClusterSplitAtZoom()) {
            cluster.setCalculateClusterBox(true);
        } else {
            cluster.setCalculateClusterBox(false);
        }

        Iterator<SourceMapItem> iter = smallList.iterator();
        while (iter.hasNext()) {
            SourceMapItem mapItem = iter.next();
            if (mapItem != null) {
                // Distance is measured from the seed point, not from a running center, so
                // membership depends on which item is the seed.
                if (Geo.distance(clusterCenter, getGeoPoint(mapItem)) <= radiusInMeters) {
                    cluster.addItem(mapItem);
                    iter.remove();
                } else if (view.isOnlyScreenPoint() && isPointOutScreen(sourceMapItem)) {
                    isNeedReClusteringByHorizontalMove = true;
                    iter.remove();
                }
            }
        }

        // The icon is rendered after membership is final. A null result leaves the cluster's icon
        // untouched.
        Bitmap iconMarker = renderClusterIcon(cluster);
        if (iconMarker != null) {
            cluster.setIcon(iconMarker);
        }

        return cluster;
    }

    /**
     * If reading the coordinates throws, the item is placed at (0, 0).
     */
    private Point getGeoPoint(SourceMapItem sourceMapItem) {
        try {
            return new Point(sourceMapItem.getLatitude(), sourceMapItem.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Point(0, 0);
    }

    @NonNull
    protected String getItemsCountInCluster(int itemsCount) {
        String countString;
        if (itemsCount < 1000) {
            countString = String.valueOf(itemsCount);
        } else if (itemsCount < 1000000) {
            countString = String.format(Locale.getDefault(), "%dk+", itemsCount / 1000);
        } else if (itemsCount < 1000000000) {
            countString = String.format(Locale.getDefault(), "%dM+", itemsCount / 1000000);
        } else {
            countString = String.format(Locale.getDefault(), "%dG+", itemsCount / 1000000000);
        }
        return countString;
    }

    @NonNull
    protected abstract MapClusterItem initMapClusterItem(Point clusterCenter, Bitmap bitmap);

    protected abstract Bitmap buildMarkerDrawable(SourceMapItem sourceMapItem);

    /**
     * Draws the icon for a cluster once all its items are known. It may return null.
     */
    @Nullable
    protected abstract Bitmap renderClusterIcon(MapClusterItem cluster);

}
