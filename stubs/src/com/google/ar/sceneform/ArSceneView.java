// Stand-in for Sceneform's ArSceneView: an empty android View holding the AR session and scene. Scene updates
// follow camera frames of a session, which a device without ARCore never has, so nothing is drawn or updated.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;

public class ArSceneView extends SurfaceView {
    private final Scene scene = new Scene(this);
    private Session session;

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    /** The latest camera frame; null while no frame has come. */
    public Frame getArFrame() {
        return null;
    }

    public Scene getScene() {
        return scene;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
