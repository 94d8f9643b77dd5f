package ru.galvelor.ekjp.utils;

/**
 * Координаты в форме, которую ждут GPS-теги EXIF.
 */
public class GPS {

    /**
     * Градусы в "град/1,мин/1,сек*1000/1000" (TAG_GPS_LATITUDE/LONGITUDE); знак уходит в *Ref.
     */
    public static String dec2DMS(double coord) {
        coord = Math.abs(coord);
        int degrees = (int) coord;
        coord = (coord - degrees) * 60;
        int minutes = (int) coord;
        int secondsMillis = (int) Math.round((coord - minutes) * 60 * 1000);
        return degrees + "/1," + minutes + "/1," + secondsMillis + "/1000";
    }

    public static String latitudeRef(double latitude) {
        return latitude < 0.0d ? "S" : "N";
    }

    public static String longitudeRef(double longitude) {
        return longitude < 0.0d ? "W" : "E";
    }
}
