// Stand-in for ARCore's Frame: one camera frame of a session (a device without ARCore never produces one).
package com.google.ar.core;

public class Frame {
    private final Camera camera;

    Frame(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
