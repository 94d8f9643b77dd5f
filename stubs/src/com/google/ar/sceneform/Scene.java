// Stand-in for Sceneform's Scene: its camera and the listeners told about each frame update.
package com.google.ar.sceneform;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Scene {
    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    private final Camera camera;
    private final List<OnUpdateListener> onUpdateListeners = new ArrayList<>();

    Scene(View view) {
        camera = new Camera(view);
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Listeners are only stored here and never called, unlike Sceneform, which calls them each
     * frame.
     */
    public void addOnUpdateListener(OnUpdateListener listener) {
        onUpdateListeners.add(listener);
    }

    public void removeOnUpdateListener(OnUpdateListener listener) {
        onUpdateListeners.remove(listener);
    }
}
