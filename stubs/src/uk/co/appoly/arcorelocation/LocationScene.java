// Stand-in for arcorelocation's LocationScene: holds the location markers of an AR scene. Markers are anchored from
// tracked camera frames, which a device without ARCore never produces, so no marker gets an anchor node.
package uk.co.appoly.arcorelocation;

import android.app.Activity;

import com.google.ar.core.Frame;
import com.google.ar.sceneform.ArSceneView;

import java.util.ArrayList;

import uk.co.appoly.arcorelocation.sensor.DeviceOrientation;

public class LocationScene {
    public ArrayList<LocationMarker> mLocationMarkers = new ArrayList<>();
    public DeviceOrientation deviceOrientation = new DeviceOrientation();

    public LocationScene(Activity activity, ArSceneView arSceneView) {
    }

    public void processFrame(Frame frame) {
    }

    public void refreshAnchors() {
    }

    public void setMinimalRefreshing(boolean minimalRefreshing) {
    }

    public void resume() {
    }

    public void pause() {
        deviceOrientation.pause();
    }
}
