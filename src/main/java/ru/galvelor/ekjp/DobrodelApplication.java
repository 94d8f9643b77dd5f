package ru.galvelor.ekjp;

import android.app.Application;

import com.evernote.android.job.JobManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.vk.sdk.VKSdk;
import com.yandex.mapkit.MapKitFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import ru.galvelor.ekjp.utils.AppLifecycleHandler;
import ru.galvelor.ekjp.utils.jobsbackground.BackgroundJobCreator;
import ru.galvelor.ekjp.utils.realm.Migration;
import ru.galvelor.ekjp.utils.realm.RealmConstants;

/**
 * The application: sets up the database, image loading, background jobs and the map, and
 * registers the app-wide UI reactions. Its instance serves as the app context everywhere.
 */
public class DobrodelApplication extends Application {

    private static final String MAPKIT_API_KEY = "YOUR_MAPKIT_API_KEY";

    private static DobrodelApplication instance;

    public static DobrodelApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(RealmConstants.REALM_SCHEMA_VERSION_2023_01_9)
                .migration(new Migration())
                .build());

        Fresco.initialize(this);

        registerActivityLifecycleCallbacks(new AppLifecycleHandler());

        JobManager.create(this).addJobCreator(new BackgroundJobCreator());

        MapKitFactory.setApiKey(MAPKIT_API_KEY);

        // VK SDK (sharing, logout) reads its app id com_vk_sdk_AppId and must start here
        VKSdk.initialize(this);
    }
}
