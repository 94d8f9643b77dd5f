/*
 * Gathers shared settings for location tracking and activity recognition: geofence limits, update
 * intervals and tolerance periods as millisecond values, plus builders for the PendingIntents and
 * the transition request given to the Google Play services location APIs. The two PendingIntent
 * helpers point at separate broadcast receivers through the application instance, so that instance
 * must exist before they are called. The fastest interval and the maximum wait time are both
 * derived from one base update interval.
 */
package ru.galvelor.ekjp.utils;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.broadcast.DetectedDeviceActivitiesBroadcastReceiver;
import ru.galvelor.ekjp.broadcast.LocationUpdatesBroadcastReceiver;

public class GeofencesUtils {

    /**
     * Максимальное количество геозон, которое можно зарегистрировать
     */
    public static final int GEOFENCES_MAX_COUNT = 95;

    /**
     * Минимальный радиус для зоны геолокации
     */
    public static final int GEOFENCES_MIN_RADIUS_IN_METERS = 50;

    /**
     * Радиус главной зоны
     */
    public static final int GEOFENCES_MASTER_RADIUS_IN_METERS = 2 * 1000;


    /**
     * Идентификатор главной геозоны
     */
    public static final String GEOFENCE_MASTER_ID = "GEOFENCE_MASTER_ID";




    /**
     * Интервал обновления местоположения в режиме повышенной точности
     *
     * 1 минута
     */
    public static final long HIGH_ACCURACY_UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(1);



    /**
     * Интервал обновления местоположения в режиме средней точности
     *
     * 6 минут
     */
    public static final long MIDDLE_ACCURACY_UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(6);




    /**
     * Интервал распознавания активности пользователя
     *
     * 5 минут
     */
    public static final long DEVICE_ACTIVITY_RECOGNITION_UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(5);





    /**
     * Допустимый интервал для добавления геозоны
     *
     * 1 день
     */
    public static final long TOLERANCE_DATE_ADD_GEOFENCE = TimeUnit.DAYS.toMillis(1);



    /**
     * Допустимый интервал для обновлений местоположения
     *
     * 12 часов
     */
    public static final long TOLERANCE_DATE_LOCATION_UPDATES = TimeUnit.HOURS.toMillis(12);



    /**
     * Допустимый интервал для распознавания активности устройства
     *
     * 6 часов
     */
    public static final long TOLERANCE_DATE_DEVICE_ACTIVITY_RECOGNITION = TimeUnit.HOURS.toMillis(6);





    /**
     * Погрешность определения локации
     *
     * 50 метров
     */
    public static final int TOLERANCE_LOCATION_ACCURACY = 50;






    /**
     * Half the base interval, e.g. 1 minute (60000 ms) gives 30000 ms; integer division drops an
     * odd last millisecond.
     */
    public static long getFastestUpdateInterval(long updateInterval){
        return updateInterval / 2;
    }

    /**
     * Функция возвращает интент для слушателя, который обрабатывает данные о местоположении
     */
    public static PendingIntent getLocationUpdatesPendingIntent(){
        // The explicit receiver class plus action identify this intent; with request code 0 and
        // FLAG_UPDATE_CURRENT, repeated calls yield the same PendingIntent with extras replaced
        // instead of a new one.
        Intent intent = new Intent(DobrodelApplication.getInstance(), LocationUpdatesBroadcastReceiver.class);
        intent.setAction("action.PROCESS_UPDATES");
        // FLAG_MUTABLE lets the location service add its result data when it fires the broadcast.
        return PendingIntent.getBroadcast(DobrodelApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Получает интент для обработчика результатов распознавания активности устройства
     * @return интент
     */
    public static PendingIntent getActivityDetectionPendingIntent() {
        // Shares request code 0 with the location intent, but the different receiver class and
        // action keep the two PendingIntents distinct.
        Intent intent = new Intent(DobrodelApplication.getInstance(), DetectedDeviceActivitiesBroadcastReceiver.class );
        intent.setAction("action.DETECTED_DEVICE_ACTIVITIES");
        return PendingIntent.getBroadcast(DobrodelApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }


    /**
     * Builds eight transitions, entering and leaving for each of in vehicle, on bicycle, on foot
     * and still.
     */
    public static ActivityTransitionRequest buildTransitionRequest() {

        // Declared as a raw List, so the built transitions are added unchecked and passed to the
        // request as they are.
        List transactions = new ArrayList<ActivityTransition>();

        // В машине
        // Вход
        transactions.add( new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build());
        // Выход
        transactions.add( new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build());

        // На велосипеде
        // Вход
        transactions.add( new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_BICYCLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build());
        // Выход
        transactions.add( new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_BICYCLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build());

        // Пешеход
        // Вход
        transactions.add( new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_FOOT)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build());
        // Выход
        transactions.add( new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_FOOT)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build());

        // Не в движении
        // Вход
        transactions.add( new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build());
        // Выход
        transactions.add( new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build());


        return new ActivityTransitionRequest(transactions);
    }


    /**
     * Five times the base interval, e.g. the 6-minute middle interval (360000 ms) gives 1800000
     * ms, that is 30 minutes.
     */
    public static long getMaxWaitTime(long updateInterval){
        return updateInterval * 5;
    }


}
