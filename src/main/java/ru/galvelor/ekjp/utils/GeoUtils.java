package ru.galvelor.ekjp.utils;

import ru.galvelor.ekjp.model.data.GeoPoint;
import ru.galvelor.ekjp.model.data.GeoRect;

public class GeoUtils {

    private static final int EARTH_AVERAGE_RADIUS_IN_METRES = 6371302;


    private static final double BEARING_NORTH_RADIANS = 0;
    private static final double BEARING_SOUTH_RADIANS = Math.PI;
    private static final double BEARING_WEST_RADIANS = Math.PI + Math.PI / 2;
    private static final double BEARING_EAST_RADIANS = Math.PI / 2;




    /**
     * Функция вычисляет расстояние в метрах между двумя точками
     * @param geoPoint1 - точка 1
     * @param geoPoint2 - точка 2
     *
     * @return {@link float} - дистанция в метрах между двумя точками
     */
    public static float distance(GeoPoint geoPoint1, GeoPoint geoPoint2){
        return distance(
                geoPoint1.getLatitude(),
                geoPoint1.getLongitude(),
                geoPoint2.getLatitude(),
                geoPoint2.getLongitude()
                );
    }


    /**
     * Функция вычисляет расстояние в метрах между двумя точками. По формуле гаверсинусов.
     *
     * @param latitude1 - широта 1 точки
     * @param longitude1 - долгота 1 точки
     * @param latitude2 - широта 2 точки
     * @param longitude2 - долгота 2 точки
     *
     * @return {@link float} - дистанция в метрах между двумя точками
     */
    public static float distance(double latitude1,
                                 double longitude1,
                                 double latitude2,
                                 double longitude2 ) {

        // convert to radians
        latitude1 = Math.toRadians(latitude1);
        latitude2 = Math.toRadians(latitude2);
        longitude1 = Math.toRadians(longitude1);
        longitude2 = Math.toRadians(longitude2);



        double power2 = Math.pow( Math.sin( ( latitude2 - latitude1 ) / 2 ) , 2 ) + Math.cos(latitude1) * Math.cos(latitude2) * Math.pow( Math.sin( ( longitude2 - longitude1 ) / 2 ), 2);
        double multiplier = 2 * Math.atan2( Math.sqrt( power2 ), Math.sqrt( 1 - power2 ) );

        return (float) ( multiplier * EARTH_AVERAGE_RADIUS_IN_METRES );

    }




    /**
     * Функция вычисляет точку, находящуюся на заданном расстоянии от исходной точки
     *
     * @param latitude - широта начальной точки
     * @param longitude - долгота начальной точки
     * @param distance - дистанция в метрах
     * @param bearingDegrees - курс от начальной точки к искомой (0 Градусов - полное Северное направление, 180 Градусов - полное Южное направление)
     * @return {@link GeoPoint} - искомая точка
     */
    public static GeoPoint getPointByDistanceAndBearing(double latitude,
                                                        double longitude,
                                                        float distance,
                                                        double bearingDegrees) {

        latitude = Math.toRadians(latitude);
        longitude = Math.toRadians(longitude);
        double bearingRad = Math.toRadians(bearingDegrees);

        double angular = distance / EARTH_AVERAGE_RADIUS_IN_METRES;


        double lat2 = Math.asin(
                Math.sin(latitude) * Math.cos(angular) +
                        Math.cos(latitude) *
                                Math.sin(angular) *
                                Math.cos(bearingRad));

        double lon2 = longitude + Math.atan2(
                Math.sin(bearingRad) *
                        Math.sin(angular) *
                        Math.cos(latitude),

                Math.cos(angular) -
                        Math.sin(latitude) *
                                Math.sin(lat2));


        return new GeoPoint( Math.toDegrees(lat2), Math.toDegrees(lon2) );
    }

    public static GeoRect getGeoRect(GeoPoint geoPoint, float distance){
        return getGeoRect(geoPoint.getLatitude(), geoPoint.getLongitude(), distance);
    }

    public static GeoRect getGeoRect(double latitude, double longitude, float distance){
        latitude = Math.toRadians(latitude);
        longitude = Math.toRadians(longitude);

        double angular = distance / EARTH_AVERAGE_RADIUS_IN_METRES;

        double lat_N = Math.asin(Math.sin(latitude) * Math.cos(angular) + Math.cos(latitude) * Math.sin(angular) * Math.cos(BEARING_NORTH_RADIANS));

        double lat_S = Math.asin(Math.sin(latitude) * Math.cos(angular) + Math.cos(latitude) * Math.sin(angular) * Math.cos(BEARING_SOUTH_RADIANS));

        double lon_W = longitude + Math.atan2(Math.sin(BEARING_WEST_RADIANS) * Math.sin(angular) * Math.cos(latitude),  Math.cos(angular) - Math.pow( Math.sin(latitude), 2) );

        double lon_E = longitude + Math.atan2(Math.sin(BEARING_EAST_RADIANS) * Math.sin(angular) * Math.cos(latitude),  Math.cos(angular) - Math.pow( Math.sin(latitude), 2) );


        return new GeoRect(Math.toDegrees(lon_W), Math.toDegrees(lat_N), Math.toDegrees(lon_E), Math.toDegrees(lat_S));

    }


}
