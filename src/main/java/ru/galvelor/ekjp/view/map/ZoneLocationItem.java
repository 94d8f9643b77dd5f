package ru.galvelor.ekjp.view.map;

import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

/**
 * One item holds the location point and its accuracy zone. accuracyRadius is in meters.
 * screenRadius is in pixels and is recomputed by ZoneLocationOverlay on each prepareDraw.
 */
public class ZoneLocationItem extends OverlayItem {

    protected float accuracyRadius = 0;
    protected float screenRadius = 0;
    /**
     * By default the zone is hidden and the location point is shown.
     */
    protected boolean isShowZone = false;
    protected boolean isShowMyLocation = true;

    /**
     * Set zone radius.
     */
    public void setAccuracyRadius(float accuracyRadius) {
        this.accuracyRadius = accuracyRadius;
    }

    /**
     * Set screen zone radius (get from ZoneLocationOverlay).
     * @param screenRadius Value.
     */
    public void setScreenRadius(float screenRadius) {
        this.screenRadius = screenRadius;
    }

    /**
     * Set flag for show My location point.
     *
     * @param isShowMyLocation Flag.
     */
    public void setShowMyLocation(boolean isShowMyLocation) {
        this.isShowMyLocation = isShowMyLocation;
    }

    /**
     * Set flag for show Zone.
     *
     * @param isShowZone Flag.
     */
    public void setShowZone(boolean isShowZone) {
        this.isShowZone = isShowZone;
    }

    /**
     * Get zone radius.
     * @return Value.
     */
    public float getAccuracyRadius() {
        return accuracyRadius;
    }

    /**
     * Get screen radius (get from ZoneLocationOverlay).
     * @return Value.
     */
    public float getScreenRadius() {
        return screenRadius;
    }

    /**
     * Return flag for show Zone.
     * @return Flag.
     */
    public boolean isShowZone() {
        return isShowZone;
    }

    /**
     * Return flag for show My location point.
     *
     * @return Flag.
     */
    public boolean isShowMyLocation() {
        return isShowMyLocation;
    }

    public ZoneLocationItem() {
        // Placed at (0, 0) with no drawable until a location and marker are set.
        this(new GeoPoint(0.0, 0.0), null);
    }

    /**
     * Create layer item.
     *
     * @param geoPoint GeoPoint of ZoneLocationItem
     * @param drawable Drawable of ZoneLocationItem
     */
    public ZoneLocationItem(GeoPoint geoPoint, Drawable drawable) {
        super(geoPoint, drawable);
        // Gets the lowest possible priority among overlay items.
        setPriority(Byte.MIN_VALUE);
    }
}
