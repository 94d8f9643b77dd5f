// Stand-in for Sceneform's Camera: a pinhole camera at its node position looking down -z with a 60 degree
// vertical field of view over the scene view.
package com.google.ar.sceneform;

import android.view.View;

import com.google.ar.sceneform.math.Vector3;

public class Camera extends Node {
    private final View view;

    Camera(View view) {
        this.view = view;
    }

    public Vector3 worldToScreenPoint(Vector3 point) {
        Vector3 eye = getWorldPosition();
        float focal = view.getHeight() / 2f / (float) Math.tan(Math.toRadians(30));
        float depth = eye.z - point.z;
        return new Vector3(view.getWidth() / 2f + focal * (point.x - eye.x) / depth,
                view.getHeight() / 2f - focal * (point.y - eye.y) / depth, 0);
    }
}
