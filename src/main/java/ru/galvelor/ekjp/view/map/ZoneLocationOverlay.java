package ru.galvelor.ekjp.view.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

public class ZoneLocationOverlay extends Overlay {
    /**
     * Equatorial radius in meters, about 6378 km.
     */
    private static final double EARTH_EQUATOR_RADIUS = 6.3781E06;

    private ZoneLocationItem zoneLocationItem;
    private ZoneLocationRender zoneLocationRender;
    private MapController mapController;

    public ZoneLocationOverlay(MapController mapController) {
        super(mapController);

        this.mapController = mapController;
        zoneLocationRender = new ZoneLocationRender();
        // The overlay holds exactly one item, drawn by ZoneLocationRender.
        setIRender(zoneLocationRender);

        zoneLocationItem = new ZoneLocationItem();
        addOverlayItem(zoneLocationItem);
    }

    /**
     * Пересчитываем радиус зоны в пиксели и экранную позицию точки расположения.
     *
     * @return Список обьектов.
     */
    @Override
    public List<OverlayItem> prepareDraw() {
        // Recomputed on every draw, because pan and zoom change how many pixels a meter covers.
        // The setters below only change the item's fields; those values are read here.
        ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

        zoneLocationItem.setScreenRadius(convertMetersToPixels(zoneLocationItem.getGeoPoint().getLat(), zoneLocationItem.getGeoPoint().getLon(), zoneLocationItem.getAccuracyRadius()));
        zoneLocationItem.setScreenPoint(mapController.getScreenPoint(zoneLocationItem.getGeoPoint()));

        items.add(zoneLocationItem);
        return items;
    }

    /**
     * Set new data for location.
     * @param geoPoint Location point.
     * @param accuracyRadius Accuracy of the location.
     * @param isShowZone Show zone flag.
     */
    public void setParameters(GeoPoint geoPoint, float accuracyRadius, boolean isShowZone) {
        zoneLocationItem.setGeoPoint(geoPoint);
        zoneLocationItem.setAccuracyRadius(accuracyRadius);
        zoneLocationItem.setShowZone(isShowZone);
    }

    /**
     * Set new data for location.
     * @param geoPoint Location point.
     * @param accuracyRadius Accuracy of the location.
     * @param isShowZone Show zone flag.
     * @param isShowLocation Show location point
     */
    public void setParameters(GeoPoint geoPoint, boolean isShowLocation, float accuracyRadius, boolean isShowZone) {
        zoneLocationItem.setGeoPoint(geoPoint);
        zoneLocationItem.setShowMyLocation(isShowLocation);
        zoneLocationItem.setAccuracyRadius(accuracyRadius);
        zoneLocationItem.setShowZone(isShowZone);
    }

    /**
     * Set new data for location.
     * @param geoPoint Location point.
     */
    public void setLocation(GeoPoint geoPoint) {
        zoneLocationItem.setGeoPoint(geoPoint);
    }

    /**
     * Set zone data for location.
     * @param accuracyRadius Accuracy of the location.
     */
    public void setAccuracyRadius(float accuracyRadius) {
        zoneLocationItem.setAccuracyRadius(accuracyRadius);
    }

    /**
     * Set show zone data.
     * @param isShowZone Show zone flag.
     */
    public void setShowZone(boolean isShowZone){
        zoneLocationItem.setShowZone(isShowZone);
    }

    /**
     * Set marker for location point with show flag.
     */
    public void setMarkerLocation(Drawable drawable, boolean isShowLocation) {
        zoneLocationItem.setDrawable(drawable);
        zoneLocationItem.setShowMyLocation(isShowLocation);
    }

    /**
     * Set marker for location point.
     */
    public void setMarkerLocation(Drawable drawable) {
        zoneLocationItem.setDrawable(drawable);
    }

    /**
     * Set show flag for location point.
     */
    public void setShowLocation(boolean isShowLocation) {
        zoneLocationItem.setShowMyLocation(isShowLocation);
    }

    /**
     * Преобразуем метры в экране на карте в пиксели.
     *
     * @param lat    Широта точки расположения.
     * @param lng    Долгота точки расположения.
     * @param radius Радиус в метрах.
     * @return Расчитанные пиксели.
     */
    private float convertMetersToPixels(double lat, double lng, double radius) {
        // Moves the point by radius meters north and east. For example, 100 m at latitude 60 (cos
        // = 0.5) gives about 0.000898° north and 0.0018° east.
        double clatRadians = radius / EARTH_EQUATOR_RADIUS; //in radians
        // The east offset grows with 1/cos(lat) and has no finite value at the poles.
        double clonRadians = radius / (EARTH_EQUATOR_RADIUS * Math.cos(Math.toRadians(lat))); //in radians
        double circLat = lat + Math.toDegrees(clatRadians); //in degrees
        double circLon = lng + Math.toDegrees(clonRadians); //in degrees

        ScreenPoint centerPoint = mapController.getScreenPoint(new GeoPoint(lat, lng));
        ScreenPoint circleEdgePoint = mapController.getScreenPoint(new GeoPoint(circLat, circLon));

        // Only the horizontal gap between the two screen points sets the circle size.
        return (float) Math.abs(centerPoint.getX() - circleEdgePoint.getX());
    }
}
