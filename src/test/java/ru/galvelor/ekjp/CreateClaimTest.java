/*
 * Robolectric tests of claim creation against the stub server. Each test signs a user in, walks
 * from the main screen through the camera, address and form screens, runs the sending service by
 * hand and then checks the claim that reached the server state. Robolectric does not launch the
 * activities and services the app starts, so helpers build the next activity from its recorded
 * intent and copy results back with receiveResult. grantDevice gives the device a camera, a media
 * store, permissions and a GPS fix, and waitFor drives the main looper until the screens reach the
 * expected state.
 */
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
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import io.realm.Realm;
import io.realm.RealmList;
import ru.galvelor.ekjp.broadcast.ClaimSendingBroadcastSender;
import ru.galvelor.ekjp.model.data.AppealSending;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.StateInstitution;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.services.AppealSendingService;
import ru.galvelor.ekjp.services.GeolocationService;
import ru.galvelor.ekjp.services.UpdatedDictionariesService;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.utils.Constants;
import ru.galvelor.ekjp.view.activities.CameraActivity;
import ru.galvelor.ekjp.view.activities.CaptchaForCreateClaimsActivity;
import ru.galvelor.ekjp.view.activities.CreateClaimActivity;
import ru.galvelor.ekjp.view.activities.FilterCategoryActivity;
import ru.galvelor.ekjp.view.adapters.base.BaseFilterableListAdapter;
import ru.galvelor.ekjp.view.fragments.ClarifyAddressClaimFragment;
import ru.galvelor.ekjp.view.fragments.CreateClaimFinishFragment;
import ru.galvelor.ekjp.view.fragments.CreateClaimFragment;
import ru.galvelor.ekjp.view.fragments.CreateClaimNoViewFragment;
import ru.galvelor.ekjp.view.activities.MainActivity;

public class CreateClaimTest extends AppTest {

    @Before
    public void grantDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a fake media store, so galleryPhoto can insert images and the URIs handed to
        // the app can be opened.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Declares a back-facing camera with id 0 and a sensor orientation of 90 degrees, so the
        // camera screen has a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // Everything is granted up front; theShutterTappedBeforeTheCameraIsAllowedWorksOnceItIs
        // denies CAMERA afterwards to start from a refused state.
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
        // The GPS provider is enabled and this fix is simulated, so location requests made through
        // the LocationManager receive it.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.simulateLocation(here);
        // bindService from a screen would not start a real service under Robolectric, so the
        // service is built here and its binder is returned for any bind to this component.
        GeolocationService geolocation = Robolectric.buildService(GeolocationService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GeolocationService.class), geolocation.onBind(null));
    }

    /** A photo put into the phone's gallery, as the picker hands it over. */
    private static Uri galleryPhoto(String name) throws Exception {
        // A small image with one pixel set from the name's hash, so photos with different names
        // get different contents.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, name.hashCode());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The fake provider returns a content URI that a picker result can carry and that the app
        // can open.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // try-with-resources closes the stream, so the JPEG is fully written before the URI is
        // returned.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            ImageIO.write(image, "jpg", out);
        }
        return uri;
    }

    /** Taps the row of the list that shows this text, once the list shows it, scrolling down to it as a user does. */
    private static void tap(RecyclerView list, String text) {
        // A one-slot array lets the lambda pass the found view out to the code after waitFor.
        View[] row = new View[1];
        waitFor(() -> {
            ArrayList<View> found = new ArrayList<>();
            list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            row[0] = found.isEmpty() ? null : found.get(0);
            // When the text is not laid out yet, the list scrolls by half its height and the next
            // poll searches again; waitFor fails after its time limit if the text never appears.
            if (row[0] == null && list.canScrollVertically(1)) list.scrollBy(0, list.getHeight() / 2);
            return row[0] != null;
        });
        View view = row[0];
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Lets the work the click posted, such as opening the next screen, run before the caller
        // continues.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the gallery strip's file-manager button and answers the picker with the photo. */
    private static void pickFromGallery(CameraActivity camera, Uri photo) {
        RecyclerView gallery = camera.findViewById(R.id.galleryRecyclerView);
        // The gallery strip fills asynchronously, so the button exists only once its row has been
        // bound.
        waitFor(() -> gallery.findViewById(R.id.fileManagerButton) != null);
        gallery.findViewById(R.id.fileManagerButton).performClick();
        // getNextStartedActivity removes the picker intent from the queue, so a later next(camera)
        // sees the activity that the camera screen starts after the pick.
        Intent pick = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // Answers with a single URI as the intent data, the way the picker returns one chosen
        // document.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /**
     * Full path with two photos: one picked on the camera screen, a second added from the form,
     * the address taken from the phone's fix and the claim sent by the service. The final asserts
     * compare the server's claim with what the form was given.
     */
    @Test
    public void claimWithTwoPhotosAddressAndCategoryIsSent() throws Exception {
        signIn("ivanov", "Password1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.createClaimLayout).performClick();
        // Tapping the create tile starts the camera screen; next builds and resumes it from that
        // intent.
        CameraActivity camera = next(main);
        pickFromGallery(camera, galleryPhoto("ecology_1.jpg"));
        // the server guesses the photo's category; "Другое" leaves the choice to the form
        RecyclerView suggestions = camera.findViewById(R.id.suggestedCategoriesRecyclerView);
        waitFor(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getAdapter().getItemCount() == 2);
        assertEquals("Несанкционированная свалка", ((Button) suggestions.getChildAt(0).findViewById(R.id.suggestedCategoryButton)).getText().toString());
        tap(suggestions, "Другое");
        // The suggestion tap starts the address and form activity, and next picks up that intent.
        CreateClaimActivity create = next(camera);
        Button continueButton = create.findViewById(R.id.continueButton);
        TextView address = create.findViewById(R.id.addressTextView);
        // the map opens on the user's district; "near me" puts it on the phone's position, the geocoder names the house there
        waitFor(() -> address.getText().toString().endsWith("Красногорск"));
        // The fragment's options handler is called directly, as the toolbar menu would call it
        // when tapped.
        current(create, R.id.content_frame).onOptionsItemSelected(new RoboMenuItem(R.id.action_near_me));
        // Continue is usable only once an address is resolved, so both conditions are awaited
        // together.
        waitFor(() -> continueButton.isEnabled() && address.getText().toString().endsWith("улица Ленина, 5"));
        continueButton.performClick();
        // Continue replaces the address fragment in the content frame with the form.
        waitFor(() -> current(create, R.id.content_frame) instanceof CreateClaimFragment);
        pickCategory(create, "Экология", "Несанкционированная свалка");
        // the camera's photo comes back from the server draft; a second one is picked from the form
        RecyclerView attached = create.findViewById(R.id.multimediaRecyclerView);
        waitFor(() -> attached.getAdapter() != null && attached.getAdapter().getItemCount() == 1);
        create.findViewById(R.id.cameraButton).performClick();
        // peek leaves the intent in the queue for next(); the kept intent is the request that
        // receiveResult must match for the result to reach the form.
        Intent toCamera = shadowOf(create).peekNextStartedActivity();
        CameraActivity second = next(create);
        pickFromGallery(second, galleryPhoto("second.jpg"));
        // The camera screen finishes itself after the pick; its result code and data are then
        // copied to the form by hand, because Robolectric does not deliver results between
        // activities it built.
        waitFor(second::isFinishing);
        shadowOf(create).receiveResult(toCamera, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        // Count 2 means the photo from the server draft plus the one just picked.
        waitFor(() -> attached.getAdapter().getItemCount() == 2);
        // an empty description is refused before anything is saved for sending
        create.findViewById(R.id.publishAppealButton).performClick();
        // ShadowToast records the latest toast; the error text must appear and the form must stay
        // in the content frame.
        waitFor(() -> create.getString(R.string.text_appeal_empty_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current(create, R.id.content_frame) instanceof CreateClaimFragment);
        ((EditText) create.findViewById(R.id.textAppealEditText)).setText("Свалка у дороги");
        create.findViewById(R.id.publishAppealButton).performClick();
        waitFor(() -> current(create, R.id.content_frame) instanceof CreateClaimFinishFragment);
        ((CheckBox) create.findViewById(R.id.agreeRulesCheckbox)).setChecked(true);
        create.findViewById(R.id.toAppealCatalogButton).performClick();
        // At this point the claim is only queued on the device, and the server has received
        // nothing yet.
        waitFor(create::isFinishing);
        // The app only queued a start of the sending service; here it is built and run from that
        // intent.
        AppealSendingService service = runStartedService(AppealSendingService.class);
        waitFor(() -> !state().claims.isEmpty());
        // the service stops once its queue is empty and tells so (the job and "my claims" listen)
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // Robolectric records sent broadcasts, and one of them must carry the task name for
        // finished sending.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                ClaimSendingBroadcastSender.TASK_FINISH_SENDING.equals(i.getStringExtra(ClaimSendingBroadcastSender.TASK_NAME))));
        // Each check maps one form input to the stored claim: picked subcategory, two images,
        // typed text, district and geocoded address.
        State.Claim claim = state().claims.values().iterator().next();
        assertEquals(4202, claim.subcategoryId);
        assertEquals(2, claim.images.size());
        assertEquals("Свалка у дороги", claim.description);
        assertEquals(2, claim.districtId);
        // The address is passed as the assertion message, so a failure shows the value actually
        // stored.
        assertTrue(claim.address, claim.address.endsWith("улица Ленина, 5"));
    }

    /** Signs ivanov in, skips the camera and goes on to the form from the user's own address. */
    private CreateClaimActivity formWithTheCameraSkipped() {
        signIn("ivanov", "Password1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.createClaimLayout).performClick();
        CameraActivity camera = next(main);
        // Skipping the camera opens the address screen with no photos in the draft.
        camera.findViewById(R.id.skipTextView).performClick();
        CreateClaimActivity create = next(camera);
        Button continueButton = create.findViewById(R.id.continueButton);
        TextView address = create.findViewById(R.id.addressTextView);
        // The district name appears first; only after that does near-me move the map to the
        // phone's fix.
        waitFor(() -> address.getText().toString().endsWith("Красногорск"));
        current(create, R.id.content_frame).onOptionsItemSelected(new RoboMenuItem(R.id.action_near_me));
        waitFor(() -> continueButton.isEnabled() && address.getText().toString().endsWith("улица Ленина, 5"));
        continueButton.performClick();
        waitFor(() -> current(create, R.id.content_frame) instanceof CreateClaimFragment);
        return create;
    }

    /**
     * The same path with no photos: the claim must arrive with the picked subcategory and an empty
     * image list.
     */
    @Test
    public void claimWithTheCameraSkippedIsSent() {
        CreateClaimActivity create = formWithTheCameraSkipped();
        pickCategory(create, "Энергетика", "Нет электричества");
        // the draft without photos lists none
        CreateClaimNoViewFragment draft = (CreateClaimNoViewFragment) create.getSupportFragmentManager().findFragmentByTag(CreateClaimNoViewFragment.class.getCanonicalName());
        // The headless fragment, found by the tag made from its class name, holds the draft, which
        // has no images.
        assertTrue(draft.getDraftImageList().isEmpty());
        ((EditText) create.findViewById(R.id.textAppealEditText)).setText("Нет света в подъезде");
        create.findViewById(R.id.publishAppealButton).performClick();
        waitFor(() -> current(create, R.id.content_frame) instanceof CreateClaimFinishFragment);
        ((CheckBox) create.findViewById(R.id.agreeRulesCheckbox)).setChecked(true);
        create.findViewById(R.id.toAppealCatalogButton).performClick();
        waitFor(create::isFinishing);
        // The returned service is not needed here, because this test does not check that the
        // service stops.
        runStartedService(AppealSendingService.class);
        waitFor(() -> !state().claims.isEmpty());
        State.Claim claim = state().claims.values().iterator().next();
        assertEquals(2302, claim.subcategoryId);
        assertTrue(claim.images.isEmpty());
    }

    /**
     * Picking two photos at once in the camera's file picker must attach both to a form that
     * started without photos.
     */
    @Test
    public void severalPhotosPickedAtOnceFromTheFormAreAttached() throws Exception {
        CreateClaimActivity create = formWithTheCameraSkipped();
        create.findViewById(R.id.cameraButton).performClick();
        Intent toCamera = shadowOf(create).peekNextStartedActivity();
        CameraActivity second = next(create);
        RecyclerView gallery = second.findViewById(R.id.galleryRecyclerView);
        waitFor(() -> gallery.findViewById(R.id.fileManagerButton) != null);
        gallery.findViewById(R.id.fileManagerButton).performClick();
        // the picker lets the user mark several photos; it hands them back as a clip
        Intent pick = shadowOf(second).getNextStartedActivity();
        // The picker intent must allow multiple selection, so a clip with several items is an
        // expected answer.
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Two URIs go into ClipData with no intent data set, so the camera screen must read the
        // clip to get both.
        android.content.ClipData photos = android.content.ClipData.newRawUri(null, galleryPhoto("yard_1.jpg"));
        photos.addItem(new android.content.ClipData.Item(galleryPhoto("yard_2.jpg")));
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(second).receiveResult(pick, Activity.RESULT_OK, picked);
        waitFor(second::isFinishing);
        // Forwards the camera screen's result to the form's original request, as the system would.
        shadowOf(create).receiveResult(toCamera, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        RecyclerView attached = create.findViewById(R.id.multimediaRecyclerView);
        // Both clip items become attachments; the form had none, because the camera was skipped.
        waitFor(() -> attached.getAdapter() != null && attached.getAdapter().getItemCount() == 2);
    }

    /**
     * Starts with CAMERA denied, taps the shutter, then grants the permission and delivers the
     * permission callback the fragment would get after the system dialog.
     */
    @Test
    public void theShutterTappedBeforeTheCameraIsAllowedWorksOnceItIs() {
        signIn("ivanov", "Password1");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.createClaimLayout).performClick();
        CameraActivity camera = next(main);
        View shutter = camera.findViewById(R.id.createPhoto);
        // no camera is open yet, so the tap takes nothing
        shutter.performClick();
        // the user then allows the camera in the system's dialog
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric shows no permission dialog, so the result is passed straight to the fragment
        // in the camera screen's content frame.
        current(camera, R.id.content_frame).onRequestPermissionsResult(1004,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        // The tap made before the grant must not leave the shutter disabled once the camera is
        // allowed.
        assertTrue(shutter.isEnabled());
    }

    /** Picks a group and then a subcategory on the picker the form starts, and hands its answer back to the form. */
    private static void pickCategory(CreateClaimActivity create, String group, String subcategory) {
        // Opening the picker records an intent; peek keeps it in the queue for next() and holds it
        // for receiveResult.
        create.findViewById(R.id.selectCategoryLayout).performClick();
        Intent toPicker = shadowOf(create).peekNextStartedActivity();
        FilterCategoryActivity picker = next(create);
        // The first tap shows the group's subcategories in the same list, and the second tap
        // chooses one and finishes the picker.
        tap(picker.findViewById(R.id.categoriesRecyclerView), group);
        tap(picker.findViewById(R.id.categoriesRecyclerView), subcategory);
        // The picker must finish right after the subcategory tap, with no waiting needed.
        assertTrue(picker.isFinishing());
        shadowOf(create).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The form shows the subcategory name once the picker's result has been applied.
        waitFor(() -> subcategory.equals(((TextView) create.findViewById(R.id.selectCategoryTextView)).getText().toString()));
    }

    /** Types into a suggestion field and taps the first row of its drop-down. */
    private static void choose(AutoCompleteTextView field, String typed) {
        // typed once the choices have loaded (the stops load when the route is chosen)
        waitFor(() -> ((BaseFilterableListAdapter<?>) field.getAdapter()).getOriginalItemsCount() > 0);
        // Filtering runs off the main thread, so the text alone does not show when the list
        // matches it.
        field.setText(typed);
        // the list is filtered off the main thread: wait until a pass with the typed text has published
        boolean[] filtered = {false};
        ((BaseFilterableListAdapter<?>) field.getAdapter()).getFilter().filter(typed, count -> filtered[0] = true);
        // The flag is set when this pass publishes; a count above zero means the typed text
        // matched at least one row.
        waitFor(() -> filtered[0] && field.getAdapter().getCount() > 0);
        // Takes the place of the popup's list, so the item listener receives an AdapterView that
        // holds the filtered adapter.
        ListView dropDown = new ListView(field.getContext());
        dropDown.setAdapter(field.getAdapter());
        // Calls the field's listener as a tap on the first row would, with a null row view and id
        // 0.
        field.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Confirms the date or time picker dialog the form shows under this tag. */
    private static void confirmPicker(CreateClaimActivity create, String tag) {
        // The dialog fragment is added asynchronously after the button tap, so it is awaited by
        // its tag.
        waitFor(() -> create.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ((DialogFragment) create.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.mdtp_ok).performClick();
        // Lets the picker's result reach the form before the next step.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Transport claim opened from a geofence push: the route and stop come from the loaded
     * dictionaries, and the trip time is the one the pickers confirm.
     */
    @Test
    public void transportClaimCarriesRouteStopAndTripTime() {
        signIn("ivanov", "Password1");
        // the app's start (SplashActivity) has loaded the dictionaries
        UpdatedDictionariesService.start(RuntimeEnvironment.getApplication());
        UpdatedDictionariesService dictionaries = runStartedService(UpdatedDictionariesService.class);
        // The service stops itself once its work is done, and only then are the dictionaries used
        // below.
        waitFor(() -> shadowOf(dictionaries).isStoppedBySelf());
        // the geofence push of a state institution opens the form at the institution's address
        StateInstitution clinic = new StateInstitution();
        clinic.setId(1);
        clinic.setName("Поликлиника № 1");
        clinic.setAddress("Красногорск, улица Ленина, 5");
        clinic.setLatLon(55.8215, 37.3305);
        clinic.setDistrictId(2);
        // With the geofence extra, MainActivity starts the form activity, which next(main) then
        // picks up.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(Constants.EXTRA_GEOFENCE_DATA, clinic);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        CreateClaimActivity create = next(main);
        waitFor(() -> current(create, R.id.content_frame) instanceof CreateClaimFragment);
        pickCategory(create, "Транспорт", "Нарушение расписания");

        AutoCompleteTextView route = create.findViewById(R.id.routeAutoCompleteTextView);
        AutoCompleteTextView stop = create.findViewById(R.id.routeStationAutoCompleteTextView);
        // The route and stop fields are shown only for this transport subcategory.
        waitFor(() -> route.getVisibility() == View.VISIBLE && stop.getVisibility() == View.VISIBLE);
        // The typed number must select the route whose full name is asserted next.
        choose(route, "541");
        assertEquals("541 Красногорск — м. Тушинская", route.getText().toString());
        // A partial stop name is typed, and the first filtered row is taken.
        choose(stop, "Волоко");
        create.findViewById(R.id.routeDateButton).performClick();
        // The form shows each dialog under this tag; pressing OK keeps the value the dialog opened
        // with.
        confirmPicker(create, "showDatePickerDialog");
        create.findViewById(R.id.routeTimeButton).performClick();
        confirmPicker(create, "showTimePickerDialog");
        ((EditText) create.findViewById(R.id.textAppealEditText)).setText("Автобус не пришёл по расписанию");
        create.findViewById(R.id.publishAppealButton).performClick();
        waitFor(() -> current(create, R.id.content_frame) instanceof CreateClaimFinishFragment);
        ((CheckBox) create.findViewById(R.id.agreeRulesCheckbox)).setChecked(true);
        create.findViewById(R.id.toAppealCatalogButton).performClick();
        waitFor(create::isFinishing);
        runStartedService(AppealSendingService.class);
        waitFor(() -> !state().claims.isEmpty());
        State.Claim claim = state().claims.values().iterator().next();
        assertEquals(5002, claim.subcategoryId);
        // The route and stop ids must match the rows chosen from the dictionaries.
        assertEquals(1, claim.route.get("routeId").getAsLong());
        assertEquals(12, claim.route.get("stoppingPointId").getAsLong());
        // the trip time picked is now, as the phone's clock shows it
        assertTrue(Math.abs(Duration.between(LocalDateTime.now(), LocalDateTime.parse(claim.form.get("date").getAsString())).toMinutes()) < 2);
        // The description is the institution's name followed by the typed text.
        assertEquals("Учреждение «Поликлиника № 1». Автобус не пришёл по расписанию", claim.description);
    }

    /** The started service of this class, built and started as the system would. */
    private static <T extends android.app.Service> T runStartedService(Class<T> service) {
        Intent intent;
        // Drains started-service intents until one names this class; intents for other services
        // found before it are dropped.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                // Builds the service with the found intent, creates it and sends it a start
                // command with flags 0 and start id 1.
                return Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
            }
        }
        // With no matching intent, the code under test never asked for the service.
        throw new AssertionError(service.getSimpleName() + " was not started");
    }

    /**
     * A current server version of 3.8.0 must make the main screen suggest an update; raising the
     * minimum to it must make a second main screen show an update lock that cannot be cancelled.
     */
    @Test
    public void versionCheckSuggestsOrRequiresUpdate() {
        signIn("ivanov", "Password1");
        state().currentVersion = "3.8.0";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog appears only after the version request returns, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(main.getString(R.string.app_version_needs_update_alert_dialog_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        state().minVersion = "3.8.0";
        // A new MainActivity runs the check again, now against the raised minimum.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        // The latest dialog is now the lock shown by the second activity.
        AlertDialog lock = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.app_version_require_update_alert_dialog_message),
                ((TextView) lock.findViewById(android.R.id.message)).getText().toString());
        // no way past the lock but the store
        assertEquals(View.GONE, lock.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertTrue(!shadowOf(lock).isCancelable());
    }

    /**
     * A queued claim with no captcha token must stop sending and set the captcha flag; after the
     * captcha screen finishes, the service runs again and sends the claim.
     */
    @Test
    public void claimWaitingForCaptchaIsSentAfterIt() {
        signIn("ivanov", "Password1");
        // a claim saved to be sent without a captcha token (as the housing-services screen saves it)
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        AppealSending waiting = new AppealSending();
        waiting.setLocalAppealId(1);
        waiting.setUuid("4f9c0e1a");
        waiting.setDistrictId(2);
        waiting.setSyntheticGroup(42);
        waiting.setEcurSubcategory(4202);
        waiting.setDescription("Свалка за гаражами");
        waiting.setLatitude(55.8213);
        waiting.setLongitude(37.3302);
        waiting.setAddress("Россия, Московская область, Красногорск, улица Ленина, 5");
        waiting.setPackId(-1);
        waiting.setAvailablePackSize(-1);
        waiting.setMultimedia(new RealmList<>());
        realm.insertOrUpdate(waiting);
        realm.commitTransaction();
        // Queues the sending service, which is built and run on the next line.
        AppealSendingService.runSendingService(RuntimeEnvironment.getApplication(), "");
        runStartedService(AppealSendingService.class);
        // Sending stops at the captcha, so the flag is set and no claim reaches the server.
        waitFor(() -> Settings.getInstance().getBoolean(Settings.IS_CAPTCHA_NEED));
        assertTrue(state().claims.isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the flag set, the main screen opens the captcha activity.
        CaptchaForCreateClaimsActivity captcha = next(main);
        // The captcha screen finishes by itself and starts the sending service again, which is run
        // below.
        waitFor(captcha::isFinishing);
        runStartedService(AppealSendingService.class);
        waitFor(() -> !state().claims.isEmpty());
        assertEquals("Свалка за гаражами", state().claims.values().iterator().next().description);
    }

    /**
     * After a rotation, the form must still be on screen with the address screen once in the back
     * stack.
     */
    @Test
    public void claimFormStaysOnScreenAfterRotation() {
        signIn("ivanov", "Password1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.createClaimLayout).performClick();
        CameraActivity camera = next(main);
        camera.findViewById(R.id.skipTextView).performClick();
        // A controller is kept so that the activity can be recreated later, as on a configuration
        // change.
        ActivityController<CreateClaimActivity> controller = Robolectric.buildActivity(CreateClaimActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup();
        CreateClaimActivity create = controller.get();
        Button continueButton = create.findViewById(R.id.continueButton);
        TextView address = create.findViewById(R.id.addressTextView);
        waitFor(() -> continueButton.isEnabled() && address.getText().toString().endsWith("Красногорск"));
        continueButton.performClick();
        waitFor(() -> current(create, R.id.content_frame) instanceof CreateClaimFragment);
        // the phone is turned: the form comes back as it was, the address screen once behind it
        controller.recreate();
        CreateClaimActivity turned = controller.get();
        // The recreated activity restores the form fragment in the content frame.
        assertTrue(current(turned, R.id.content_frame) instanceof CreateClaimFragment);
        // The single entry is the address step kept behind the form.
        assertEquals(1, turned.getSupportFragmentManager().getBackStackEntryCount());
    }

    /**
     * A server draft starts with one photo in its pack; two photos that come back from the camera
     * in one result must both be uploaded into that pack.
     */
    @Test
    public void everyPhotoOfABatchReachesTheDraft() throws Exception {
        signIn("ivanov", "Password1");
        // the camera's photo is in the server draft's pack
        State.Pack pack = new State.Pack();
        // newId gives fresh ids, so the pack and its image do not clash with other seeded data.
        pack.id = state().newId();
        // The same id 101 owns the pack and keys the draft below, which ties both to one user.
        pack.userId = 101;
        long imageId = state().newId();
        // The file name joins the pack id and the image id, and the same name keys the bytes
        // stored next.
        pack.images.put(imageId, "img_" + pack.id + "_" + imageId + ".jpg");
        state().packs.put(pack.id, pack);
        state().files.put("img_" + pack.id + "_" + imageId + ".jpg", new byte[]{1, 2, 3});
        // The draft's JSON points at the pack, so the form loads the pack's photo.
        state().drafts.put(101L, "{\"packId\":" + pack.id + "}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.createClaimLayout).performClick();
        CameraActivity camera = next(main);
        camera.findViewById(R.id.skipTextView).performClick();
        CreateClaimActivity create = next(camera);
        Button continueButton = create.findViewById(R.id.continueButton);
        TextView address = create.findViewById(R.id.addressTextView);
        waitFor(() -> continueButton.isEnabled() && address.getText().toString().endsWith("Красногорск"));
        continueButton.performClick();
        waitFor(() -> current(create, R.id.content_frame) instanceof CreateClaimFragment);
        // two photos picked at once in the camera's gallery come back in one result
        create.findViewById(R.id.cameraButton).performClick();
        Intent toCamera = shadowOf(create).peekNextStartedActivity();
        ArrayList<PhoneMultimedia> photos = new ArrayList<>();
        for (String name : new String[]{"first.jpg", "second.jpg"}) {
            // The files are written to the app's cache directory, and their absolute paths become
            // the media URIs.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            image.setRGB(3, 4, name.hashCode());
            ImageIO.write(image, "jpg", file);
            PhoneMultimedia photo = new PhoneMultimedia();
            photo.setType(PhoneMultimedia.MULTIMEDIA_TYPE_PHOTO);
            photo.setMimeType("image/jpeg");
            photo.setMediaUri(file.getAbsolutePath());
            photos.add(photo);
        }
        // The result carries the photos as a parcelable list under the camera screen's result key,
        // not as URIs.
        shadowOf(create).receiveResult(toCamera, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(CameraActivity.RESULT_MULTIMEDIA, photos));
        // Three images means the seeded one plus both new photos; if either upload is missing, the
        // wait fails.
        waitFor(() -> pack.images.size() == 3);
    }
}
