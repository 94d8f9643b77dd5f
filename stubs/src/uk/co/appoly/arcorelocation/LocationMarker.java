// Stand-in for arcorelocation's LocationMarker: a node to show at a geographic position in the AR scene.
package uk.co.appoly.arcorelocation;

import com.google.ar.sceneform.Node;

import uk.co.appoly.arcorelocation.rendering.LocationNode;
import uk.co.appoly.arcorelocation.rendering.LocationNodeRender;

public class LocationMarker {
    public final double longitude;
    public final double latitude;
    public Node node;
    /** Set by the scene once the marker is anchored. */
    public LocationNode anchorNode;
    private float height;
    private LocationNodeRender renderEvent;

    public LocationMarker(double longitude, double latitude, Node node) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.node = node;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setRenderEvent(LocationNodeRender renderEvent) {
        this.renderEvent = renderEvent;
    }
}
