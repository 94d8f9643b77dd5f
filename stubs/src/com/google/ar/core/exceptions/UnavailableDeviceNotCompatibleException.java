// Stand-in for ARCore's UnavailableDeviceNotCompatibleException: the device does not support ARCore.
package com.google.ar.core.exceptions;

public class UnavailableDeviceNotCompatibleException extends UnavailableException {
    public UnavailableDeviceNotCompatibleException() {
        super("This device does not support AR");
    }
}
