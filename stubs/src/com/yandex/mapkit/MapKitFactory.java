// Stand-in for Yandex MapKit's MapKitFactory: holds the API key and the engine instance; the engine draws
// nothing and fetches no tiles, so starting and stopping it has nothing to do.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static String apiKey;
    private static MapKitFactory instance;
    private MapKitFactory() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    /** The API key must be set before the engine is initialised. */
    public static void initialize(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("MapKitFactory.setApiKey must be called before initialize");
        }
        if (instance == null) {
            instance = new MapKitFactory();
        }
    }

    /** Only available after initialize. */
    public static MapKitFactory getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MapKitFactory.initialize must be called before getInstance");
        }
        return instance;
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
