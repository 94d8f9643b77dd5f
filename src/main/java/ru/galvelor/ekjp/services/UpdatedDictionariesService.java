/*
 * Refreshes reference dictionaries in the background through DataProvider, throttled by timestamps
 * kept in Settings. Each start checks a one-day window for reasons, districts, categories and
 * routes, and a thirty-day window for state institutions and feedback themes. Every request raises
 * countRunning and lowers it through finishing on success or error, and the service stops itself
 * when the count reaches zero or when neither window is due. It is launched through start, which
 * uses a foreground start on Android O and later.
 */
package ru.galvelor.ekjp.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.model.managerepositories.DataProvider;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.utils.NotificationUtils;

import rx.Observable;

/**
 * Фоновое обновление справочников
 *
 */
public class UpdatedDictionariesService extends Service {

    public static void start(Context context) {

        Intent intent = new Intent(context, UpdatedDictionariesService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

    }

    /**
     * Rises once per request chain and falls once when that chain ends; the service stops on zero.
     */
    private int countRunning = 0; // Число незавершённых запросов
    private DataProvider databaseRepository;

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startForeground(100, new NotificationUtils(this).getWorkAppNotificationSimple().build());
        }

        databaseRepository = new DataProvider();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long currentTime = System.currentTimeMillis();
        long oneDay = TimeUnit.DAYS.toMillis(1);

        boolean isNotUpdate = false;

        // The timestamp is stored before the requests run, so a failed request waits for the next
        // window. For example, 25 hours after the last run 25 > 24 hours, so four requests start
        // and the count reaches 4.
        if (currentTime - Settings.getInstance().getLong("UPDATE_DICTIONARIES_1_DAY_LAST_DATE") > oneDay) {
            Settings.getInstance().putLong("UPDATE_DICTIONARIES_1_DAY_LAST_DATE", System.currentTimeMillis());

            // Обновляем справочник причин объеденения уведомлений
            updateReasons();

            // Обновляем справочник округов
            updateDistricts();

            // Обновляем все категории услуг
            updateCategories();

            // Обновляем все эл. очереди
            updateRoutes();
        }
        else {
            isNotUpdate = true;
        }

        // This window is checked apart from the daily one, so both groups can run on the same
        // start.
        if (System.currentTimeMillis() - Settings.getInstance().getLong("UPDATE_DICTIONARIES_1_MONTH_LAST_DATE") > 30 * oneDay) {
            Settings.getInstance().putLong("UPDATE_DICTIONARIES_1_MONTH_LAST_DATE", System.currentTimeMillis());

            // Обновляем список гос учреждений
            updateStateInstitutions();

            //Обновляем справочник тем для обратной связи
            updateFeedbackThemes();

            // Any running request keeps the service alive, so it must not stop yet.
            isNotUpdate = false;
        }

        // Neither window was due and no request raised the counter, so nothing would ever call
        // finishing.
        if (isNotUpdate)
            stopSelf();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (databaseRepository != null) {
            // DataProvider owns its Realm, so it is closed here.
            databaseRepository.closeRealm();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(true);
        }
        super.onDestroy();
    }

    private void updateDistricts() {
        countRunning++;

        databaseRepository.getDistrictsNetworkWithSave(true)
                .subscribe(allDistrictsEntities -> {
                    finishing();
                }, throwable -> {
                    finishing();
                });
    }

    private void updateCategories() {
        countRunning++;

        databaseRepository.getSynthGroupFromNetworkWithSave()
                .subscribe(synthGroupEntities -> {
                    finishing();
                }, throwable -> {
                    finishing();
                });
    }

    private void updateRoutes() {
        countRunning++;

        databaseRepository.getAllRoutesNetworkWithSave()
                .subscribe(routEntities -> {
                    finishing();
                }, throwable -> {
                    finishing();
                });
    }

    private void updateReasons() {
        countRunning++;

        // Zip waits for both reason types, 1 and 2, and emits once, so a single counter step
        // covers both; an error in either ends it once.
        Observable.zip(
                databaseRepository.getReasonsClosingClaimNetworkWithSave(1),
                databaseRepository.getReasonsClosingClaimNetworkWithSave(2),
                (reasonsClosingClaimEntities, reasonsClosingClaimsMergeEntities) -> new ArrayList<>())
                .subscribe(reasonsClosingClaimEntities -> {
                    finishing();
                }, throwable -> {
                    finishing();
                });
    }

    private void updateStateInstitutions() {
        countRunning++;

        databaseRepository.getStateInstitutionsNetworkWithSave()
                .flatMap(stateInstitutionEntities -> databaseRepository.deleteAllOldGeofenceDwellEntry())
                .subscribe(geofenceDwellEntryEntities -> {
                    finishing();
                }, throwable -> {
                    finishing();
                });
    }

    private void updateFeedbackThemes() {
        countRunning++;

        databaseRepository.getAllFeedbackThemesWithSave()
                .subscribe(feedbackThemesEntities -> {
                    finishing();
                }, throwable -> {
                    finishing();
                });
    }

    // -----------------------------------------------------------------------
    // Private Methods
    // -----------------------------------------------------------------------

    // Если все запросы завершились, то останавливаемся
    private void finishing() {
        // Success and error both land here, so each request lowers the count exactly once.
        --countRunning;

        if (countRunning <= 0)
            stopSelf();
    }
}
