package ru.galvelor.ekjp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowLocationManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import ru.galvelor.ekjp.services.AppealSendingService;
import ru.galvelor.ekjp.services.GeolocationService;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.view.activities.CameraActivity;
import ru.galvelor.ekjp.view.activities.CreateClaimActivity;
import ru.galvelor.ekjp.view.fragments.CreateClaimFinishFragment;
import ru.galvelor.ekjp.view.fragments.CreateClaimFragment;
import ru.galvelor.ekjp.view.activities.MainActivity;

public class CreateClaimTest extends AppTest {

    @Before
    public void grantDevice() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the phone stands in Krasnogorsk, by ulitsa Lenina 5; screens bind the app's own location service
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(55.8213);
        here.setLongitude(37.3302);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.simulateLocation(here);
        GeolocationService geolocation = Robolectric.buildService(GeolocationService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GeolocationService.class), geolocation.onBind(null));
    }

    /** A photo put into the phone's gallery, as the picker hands it over. */
    private static Uri galleryPhoto(String name) throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, name.hashCode());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            ImageIO.write(image, "jpg", out);
        }
        return uri;
    }

    /** Taps the gallery strip's file-manager button and answers the picker with the photo. */
    private static void pickFromGallery(CameraActivity camera, Uri photo) {
        RecyclerView gallery = camera.findViewById(R.id.galleryRecyclerView);
        waitFor(() -> gallery.findViewById(R.id.fileManagerButton) != null);
        gallery.findViewById(R.id.fileManagerButton).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void claimWithTwoPhotosAddressAndCategoryIsSent() throws Exception {
        signIn("ivanov", "Password1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.createClaimLayout).performClick();
        CameraActivity camera = next(main);
        pickFromGallery(camera, galleryPhoto("ecology_1.jpg"));
        RecyclerView suggestions = camera.findViewById(R.id.suggestedCategoriesRecyclerView);
        waitFor(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getAdapter().getItemCount() > 1);
        Button suggestion = suggestions.getChildAt(0).findViewById(R.id.suggestedCategoryButton);
        assertEquals("Несанкционированная свалка", suggestion.getText().toString());
        suggestion.performClick();
        CreateClaimActivity create = next(camera);
        Button continueButton = create.findViewById(R.id.continueButton);
        TextView address = create.findViewById(R.id.addressTextView);
        waitFor(() -> continueButton.isEnabled() && address.getText().length() > 0);
        System.out.println("ADDRESS " + address.getText());
        continueButton.performClick();
        waitFor(() -> current(create, R.id.content_frame) instanceof CreateClaimFragment);
        // the camera's photo comes back from the server draft; a second one is picked from the form
        RecyclerView attached = create.findViewById(R.id.multimediaRecyclerView);
        waitFor(() -> attached.getAdapter() != null && attached.getAdapter().getItemCount() == 1);
        create.findViewById(R.id.cameraButton).performClick();
        Intent toCamera = shadowOf(create).peekNextStartedActivityForResult().intent;
        CameraActivity second = next(create);
        pickFromGallery(second, galleryPhoto("second.jpg"));
        waitFor(second::isFinishing);
        shadowOf(create).receiveResult(toCamera, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        waitFor(() -> attached.getAdapter().getItemCount() == 2);
        ((EditText) create.findViewById(R.id.textAppealEditText)).setText("Свалка у дороги");
        create.findViewById(R.id.publishAppealButton).performClick();
        waitFor(() -> current(create, R.id.content_frame) instanceof CreateClaimFinishFragment);
        ((CheckBox) create.findViewById(R.id.agreeRulesCheckbox)).setChecked(true);
        create.findViewById(R.id.toAppealCatalogButton).performClick();
        waitFor(create::isFinishing);
        Intent sending = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(AppealSendingService.class, sending).create().startCommand(0, 1);
        waitFor(() -> !state().claims.isEmpty());
        State.Claim claim = state().claims.values().iterator().next();
        assertEquals(4202, claim.subcategoryId);
        assertEquals(2, claim.images.size());
        assertEquals("Свалка у дороги", claim.description);
        assertEquals(2, claim.districtId);
    }
}
