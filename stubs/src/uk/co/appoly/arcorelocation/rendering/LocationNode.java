// Stand-in for arcorelocation's LocationNode: the node that anchors a location marker in the AR scene, with its
// distance from the user in metres.
package uk.co.appoly.arcorelocation.rendering;

import com.google.ar.core.Anchor;
import com.google.ar.sceneform.Node;

public class LocationNode extends Node {
    private Anchor anchor;
    private final int distance;

    public LocationNode(Anchor anchor, int distance) {
        this.anchor = anchor;
        this.distance = distance;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    public int getDistance() {
        return distance;
    }
}
