package ru.galvelor.ekjp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.widget.ToggleButton;

import java.io.File;

import android.content.Intent;

import io.realm.Realm;
import ru.galvelor.ekjp.model.data.ViolationSending;
import ru.galvelor.ekjp.services.VideoViolationProcessingService;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import ru.galvelor.ekjp.services.ViolationSendingService;
import ru.galvelor.ekjp.view.fragments.CreateViolationFinishFragment;
import ru.galvelor.ekjp.view.fragments.CreateViolationFragment;
import ru.galvelor.ekjp.stubserver.State;
import org.junit.Test;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import ru.galvelor.ekjp.broadcast.GeofenceBroadcastReceiver;
import ru.galvelor.ekjp.model.data.GeofenceDwell;
import org.robolectric.android.controller.ServiceController;
import ru.galvelor.ekjp.AppTest;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.FeedbackTheme;
import ru.galvelor.ekjp.model.data.ReasonsClosingClaim;
import ru.galvelor.ekjp.model.data.Route;
import ru.galvelor.ekjp.model.data.StateInstitution;
import ru.galvelor.ekjp.view.activities.SplashActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import ru.galvelor.ekjp.view.fragments.CameraVideoFragment;
import ru.galvelor.ekjp.view.fragments.VideoPlayerFragment;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.galvelor.ekjp.services.GpsOnlyService;
import ru.galvelor.ekjp.view.activities.CreateViolationActivity;
import ru.galvelor.ekjp.view.activities.MainActivity;

public class ViolationTest extends AppTest {

    /** The next start of the service the app asked for (the system would start it). */
    private static Intent started(Class<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(service.getName())) return intent;
        }
        throw new AssertionError(service.getSimpleName() + " not started");
    }

    @Test
    public void videoViolationIsRecordedProcessedAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        GpsOnlyService gps = Robolectric.buildService(GpsOnlyService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GpsOnlyService.class), gps.onBind(null));

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P,
                ShadowCamcorderProfile.createProfile(30, 1, 2, 2000000, 30, 720, 480, 3, 96000, 44100, 1, 0));
        signIn("ivanov", "Password1");
        CreateViolationActivity activity = Robolectric.buildActivity(CreateViolationActivity.class).setup().get(); // TODO from MainActivity

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(55.8213);
        fix.setLongitude(37.3302);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        TextView address = activity.findViewById(R.id.addressTextView);
        waitFor(() -> address.getText().toString().contains("Ленина"));
        waitFor(com.instacart.library.truetime.TrueTimeRx::isInitialized);
        activity.findViewById(R.id.continueButton).performClick();
        waitFor(() -> current(activity, R.id.content_frame) instanceof CameraVideoFragment);
        ToggleButton record = activity.findViewById(R.id.recordVideo);
        record.setChecked(true);
        File dir = new File(app.getFilesDir(), app.getString(R.string.directory_multimedia_name)).listFiles()[0];
        File video = new File(dir, dir.getName() + ".dobrodel");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=10",
                "-f", "mp4", "-y", video.getPath()).inheritIO().start().waitFor());
        // the device's decoder: what the recorded file holds
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        for (long ms = 0; ms < 2000; ms += 200) {
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), ms * 1000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        }
        record.setChecked(false);
        waitFor(() -> current(activity, R.id.content_frame) instanceof VideoPlayerFragment);
        RecyclerView frames = activity.findViewById(R.id.recyclerViewFrames);
        waitFor(() -> frames.getAdapter().getItemCount() == 10);
        activity.findViewById(R.id.continueVideoTextView).performClick();
        waitFor(() -> current(activity, R.id.content_frame) instanceof CreateViolationFragment);
        activity.findViewById(R.id.selectCategoryLayout).performClick();
        RecyclerView categories = activity.findViewById(R.id.categoriesRecyclerView);
        waitFor(() -> categories.getAdapter().getItemCount() == 1);
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 1000);
        categories.getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.carNumberEditText)).setText("А123ВС77");
        ((EditText) activity.findViewById(R.id.violationDescriptionEditText)).setText("Машина стоит на газоне у подъезда");
        ((CheckBox) activity.findViewById(R.id.agreeRulesCheckbox)).setChecked(true);
        activity.findViewById(R.id.reportViolationButton).performClick();
        waitFor(() -> current(activity, R.id.content_frame) instanceof CreateViolationFinishFragment);

        // the video is stamped while the form is filled; once both are done it goes to the upload
        Robolectric.buildService(VideoViolationProcessingService.class, started(VideoViolationProcessingService.class)).create().startCommand(0, 1);
        waitFor(activity::isFinishing);
        assertEquals(R.id.myClaimsMenuItemTextView, shadowOf(activity).getResultIntent().getIntExtra("BUNDLE_NEW_MENU_POSITION", 0));
        Robolectric.buildService(ViolationSendingService.class, started(ViolationSendingService.class)).create().startCommand(0, 1);
        waitFor(() -> !state().claims.isEmpty());
        State.Claim claim = state().claims.values().iterator().next();
        assertEquals(7003, claim.subcategoryId);
        assertEquals("Машина стоит на газоне у подъезда", claim.description);
        assertEquals("А123ВС77", claim.form.get("carNumber").getAsString());
        assertEquals("2", claim.form.get("districtId").getAsString()); // the district the app found for the point
        assertEquals("Московская область, Красногорск, улица Ленина, 5", claim.address);
        // the uploaded video is the stamped one, not the recording
        assertNotEquals(video.length(), state().files.get(claim.videoFileName).length);
    }

    @Test
    public void dictionariesAreRefreshedOnceADay() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ServiceController<UpdatedDictionariesService> first = Robolectric.buildService(UpdatedDictionariesService.class,
                started(UpdatedDictionariesService.class)).create().startCommand(0, 1);
        waitFor(() -> shadowOf(first.get()).isStoppedBySelf());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(state().array("districts").size(), realm.where(District.class).findAll().size());
        assertEquals(state().array("syntheticGroups").size(), realm.where(EcurSyntheticGroup.class).findAll().size());
        assertEquals(state().array("routes").size(), realm.where(Route.class).findAll().size());
        assertEquals(state().array("stateInstitutions").size(), realm.where(StateInstitution.class).findAll().size());
        assertEquals(state().array("feedbackThemes").size(), realm.where(FeedbackTheme.class).findAll().size());
        assertEquals(6, realm.where(ReasonsClosingClaim.class).findAll().size()); // both kinds of reasons

        // the same day the next start asks for nothing
        synchronized (state()) {
            state().array("districts").remove(state().array("districts").size() - 1);
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        ServiceController<UpdatedDictionariesService> again = Robolectric.buildService(UpdatedDictionariesService.class,
                started(UpdatedDictionariesService.class)).create().startCommand(0, 1);
        assertTrue(shadowOf(again.get()).isStoppedBySelf());
        assertEquals(state().array("districts").size() + 1, realm.where(District.class).findAll().size());
    }

    /** Play services' part: a transition of the geofence with this id, sent through the app's PendingIntent. */
    private static Intent transition(int type, String geofenceId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PendingIntent registered = PendingIntent.getBroadcast(app, 0, new Intent(app, GeofenceBroadcastReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        Intent event = new Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, type)
                .putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, new ArrayList<>(Collections.singletonList(geofenceId)));
        registered.send(app, 0, event);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the receiver queued the work for the job service, which the system then runs with it
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(GeofenceTransitionsJobIntentService.class.getName(), jobs.getPendingJob(1000).getService().getClassName());
        java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void leavingAStateInstitutionAfterADwellPostsANotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        signIn("ivanov", "Password1");
        GeofencesManagerService.startAsNewGeofences(app); // TODO from the profile switch
        ServiceController<GeofencesManagerService> manager = Robolectric.buildService(GeofencesManagerService.class,
                started(GeofencesManagerService.class)).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(55.8190);
        fix.setLongitude(37.3400);
        fix.setAccuracy(30);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        waitFor(() -> shadowOf(manager.get()).isStoppedBySelf());

        GeofenceTransitionsJobIntentService job = Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get();
        job.onHandleWork(transition(Geofence.GEOFENCE_TRANSITION_ENTER, "1"));
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction(); // half an hour passes
        GeofenceDwell dwell = realm.where(GeofenceDwell.class).equalTo("geofenceId", 1L).findFirst();
        dwell.setStartDwellDate(dwell.getStartDwellDate() - TimeUnit.MINUTES.toMillis(30));
        realm.commitTransaction();
        job.onHandleWork(transition(Geofence.GEOFENCE_TRANSITION_EXIT, "1"));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Поликлиника № 1"));
    }
}
