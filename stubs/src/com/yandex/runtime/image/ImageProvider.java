// Stand-in for Yandex MapKit's ImageProvider: keeps the source of a map icon (a bitmap or a drawable resource).
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

public class ImageProvider {
    private final Bitmap bitmap;
    private final int resourceId;

    private ImageProvider(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider(bitmap, 0);
    }

    public static ImageProvider fromResource(Context context, @DrawableRes int resourceId) {
        return new ImageProvider(null, resourceId);
    }

    /** The bitmap given to fromBitmap, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The resource given to fromResource, or 0. */
    public int getResourceId() {
        return resourceId;
    }
}
