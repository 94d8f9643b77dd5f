package ru.galvelor.ekjp;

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
}
