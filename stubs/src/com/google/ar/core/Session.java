// Stand-in for ARCore's Session: the device has no ARCore support, so creating a session fails.
package com.google.ar.core;

import android.content.Context;

import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;

public class Session {
    public Session(Context context) throws UnavailableDeviceNotCompatibleException {
        throw new UnavailableDeviceNotCompatibleException();
    }

    public void configure(Config config) {
    }
}
