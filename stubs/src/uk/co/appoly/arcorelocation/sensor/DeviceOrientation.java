// Stand-in for arcorelocation's DeviceOrientation: the compass heading of the device, in degrees (the stand-in
// device has no orientation sensor, so it stays facing north).
package uk.co.appoly.arcorelocation.sensor;

public class DeviceOrientation {
    private float orientation;

    public float getOrientation() {
        return orientation;
    }

    public void pause() {
    }
}
