/*
 * Groups map items around a fixed cluster point and keeps the latitude/longitude bounding box of
 * everything added. Subclasses supply the icon styles and the total count, and each added item is
 * passed to their reCalculateTypeCount. The box starts as the cluster point itself and grows in
 * addItem, but only while isCalculateClusterBox is true. That flag must be set before items are
 * added, or those items are left out of the box. getLeftBottom and getRightTop return the box
 * widened by a small margin.
 */
package ru.galvelor.ekjp.model.data;

import android.graphics.Bitmap;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.IconStyle;

import java.util.ArrayList;

public abstract class MapClusterItem {
    Point geoPoint;
    private Bitmap icon;

    private ArrayList<SourceMapItem> items;

    private boolean isCalculateClusterBox;

    //Координаты ограничивающей область(для всех точек в кластере)
    private double leftLonBox;
    private double rightLonBox;
    private double topLatBox;
    private double bottomLatBox;

    /**
     * Margin in degrees added on every side, so a box built from one point still has nonzero size.
     * For example, a point at 55.75, 37.62 gives corners 55.74999, 37.61999 and 55.75001,
     * 37.62001.
     */
    private static final double DELTA_GEO_BOX = 0.00001d;

    public Point getGeoPoint() {
        return geoPoint;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public ArrayList<SourceMapItem> getItems() {
        return items;
    }

    public void setCalculateClusterBox(boolean calculateClusterBox) {
        isCalculateClusterBox = calculateClusterBox;
    }

    public boolean isCalculateClusterBox() {
        return isCalculateClusterBox;
    }

    public double getLeftLonBox() {
        return leftLonBox;
    }

    public double getRightLonBox() {
        return rightLonBox;
    }

    public double getTopLatBox() {
        return topLatBox;
    }

    public double getBottomLatBox() {
        return bottomLatBox;
    }

    public MapClusterItem(Point geoPoint, Bitmap icon) {
        this.geoPoint = geoPoint;
        this.icon = icon;
        items = new ArrayList<>();

        topLatBox = geoPoint.getLatitude();
        bottomLatBox = geoPoint.getLatitude();
        leftLonBox = geoPoint.getLongitude();
        rightLonBox = geoPoint.getLongitude();
    }

    public void addItem(SourceMapItem item) {
        items.add(item);
        reCalculateTypeCount(item);

        //Дополнительные вычисления, для того, чтоб узнать максимальнуб область уместившихся точек
        if (isCalculateClusterBox) {
            try {

                double latitude = item.getLatitude();
                double longitude = item.getLongitude();

                // The else-if is enough because the box always keeps left <= right and bottom <=
                // top, so one value cannot fall beyond both edges at once.
                if (longitude < leftLonBox)
                    leftLonBox = longitude;
                else if (longitude > rightLonBox)
                    rightLonBox = longitude;
                if (latitude > topLatBox)
                    topLatBox = latitude;
                else if (latitude < bottomLatBox)
                    bottomLatBox = latitude;


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Point getLeftBottom() {
        return new Point(bottomLatBox - DELTA_GEO_BOX, leftLonBox - DELTA_GEO_BOX);
    }

    public Point getRightTop() {
        return new Point(topLatBox + DELTA_GEO_BOX, rightLonBox + DELTA_GEO_BOX);
    }

    public abstract IconStyle getMarkerIconStyle();

    public abstract IconStyle getClusterIconStyle();

    public abstract int getTotalCount();

    protected abstract void reCalculateTypeCount(SourceMapItem item);
}
