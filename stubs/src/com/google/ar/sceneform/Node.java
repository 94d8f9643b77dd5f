// Stand-in for Sceneform's Node: a scene object carrying a renderable, at the world origin.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ViewRenderable;

public class Node {
    private ViewRenderable renderable;
    private boolean enabled = true;

    public void setRenderable(ViewRenderable renderable) {
        this.renderable = renderable;
    }

    public ViewRenderable getRenderable() {
        return renderable;
    }

    public Vector3 getWorldPosition() {
        return new Vector3();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
