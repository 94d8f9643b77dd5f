// Stand-in for Yandex MapKit's MapObjectCollection: keeps the placemarks, circles and nested collections added to it.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapObjectCollection extends MapObject {
    private final List<MapObject> children = new ArrayList<>();

    MapObjectCollection(MapObjectCollection parent) {
        super(parent);
    }

    public PlacemarkMapObject addPlacemark(Point point) {
        return add(new PlacemarkMapObject(this, point));
    }

    public PlacemarkMapObject addEmptyPlacemark(Point point) {
        return add(new PlacemarkMapObject(this, point));
    }

    public MapObjectCollection addCollection() {
        return add(new MapObjectCollection(this));
    }

    /** Colours and stroke width only matter for drawing, which the stand-in does not do. */
    public CircleMapObject addCircle(Circle circle, int strokeColor, float strokeWidth, int fillColor) {
        return add(new CircleMapObject(this, circle));
    }

    private <T extends MapObject> T add(T mapObject) {
        children.add(mapObject);
        return mapObject;
    }

    public void remove(MapObject mapObject) {
        if (children.remove(mapObject)) {
            mapObject.invalidate();
        }
    }

    public void clear() {
        for (MapObject child : children) {
            child.invalidate();
        }
        children.clear();
    }

    @Override
    void invalidate() {
        super.invalidate();
        clear();
    }

    /** The objects now in this collection, in the order they were added. */
    public List<MapObject> getChildren() {
        return Collections.unmodifiableList(new ArrayList<>(children));
    }
}
