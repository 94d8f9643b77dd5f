/*
 * Robolectric tests for creating violations and for the app's background services. newViolation
 * grants permissions and enables GPS. It binds a GpsOnlyService instance in place of the system,
 * signs in, and opens CreateViolationActivity from the main screen. addressScreen adds a GPS fix
 * and waits for the address. Services the app asks to start are found with started, which consumes
 * the application's queue of service starts, and are then built and run by hand. The video tests
 * use ffmpeg and ffprobe on the host to make and inspect real MP4 files. Location fixes, NMEA
 * sentences, geofence transitions and pushes are injected through Robolectric shadows and the
 * app's registered PendingIntent.
 */
package ru.galvelor.ekjp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.instacart.library.truetime.TrueTimeRx;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import ru.galvelor.ekjp.AppTest;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.broadcast.GeofenceBroadcastReceiver;
import ru.galvelor.ekjp.broadcast.VideoProcessingBroadcastSender;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.FeedbackTheme;
import ru.galvelor.ekjp.model.data.GeofenceDwell;
import ru.galvelor.ekjp.model.data.ReasonsClosingClaim;
import ru.galvelor.ekjp.model.data.Route;
import ru.galvelor.ekjp.model.data.StateInstitution;
import ru.galvelor.ekjp.model.data.ViolationSending;
import ru.galvelor.ekjp.model.data.ViolationSendingStatus;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.services.fcm.FcmDobrodelMessagingService;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.view.activities.CreateViolationActivity;
import ru.galvelor.ekjp.view.activities.SplashActivity;
import ru.galvelor.ekjp.view.activities.MainActivity;
import ru.galvelor.ekjp.view.fragments.AuthEsiaPosterViolationFragment;
import ru.galvelor.ekjp.view.fragments.AuthEsiaWithLinkingAccountFragment;
import ru.galvelor.ekjp.view.fragments.CameraVideoFragment;
import ru.galvelor.ekjp.view.fragments.CreateViolationFinishFragment;
import ru.galvelor.ekjp.view.fragments.CreateViolationFragment;
import ru.galvelor.ekjp.view.fragments.VideoPlayerFragment;

/** Video violations and the background services: location, video processing and upload, geofences, dictionaries. */
public class ViolationTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    /** The next start of this service the app asked for (the system would then start it). */
    private Intent started(Class<?> service) {
        // Each call consumes the queue up to the match, and starts of other services read along
        // the way are lost. Calls must therefore follow the order of the starts, and a second call
        // for the same class finds only a later start.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) return intent;
        }
        // Fails when the queue runs out without a start of this class.
        throw new AssertionError(service.getSimpleName() + " not started");
    }

    private void fix(String provider, double lat, double lon, float accuracy) {
        // The fix is stamped with the current wall time and delivered to listeners through the
        // shadow LocationManager.
        Location fix = new Location(provider);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(accuracy);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
    }

    /** The user opens a new violation from the create section; the GPS service is bound as the system binds it. */
    private CreateViolationActivity newViolation(String login, String password) {
        // Location, camera and audio permissions are granted before anything starts, so no
        // permission prompt interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        GpsOnlyService gps = Robolectric.buildService(GpsOnlyService.class).create().get();
        // A bindService to GpsOnlyService receives this instance's binder, so the screen talks to
        // the service created here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GpsOnlyService.class), gps.onBind(null));
        signIn(login, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ; // the main screen's own start (a permission request)
        main.findViewById(R.id.createViolationLayout).performClick();
        // next(main) takes the activity that the click on the create item started.
        return next(main);
    }

    /** A confirmed user opens a new violation and a GPS fix gives the address. */
    private CreateViolationActivity addressScreen() {
        CreateViolationActivity activity = newViolation("ivanov", "Password1");
        // A 5 m accurate fix at 55.8213, 37.3302. The expected address suffix is what this point
        // resolves to in the stub.
        fix(LocationManager.GPS_PROVIDER, 55.8213, 37.3302, 5);
        TextView address = activity.findViewById(R.id.addressTextView);
        waitFor(() -> address.getText().toString().endsWith("Красногорск, улица Ленина, 5"));
        return activity;
    }

    @Test
    public void theAddressScreenFollowsTheGpsSignal() {
        CreateViolationActivity activity = addressScreen();
        View continueLayout = activity.findViewById(R.id.continueButtonLayout);
        View openSpaceHint = activity.findViewById(R.id.goToOpenSpaceTextView);
        assertEquals(View.VISIBLE, continueLayout.getVisibility());

        // NMEA dilution of precision above 10: a poor signal holds the user back
        shadowOf(locationManager).simulateNmeaMessage("$GPGSA,A,3,04,05,,,,,,,,,,,20.1,12.2,11.8*3A", System.currentTimeMillis());
        // A later sentence must bring the continue button back and hide the open-space hint.
        waitFor(() -> openSpaceHint.getVisibility() == View.VISIBLE && continueLayout.getVisibility() == View.GONE);
        shadowOf(locationManager).simulateNmeaMessage("$GPGGA,123519,5549.278,N,03719.812,E,1,08,0.9,545.4,M,46.9,M,,*47", System.currentTimeMillis());
        waitFor(() -> openSpaceHint.getVisibility() == View.GONE && continueLayout.getVisibility() == View.VISIBLE);

        // GPS switched off: the place is looked for again
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        waitFor(() -> continueLayout.getVisibility() == View.GONE
                && activity.findViewById(R.id.determineLocationLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anUnconfirmedUserIsAskedToSignInWithEsiaFirst() {
        // This second account is not confirmed, so the flow first shows the Esia poster and then
        // the linking fragment.
        CreateViolationActivity activity = newViolation("petrova", "Password2");
        waitFor(() -> current(activity, R.id.content_frame) instanceof AuthEsiaPosterViolationFragment);
        activity.findViewById(R.id.signInEsiaButton).performClick();
        waitFor(() -> current(activity, R.id.content_frame) instanceof AuthEsiaWithLinkingAccountFragment);
    }

    @Test
    public void theEsiaLinkingPageGetsEveryCookieOfTheAppSession() {
        CreateViolationActivity activity = newViolation("petrova", "Password2");
        waitFor(() -> current(activity, R.id.content_frame) instanceof AuthEsiaPosterViolationFragment);
        HttpUrl site = HttpUrl.get(ServerConfig.WEBSITE_URL);
        // An extra cookie is put in the app's OkHttp cookie jar for the website before the linking
        // page opens.
        ApiModule.getCookieJar().saveFromResponse(site, Collections.singletonList(Cookie.parse(site, "lang=ru; Path=/")));
        activity.findViewById(R.id.signInEsiaButton).performClick();
        waitFor(() -> current(activity, R.id.content_frame) instanceof AuthEsiaWithLinkingAccountFragment);
        String cookies = CookieManager.getInstance().getCookie(ServerConfig.SAML_LOGIN_CONFIRMED_URL);
        // The WebView cookie store for the SAML confirmation URL must hold both the session cookie
        // and the extra one. The cookie string serves as the failure message.
        assertTrue(cookies, cookies.contains("JSESSIONID=") && cookies.contains("lang=ru"));
    }

    @Test
    public void videoViolationIsRecordedProcessedAndUploaded() throws Exception {
        // the device: a back camera that records 480p
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Camera 0 faces back with orientation 90. The 480p profile values are registered as they
        // stand.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P,
                ShadowCamcorderProfile.createProfile(30, 1, 2, 2000000, 30, 720, 480, 3, 96000, 44100, 1, 0));
        CreateViolationActivity activity = addressScreen();
        // The test waits for the network time clock to be ready before continuing.
        waitFor(TrueTimeRx::isInitialized);
        activity.findViewById(R.id.continueButton).performClick();
        waitFor(() -> current(activity, R.id.content_frame) instanceof CameraVideoFragment);

        ToggleButton record = activity.findViewById(R.id.recordVideo);
        // Turning the toggle on creates the recording directory, and the test writes into the file
        // that the recording uses.
        record.setChecked(true);
        // what the recorder writes to the file it was given, and what the device's decoder reads from it
        File dir = new File(app.getFilesDir(), app.getString(R.string.directory_multimedia_name)).listFiles()[0];
        File video = new File(dir, dir.getName() + ".dobrodel");
        // ffmpeg writes a 2 s, 320×240, 10 fps test pattern as MP4, and the test requires exit
        // code 0.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=10",
                "-f", "mp4", "-y", video.getPath()).inheritIO().start().waitFor());
        // The shadow retriever learns the clip's duration (2000 ms) and size, which the device
        // decoder would read from the file.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        // Frames are registered at 0, 200 and so on up to 1800 ms, which is 10 frames. Their times
        // are passed in microseconds, so 200 ms is 200000.
        for (long ms = 0; ms < 2000; ms += 200) {
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), ms * 1000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        }
        record.setChecked(false);

        waitFor(() -> current(activity, R.id.content_frame) instanceof VideoPlayerFragment);
        RecyclerView frames = activity.findViewById(R.id.recyclerViewFrames);
        // The ten frames registered above make up the strip.
        waitFor(() -> frames.getAdapter().getItemCount() == 10);
        activity.findViewById(R.id.continueVideoTextView).performClick();

        waitFor(() -> current(activity, R.id.content_frame) instanceof CreateViolationFragment);
        activity.findViewById(R.id.selectCategoryLayout).performClick();
        RecyclerView categories = activity.findViewById(R.id.categoriesRecyclerView);
        waitFor(() -> categories.getAdapter().getItemCount() == 1);
        // A manual measure and layout attach child 0, the only category, so it can be clicked.
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 1000);
        categories.getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.carNumberEditText)).setText("А123ВС77");
        ((EditText) activity.findViewById(R.id.violationDescriptionEditText)).setText("Машина стоит на газоне у подъезда");
        ((CheckBox) activity.findViewById(R.id.agreeRulesCheckbox)).setChecked(true);
        // Reporting needs a category, a car number, a description and the accepted rules checkbox.
        activity.findViewById(R.id.reportViolationButton).performClick();
        waitFor(() -> current(activity, R.id.content_frame) instanceof CreateViolationFinishFragment);

        // the video is stamped while the form is filled in; once both are done it goes to the upload
        Robolectric.buildService(VideoViolationProcessingService.class, started(VideoViolationProcessingService.class)).create().startCommand(0, 1);
        waitFor(activity::isFinishing);
        // The result tells the main screen to select the my-claims menu item.
        assertEquals(R.id.myClaimsMenuItemTextView, shadowOf(activity).getResultIntent().getIntExtra("BUNDLE_NEW_MENU_POSITION", 0));
        // The sending service then uploads the violation, and the claim appears in the stub state.
        Robolectric.buildService(ViolationSendingService.class, started(ViolationSendingService.class)).create().startCommand(0, 1);
        waitFor(() -> !state().claims.isEmpty());
        State.Claim claim = state().claims.values().iterator().next();
        // The subcategory value is the one the single category row leads to.
        assertEquals(7003, claim.subcategoryId);
        assertEquals("Машина стоит на газоне у подъезда", claim.description);
        assertEquals("А123ВС77", claim.form.get("carNumber").getAsString());
        assertEquals("2", claim.form.get("districtId").getAsString()); // the district the app found for the point
        assertEquals("Московская область, Красногорск, улица Ленина, 5", claim.address);
        // the uploaded video is the stamped one, not the recording
        assertNotEquals(video.length(), state().files.get(claim.videoFileName).length);
        // and it carries the creation time the app sets in its metadata
        File stamped = new File(app.getCacheDir(), "stamped.mp4");
        Files.write(stamped.toPath(), state().files.get(claim.videoFileName));
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format_tags=creation_time", "-of", "csv=p=0", stamped.getPath()).start();
        // ffprobe prints the creation_time tag, which must look like an ISO-8601 UTC timestamp
        // such as 2024-01-02T03:04:05.000000Z.
        assertTrue(new String(probe.getInputStream().readAllBytes()).matches("\\d{4}-\\d\\d-\\d\\dT[\\d:.]+Z\\s*"));
    }

    /** A stored violation whose recorded video (a 2 s clip) lies in its own directory. */
    private ViolationSending storedViolation(Realm realm, long localId) throws Exception {
        // Each local id gets its own directory, so the parent directory of a processed file shows
        // which violation it belongs to.
        File dir = new File(app.getFilesDir(), "violation" + localId);
        dir.mkdirs();
        File video = new File(dir, "video.dobrodel");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=10",
                "-f", "mp4", "-y", video.getPath()).inheritIO().start().waitFor());
        ViolationSending violation = new ViolationSending();
        violation.setLocalViolationId(localId);
        // The status BUILDING_NON_CANCELABLE, together with the location and the original path, is
        // what the processing service reads for the record.
        violation.setStatus(ViolationSendingStatus.BUILDING_NON_CANCELABLE);
        violation.setLocationLatitude(55.8213);
        violation.setLocationLongitude(37.3302);
        violation.setLocationTime(System.currentTimeMillis());
        violation.setOriginalVideoPath(video.getPath());
        realm.beginTransaction();
        // insertOrUpdate replaces any stored record with the same local id. The returned object
        // stays unmanaged and holds the values set above.
        realm.insertOrUpdate(violation);
        realm.commitTransaction();
        return violation;
    }

    private Intent processingRun(long localId) {
        // A run task for one violation id, as the processing service receives it.
        return new Intent(app, VideoViolationProcessingService.class)
                .putExtra(VideoViolationProcessingService.EXTRA_TASK_ACTION, VideoViolationProcessingService.ACTION_TASK_RUN)
                .putExtra(VideoViolationProcessingService.EXTRA_LOCAL_VIOLATION_ID, localId);
    }

    @Test
    public void aSecondRunStampsTheVideoOfTheViolationItNames() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // Two stored violations, each with its own clip and directory.
        storedViolation(realm, 1);
        String secondVideo = storedViolation(realm, 2).getOriginalVideoPath();
        ServiceController<VideoViolationProcessingService> service =
                Robolectric.buildService(VideoViolationProcessingService.class, processingRun(1)).create().startCommand(0, 1);
        // The second start arrives with start id 2 while the first start is being handled.
        service.withIntent(processingRun(2)).startCommand(0, 2); // while the first one still runs
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        ViolationSending second = realm.where(ViolationSending.class).equalTo("localViolationId", 2L).findFirst();
        // The processed video of violation 2 is written into violation 2's own directory, for
        // example violation2/.
        assertEquals(new File(secondVideo).getParent(), new File(second.getProcessedVideoPath()).getParent());
        // Violation 1 stays without a processed video.
        assertNull(realm.where(ViolationSending.class).equalTo("localViolationId", 1L).findFirst().getProcessedVideoPath());
    }

    @Test
    public void aRunForAViolationThatIsNoLongerStoredEndsWithAnError() {
        ServiceController<VideoViolationProcessingService> service =
                Robolectric.buildService(VideoViolationProcessingService.class, processingRun(42)).create().startCommand(0, 1);
        // No wait is needed: for a missing record the service has already stopped itself when
        // startCommand returns.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The last broadcast sent reports the task as completed with an error.
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(VideoProcessingBroadcastSender.TASK_COMPLETED_ERROR, sent.getStringExtra(VideoProcessingBroadcastSender.TASK_NAME));
    }

    /** Play services' part: a transition of the geofence with this id, sent through the app's PendingIntent. */
    private Intent transition(int type, String geofenceId) throws Exception {
        // FLAG_NO_CREATE looks up the PendingIntent that the app registered for
        // GeofenceBroadcastReceiver with request code 0 and does not make a new one. Geofences
        // must therefore have been added first.
        PendingIntent registered = PendingIntent.getBroadcast(app, 0, new Intent(app, GeofenceBroadcastReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        registered.send(app, 0, new Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, type)
                .putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, new ArrayList<>(Collections.singletonList(geofenceId))));
        // Idling the main looper lets the receiver handle the broadcast before the job queue is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // the receiver queued the work for the job service; the system then runs the job with it
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The receiver must have queued job 1000 for GeofenceTransitionsJobIntentService.
        assertEquals(GeofenceTransitionsJobIntentService.class.getName(), jobs.getPendingJob(1000).getService().getClassName());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Returns the last broadcast recorded, the transition just sent, so the test can hand it
        // to the job itself.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void leavingAStateInstitutionAfterADwellPostsANotification() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        signIn("ivanov", "Password1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.profileMenuItemTextView).performClick();
        waitFor(() -> main.findViewById(R.id.useGeofencesSwitch) != null);
        SwitchCompat useGeofences = main.findViewById(R.id.useGeofencesSwitch);
        // Switching off and then on makes two starts of GeofencesManagerService. Only the second
        // start adds the monitoring.
        useGeofences.setChecked(false);
        useGeofences.setChecked(true);
        started(GeofencesManagerService.class); // the first start only stops the monitoring
        ServiceController<GeofencesManagerService> manager = Robolectric.buildService(GeofencesManagerService.class,
                started(GeofencesManagerService.class)).create().startCommand(0, 1);
        // A 30 m network fix near the institutions. The manager stops itself once it has handled
        // the fix.
        fix(LocationManager.NETWORK_PROVIDER, 55.8190, 37.3400, 30);
        waitFor(() -> shadowOf(manager.get()).isStoppedBySelf());
        manager.destroy();

        GeofenceTransitionsJobIntentService job = Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // An enter followed at once by an exit is too short a stay, so no notification is posted.
        job.onHandleWork(transition(Geofence.GEOFENCE_TRANSITION_ENTER, "1"));
        job.onHandleWork(transition(Geofence.GEOFENCE_TRANSITION_EXIT, "1"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty()); // only passing by

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction(); // the stay lasted half an hour
        GeofenceDwell dwell = realm.where(GeofenceDwell.class).equalTo("geofenceId", 1L).findFirst();
        // Moving the start of the stay back by 30 minutes makes the next exit count as a real
        // stay.
        dwell.setStartDwellDate(dwell.getStartDwellDate() - TimeUnit.MINUTES.toMillis(30));
        realm.commitTransaction();
        job.onHandleWork(transition(Geofence.GEOFENCE_TRANSITION_EXIT, "1"));
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        // The notification names the institution behind geofence 1.
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Поликлиника № 1"));
    }

    @Test
    public void dictionariesAreRefreshedOnceADay() {
        // The splash screen queues the start of the dictionaries service, which is run once by
        // hand.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ServiceController<UpdatedDictionariesService> first = Robolectric.buildService(UpdatedDictionariesService.class,
                started(UpdatedDictionariesService.class)).create().startCommand(0, 1);
        waitFor(() -> shadowOf(first.get()).isStoppedBySelf());
        Realm realm = Realm.getDefaultInstance();
        // Each local table has as many rows as the stub's matching array.
        assertEquals(state().array("districts").size(), realm.where(District.class).findAll().size());
        assertEquals(state().array("syntheticGroups").size(), realm.where(EcurSyntheticGroup.class).findAll().size());
        assertEquals(state().array("routes").size(), realm.where(Route.class).findAll().size());
        assertEquals(state().array("stateInstitutions").size(), realm.where(StateInstitution.class).findAll().size());
        assertEquals(state().array("feedbackThemes").size(), realm.where(FeedbackTheme.class).findAll().size());
        assertEquals(6, realm.where(ReasonsClosingClaim.class).findAll().size()); // both kinds of reasons

        // the same day the next start asks for nothing
        synchronized (state()) {
            // One district is removed on the server. A refresh on the same day would bring the
            // local count down to match.
            state().array("districts").remove(state().array("districts").size() - 1);
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        ServiceController<UpdatedDictionariesService> again = Robolectric.buildService(UpdatedDictionariesService.class,
                started(UpdatedDictionariesService.class)).create().startCommand(0, 1);
        // The second run stops itself within startCommand, so it asks the server for nothing.
        assertTrue(shadowOf(again.get()).isStoppedBySelf());
        // The database keeps the district removed on the server, one more than the server now has.
        assertEquals(state().array("districts").size() + 1, realm.where(District.class).findAll().size());
    }

    /** A push while the main screen is open: the positive button of the app-wide dialog it brings, or null for none. */
    private String pushDialogButton(Intent push) {
        // The intent gets the Firebase messaging action and is handled by a fresh service
        // instance.
        Robolectric.buildService(FcmDobrodelMessagingService.class, push.setAction("com.google.firebase.MESSAGING_EVENT")).create().startCommand(0, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Dismissing through the negative button closes this dialog, so the next call waits for
        // its own dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // A hidden positive button means the message offers nothing to open, and that returns
        // null.
        return positive.getVisibility() == View.VISIBLE ? positive.getText().toString() : null;
    }

    @Test
    public void pushesOfEachKindBringTheirDialogs() {
        signIn("ivanov", "Password1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a device hands a receiver registered on an activity that activity, Robolectric its (unthemed) base context
        main.getBaseContext().setTheme(R.style.AppTheme);
        // Type 6 with an object id offers the building button.
        assertEquals(main.getString(R.string.to_building_dialog_btn),
                pushDialogButton(new Intent().putExtra("type", "6").putExtra("objectId", "7").putExtra("message", "Стройка")));
        // Type 3 with a token offers the poll button.
        assertEquals(main.getString(R.string.to_poll_dialog_btn),
                pushDialogButton(new Intent().putExtra("type", "3").putExtra("objectId", "5").putExtra("token", "t5").putExtra("message", "Опрос")));
        // a poll without its token has nothing to open
        assertNull(pushDialogButton(new Intent().putExtra("type", "3").putExtra("objectId", "5").putExtra("message", "Опрос")));
        // Type 7 with a link offers to follow it, and type 5 offers to rate the app.
        assertEquals(main.getString(R.string.notification_follow_the_link),
                pushDialogButton(new Intent().putExtra("type", "7").putExtra("link", "https://portal.example/news").putExtra("message", "Новость")));
        assertEquals(main.getString(R.string.rate_app_notification_btn), pushDialogButton(new Intent().putExtra("type", "5").putExtra("message", "Оцените")));
    }
}
