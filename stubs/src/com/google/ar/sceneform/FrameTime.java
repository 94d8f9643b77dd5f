// Stand-in for Sceneform's FrameTime: the timing of one scene update (no member is read).
package com.google.ar.sceneform;

public class FrameTime {
}
