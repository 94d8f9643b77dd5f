// Stand-in for Yandex MapKit's MapView: an empty android View that owns the map window; touches become map taps
// and scroll gestures unless the view is set non-interactive.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

public class MapView extends FrameLayout {
    private final MapWindow mapWindow = new MapWindow(this);
    private boolean noninteractive;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Map getMap() {
        return mapWindow.getMap();
    }

    public MapWindow getMapWindow() {
        return mapWindow;
    }

    /** Nothing is drawn, so there is no rendering to start or stop. */
    public void onStart() {
    }

    public void onStop() {
    }

    /** A non-interactive map leaves touches to the views under it. */
    public void setNoninteractive(boolean noninteractive) {
        this.noninteractive = noninteractive;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !noninteractive && mapWindow.onTouchEvent(event);
    }
}
