// Stand-in for Yandex MapKit's IconStyle: how a placemark icon is placed (anchor as a fraction of the icon size).
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
    private PointF anchor = new PointF(0.5f, 0.5f);

    public IconStyle setAnchor(PointF anchor) {
        this.anchor = anchor;
        return this;
    }

    public PointF getAnchor() {
        return anchor;
    }
}
