// Stand-in for Yandex MapKit's map Callback: told when a map object animation has finished.
package com.yandex.mapkit.map;

public interface Callback {
    void onTaskFinished();
}
