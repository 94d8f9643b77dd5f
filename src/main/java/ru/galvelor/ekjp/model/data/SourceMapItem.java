/*
 * Contract for parcelable items that can be placed on a map by latitude and longitude.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcelable;

public interface SourceMapItem extends Parcelable {

    double getLatitude();

    double getLongitude();

}
