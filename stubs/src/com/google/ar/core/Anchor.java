// Stand-in for ARCore's Anchor: a tracked position in the world (a device without ARCore never makes one).
package com.google.ar.core;

public class Anchor {
    public void detach() {
    }
}
