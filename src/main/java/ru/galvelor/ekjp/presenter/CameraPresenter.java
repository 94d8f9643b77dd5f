/*
 * Saves captured photos with GPS EXIF tags, lists gallery images with thumbnails, and turns a
 * chosen photo into a claim draft on the server. A gallery pick goes from proceedImageOperations
 * to checkPhotoCoordinates, then isWaterMarkNeeded (which geocodes non-zero coordinates), then
 * uploadDraftImage. The upload reply either opens the claim screen directly or passes through
 * getSyntheticGroupsFromDb, createSuggestionsCategoriesList and
 * mapSuggestedCategoriesWithEcurSynthGroup to show suggested categories. The draftData field set
 * by a successful upload is later read by onClickOtherButton and onClickCategory, so those calls
 * need a prior successful upload. Background work runs on io threads and results are delivered to
 * the view on the main thread.
 */
package ru.galvelor.ekjp.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import lombok.NonNull;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AppealSending;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.data.Draft;
import ru.galvelor.ekjp.model.data.DraftData;
import ru.galvelor.ekjp.model.data.EcurCategory;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.GeoPoint;
import ru.galvelor.ekjp.model.data.IIClassSubcats;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.SuggestedCategory;
import ru.galvelor.ekjp.model.network.ApiExternalImpl;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.presenter.mappers.AddressAppealFromYandexGeocodeListMapper;
import ru.galvelor.ekjp.utils.DraftJsonFormatterUtil;
import ru.galvelor.ekjp.utils.GPS;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.utils.compressmultimedia.PhotoCompression;
import ru.galvelor.ekjp.view.fragments.CameraView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * networkRepository, databaseRepository and addSubscription are not declared here and come from
 * BaseRealmPresenter; streams passed to addSubscription are held there, while subscriptionGeocode
 * is kept apart.
 */
public class CameraPresenter extends BaseRealmPresenter {

    /**
     * Besides the CameraView calls, this reference is cast to Fragment for context and string
     * resources, so the object passed in must also be a Fragment or those casts throw
     * ClassCastException.
     */
    private CameraView view;
    /**
     * Only MEDIA_TYPE_IMAGE is assigned by code in this class; any other value can arrive only
     * through a restored Bundle.
     */
    private int currentCameraMode;
    private static final String BUNDLE_CURRENT_CAMERA_MODE = "BUNDLE_CURRENT_CAMERA_MODE";
    /**
     * Serves both as the camera mode value and as the type argument of getOutputMediaFile, which
     * builds a file name only for this value.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Kept as a handle, not only in the base set, so a repeated getGalleryMultimedia call can
     * cancel the earlier load before starting a new one.
     */
    private Subscription subscriptionGalleryMultimedia;
    private Subscription subscriptionThumbnailMultimedia;
    /**
     * Cancelled only in onDestroy, not through the base subscription set.
     */
    private Subscription subscriptionGeocode;
    /**
     * Read through getRecordVideoPath; generationNewVideoFileName resets it to an empty string.
     */
    private String recordVideoPath;// путь отснятого видео
    /**
     * Set by checkEntryPointMode; the value 1 makes checkEntryPointMode fetch the server draft and
     * makes addGpsCoordinatesToPhoto prefer the stored last location over the view's coordinates.
     */
    private int entryPoint = 0;
    /**
     * Null until uploadDraftImage gets an OK reply; then the same object is handed to
     * openCreateClaim and mutated by onClickCategory.
     */
    private DraftData draftData;
    /**
     * Filled by getDraftClaim; updateScreensByDraft does nothing while it is still null.
     */
    private String draftDataJson;

    public CameraPresenter(@NonNull CameraView view) {
        this.view = view;
    }

    public int getEntryPoint() {
        return entryPoint;
    }

    public String getRecordVideoPath() {
        return recordVideoPath;
    }

    /**
     * With no Bundle, or a Bundle without the key, the mode falls back to image; updateCameraMode
     * then reloads the gallery and tells the view the mode.
     */
    public void onViewStateRestored(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            currentCameraMode = savedInstanceState.getInt(BUNDLE_CURRENT_CAMERA_MODE, MEDIA_TYPE_IMAGE);
        } else {
            currentCameraMode = MEDIA_TYPE_IMAGE;
        }

        updateCameraMode();
    }

    /**
     * Stores the mode so onViewStateRestored can read it back after the fragment is recreated.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(BUNDLE_CURRENT_CAMERA_MODE, currentCameraMode);
    }

    /**
     * The draft fetch is asynchronous, so the draft dialog appears later, and only if the server
     * returns non-empty draft JSON.
     */
    public void checkEntryPointMode(int mode) {
        this.entryPoint = mode;

        // режим редактирования черновика
        if (1 == mode) {
            getDraftClaim();
        }
    }

    /**
     * Each call reloads the gallery, and the view gets true for photo mode together with a fixed
     * false second argument.
     */
    public void updateCameraMode() {
        getGalleryMultimedia();
        view.onCameraMode(MEDIA_TYPE_IMAGE == currentCameraMode, false);
    }

    public boolean isPhotoModeCamera() {
        return currentCameraMode == MEDIA_TYPE_IMAGE;
    }

    /**
     * Sets image mode regardless of the current value, so every call leaves photo mode on and
     * reloads the gallery.
     */
    public void toggleCameraMode() {
        currentCameraMode = MEDIA_TYPE_IMAGE;
        updateCameraMode();
    }

    /**
     * Runs on an io thread: picks a new JPEG path, writes the raw bytes, adds GPS and time EXIF
     * tags, then hands the file Uri to the view on the main thread; an IOException while writing
     * shows the save-error string.
     */
    public void savePhoto(byte[] data) {

        addSubscription(Observable.create(subscriber -> {

                    //получаем путь
                    File mediaFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);

                    // No path can be made when external storage is not mounted or the folder
                    // cannot be created; null is then emitted, so completePhotoSave receives null.
                    if (mediaFile == null) {
                        subscriber.onNext(null);
                    }

                    //пишем в файл
                    if (mediaFile != null) {
                        try {

                            // The stream is closed before addGpsCoordinatesToPhoto runs, so the
                            // JPEG bytes are on disk before ExifInterface reads and rewrites the
                            // file.
                            try (FileOutputStream fos = new FileOutputStream(mediaFile)) {
                                fos.write(data);
                            }
                            subscriber.onNext(addGpsCoordinatesToPhoto(mediaFile));

                        } catch (IOException e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }

                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        uri -> {
                            view.completePhotoSave((Uri) uri);
                        },
                        e -> view.showError(((Fragment) view).getString(R.string.save_photo_error))));
    }

    public String generationNewVideoFileName() {
        recordVideoPath = "";
        return "";
    }

    /**
     * On Android 13 and later READ_MEDIA_IMAGES is required, on older versions
     * READ_EXTERNAL_STORAGE; without it the view gets the matching request code and permission
     * name and no query runs.
     */
    public void getGalleryMultimedia() {

        //проверка разрешений
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readPermission = ContextCompat.checkSelfPermission(((Fragment) view).requireContext(), Manifest.permission.READ_MEDIA_IMAGES);
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                view.onPermissionError(Permission.REQUEST_CODE_PERMISSION_READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_IMAGES);
                return;
            }
        }
        else {
            int readPermission = ContextCompat.checkSelfPermission(((Fragment) view).requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                view.onPermissionError(Permission.REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                return;
            }
        }

        //если фон уже запущен то отменяем и переподписываем
        if (subscriptionGalleryMultimedia != null && !subscriptionGalleryMultimedia.isUnsubscribed()) {
            subscriptionGalleryMultimedia.unsubscribe();
        }

        if (subscriptionThumbnailMultimedia != null && !subscriptionThumbnailMultimedia.isUnsubscribed()) {
            subscriptionThumbnailMultimedia.unsubscribe();
        }

        // getGalleryPhotos() is deferred until subscription, so it runs on the io thread together
        // with the sort. The assignment keeps the handle so the next call can
        // cancel it.
        addSubscription(subscriptionGalleryMultimedia = Observable.defer(() -> Observable.just(getGalleryPhotos()))
                .map(photos -> {

                    // rhs is compared against lhs, so the sort is descending: the newest DATE_TAKEN
                    // comes first, e.g. 200 before 100.
                    Collections.sort(photos, (lhs, rhs) -> Long.compare(rhs.getDateTaken(), lhs.getDateTaken()));

                    return photos;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        photos -> {
                            // The adapter is cleared once here, then getThumbnailMultimedia adds
                            // items one at a time in the already sorted order.
                            view.clearGalleryAdapter();
                            getThumbnailMultimedia(photos);
                        },
                        e -> view.showError(((Fragment) view).getString(R.string.data_from_gallery_error))
                )
        );
    }

    /**
     * Resolves each item's thumbnail path on an io thread and emits items one by one, so the
     * adapter fills gradually; an error ends the stream without any message to the view.
     */
    public void getThumbnailMultimedia(ArrayList<PhoneMultimedia> photos) {
        addSubscription(subscriptionThumbnailMultimedia = Observable.from(photos).map(phoneMultimedia -> {

                    int type = phoneMultimedia.getType();
                    long id = phoneMultimedia.getId();
                    // An item whose type is neither photo nor video keeps a null thumbnail.
                    String thumbnail = null;

                    if (type == PhoneMultimedia.MULTIMEDIA_TYPE_PHOTO) {
                        thumbnail = getOrCreateThumbnail(MediaStore.Images.class, id);
                    } else if (type == PhoneMultimedia.MULTIMEDIA_TYPE_VIDEO) {
                        thumbnail = getOrCreateThumbnail(MediaStore.Video.class, id);
                    }

                    phoneMultimedia.setThumbnail(thumbnail);
                    return phoneMultimedia;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        phoneMultimedia -> {

                            view.addItemInGalleryAdapter(phoneMultimedia);
                        },
                        e -> {
                        }
                ));
    }

    public void onSelectMultimedia(PhoneMultimedia multimedia) {
        view.selectedMultimedia(multimedia);
    }

    /**
     * Queries every external image with no selection and no sort order, since getGalleryMultimedia
     * sorts afterwards; any exception returns whatever was collected so far, which may be an empty
     * list.
     */
    private ArrayList<PhoneMultimedia> getGalleryPhotos() {
        ArrayList<PhoneMultimedia> galleryPhotoList = new ArrayList<>();

        //проекция полей из необходимых колонок
        final String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.LATITUDE,
                MediaStore.Images.Media.LONGITUDE,
                MediaStore.Images.Media.SIZE
        };

        Uri allImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;// указываем внешнее хранилище
        Cursor cursor = null;
        try {

            cursor = ((Fragment) view).requireContext().getContentResolver().query(allImagesUri, projection, null, null, null);
            // An empty or null cursor leaves the list empty.
            if (cursor != null && cursor.getCount() > 0) {

                if (cursor.moveToFirst()) {

                    //получение индексов необходимых данных
                    int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    int albumNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int uriColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    int dateTakenColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                    int mimeTypeColumn = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
                    int latitudeColumn = cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE);
                    int longitudeColumn = cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE);
                    int sizeInBytesColumn = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);

                    do {
                        PhoneMultimedia photo = new PhoneMultimedia();

                        photo.setType(PhoneMultimedia.MULTIMEDIA_TYPE_PHOTO);
                        photo.setId(cursor.getLong(idColumn));
                        photo.setAlbumName(cursor.getString(albumNameColumn));
                        photo.setMediaUri(cursor.getString(uriColumn));
                        photo.setDateTaken(cursor.getLong(dateTakenColumn));
                        photo.setMimeType(cursor.getString(mimeTypeColumn));
                        photo.setLatitude(cursor.getDouble(latitudeColumn));
                        photo.setLongitude(cursor.getDouble(longitudeColumn));
                        photo.setSizeInBytes(cursor.getLong(sizeInBytesColumn));

                        galleryPhotoList.add(photo);

                    } while (cursor.moveToNext());
                }

                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return galleryPhotoList;
    }

    /**
     * Same query shape as getGalleryPhotos but against the video table, with DURATION read as well
     * and each item typed as video.
     */
    private ArrayList<PhoneMultimedia> getGalleryVideos() {
        ArrayList<PhoneMultimedia> galleryVideoList = new ArrayList<>();

        //проекция полей из необходимых колонок
        final String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.LATITUDE,
                MediaStore.Video.Media.LONGITUDE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
        };

        Uri allVideosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;// указываем внешнее хранилище
        Cursor cursor = null;
        try {

            cursor = ((Fragment) view).getContext().getContentResolver().query(allVideosUri, projection, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {

                if (cursor.moveToFirst()) {

                    //получение индексов необходимых данных
                    int idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                    int albumNameColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                    int uriColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    int dateTakenColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
                    int mimeTypeColumn = cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE);
                    int latitudeColumn = cursor.getColumnIndex(MediaStore.Video.Media.LATITUDE);
                    int longitudeColumn = cursor.getColumnIndex(MediaStore.Video.Media.LONGITUDE);
                    int sizeInBytesColumn = cursor.getColumnIndex(MediaStore.Video.Media.SIZE);
                    int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);

                    do {
                        PhoneMultimedia video = new PhoneMultimedia();

                        video.setType(PhoneMultimedia.MULTIMEDIA_TYPE_VIDEO);
                        video.setId(cursor.getLong(idColumn));
                        video.setAlbumName(cursor.getString(albumNameColumn));
                        video.setMediaUri(cursor.getString(uriColumn));
                        video.setDateTaken(cursor.getLong(dateTakenColumn));
                        video.setMimeType(cursor.getString(mimeTypeColumn));
                        video.setLatitude(cursor.getDouble(latitudeColumn));
                        video.setLongitude(cursor.getDouble(longitudeColumn));
                        video.setSizeInBytes(cursor.getLong(sizeInBytesColumn));
                        video.setDuration(cursor.getLong(durationColumn));

                        galleryVideoList.add(video);

                    } while (cursor.moveToNext());
                }

                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return galleryVideoList;
    }

    // вспомогательная функция, которая предпринимает попытку поиска уже созданной миниатюры или же создаёт её
    private String getOrCreateThumbnail(Class<?> clazz, long id) {

        String thumbnail = null;

        // пытаемся найти миниатюры
        if (clazz.equals(MediaStore.Video.class)) {
            thumbnail = getThumbnailVideo(id);
        } else if (clazz.equals(MediaStore.Images.class)) {
            thumbnail = getThumbnailPhoto(id);
        }

        // если миниатюра существует, то возвращаем путь, иначе создаём её
        if ((!TextUtils.isEmpty(thumbnail) && (new File(thumbnail)).exists())) {
            return thumbnail;
        }

        // иначе чиним записи в БД
        if (clazz.equals(MediaStore.Video.class)) {
            ((Fragment) view).getContext().getContentResolver().delete(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                    new String[]{String.valueOf(id)});
        } else if (clazz.equals(MediaStore.Images.class)) {
            ((Fragment) view).getContext().getContentResolver().delete(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
                    new String[]{String.valueOf(id)});
        }

        // создаём скриншот
        try {
            // Any exception from generation is ignored; the result then depends only on the second
            // lookup.
            createThumbnail(clazz, id);
        } catch (Exception e) {
            //ignore
        }

        // повторная попытка поиска
        if (clazz.equals(MediaStore.Video.class)) {
            thumbnail = getThumbnailVideo(id);
        } else if (clazz.equals(MediaStore.Images.class)) {
            thumbnail = getThumbnailPhoto(id);
        }
        return thumbnail;
    }

    // поиск миниатюры для фотографии
    private String getThumbnailPhoto(long id) {

        String thumbnailPath = null;

        //проекция полей для миниатюры
        final String[] projection = {
                MediaStore.Images.Thumbnails.DATA
        };

        Uri imageThumbnailUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;// указываем внешнее хранилище
        Cursor cursor = null;
        try {

            cursor = ((Fragment) view).getContext().getContentResolver().query(imageThumbnailUri, projection,
                    MediaStore.Images.Thumbnails.IMAGE_ID + " = ?", new String[]{String.valueOf(id)}, null);
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();

                // Rows with a null DATA are skipped, so a later row with a path can still be used.
                while (!cursor.isAfterLast()) {

                    thumbnailPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));

                    if (thumbnailPath != null) {
                        break;
                    }
                    cursor.moveToNext();
                }

                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return thumbnailPath;
    }

    // поиск миниатюры для видео
    private String getThumbnailVideo(long id) {

        String thumbnailPath = null;

        //проекция полей для миниатюры
        final String[] projection = {
                MediaStore.Video.Thumbnails.DATA
        };

        Uri imageThumbnailUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;// указываем внешнее хранилище
        Cursor cursor = null;
        try {

            cursor = ((Fragment) view).getContext().getContentResolver().query(imageThumbnailUri, projection,
                    MediaStore.Video.Thumbnails.VIDEO_ID + " = ?", new String[]{String.valueOf(id)}, null);
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {

                    thumbnailPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));

                    if (thumbnailPath != null) {
                        break;
                    }
                    cursor.moveToNext();
                }

                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return thumbnailPath;
    }

    // вспомогательная функция для создания скриншота
    private void createThumbnail(Class<?> clazz, long id) {

        Bitmap thumbnail = null;
        if (clazz.equals(MediaStore.Video.class)) {
            thumbnail = MediaStore.Video.Thumbnails.getThumbnail(((Fragment) view).getContext().getContentResolver(), id, MediaStore.Video.Thumbnails.MINI_KIND, null);
        } else if (clazz.equals(MediaStore.Images.class)) {
            thumbnail = MediaStore.Images.Thumbnails.getThumbnail(((Fragment) view).getContext().getContentResolver(), id, MediaStore.Images.Thumbnails.MINI_KIND, null);
        }

        if (thumbnail != null) {
            thumbnail.recycle();
        }

        System.gc();
    }

    /**
     * Builds a path under the public Pictures folder in a subfolder named by a string resource,
     * creating the folder if needed; the file itself is not created here.
     */
    private File getOutputMediaFile(int type) {

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ((Fragment) view).getString(R.string.directory_multimedia_name));
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    // A folder that cannot be created makes the caller treat the save as
                    // impossible.
                    return null;
                }
            }

            Date date = new Date();
            // The name has millisecond resolution, so photos saved in the same second get
            // distinct paths.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(date);

            File mediaFile = null;

            if (type == MEDIA_TYPE_IMAGE) {
                // The name has the form IMG_ followed by the timestamp and .jpg; for any type
                // other than MEDIA_TYPE_IMAGE the method returns null.
                mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            }

            return mediaFile;
        }

        return null;
    }

    public void onSelectFileManager() {
        view.selectViaExternalApp();
    }

    /**
     * Writes latitude and longitude in DMS form with their reference letters plus the current time
     * into the JPEG; if anything fails the exception is printed and the Uri is still returned, so
     * the photo is kept without the tags.
     */
    private Uri addGpsCoordinatesToPhoto(File file) {

        try {
            final ExifInterface exif = new ExifInterface(file);

            double lat = view.getPhotoLatitude();
            double lon = view.getPhotoLongitude();

            // если это старт из черновика, то сохраняем эти координаты в новую фотку
            if (entryPoint == 1) {
                GeoPoint originPoint = Settings.getInstance().getLastLocation();
                if (originPoint != null) {
                    lat = originPoint.getLatitude();
                    lon = originPoint.getLongitude();
                }
            }

            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GPS.dec2DMS(lat));
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, GPS.latitudeRef(lat));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GPS.dec2DMS(lon));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, GPS.longitudeRef(lon));
            // Locale.US keeps the digits in the fixed form EXIF dates use, whatever the device
            // locale.
            exif.setAttribute(ExifInterface.TAG_DATETIME, new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(new Date()));

            // The attributes set above exist only in memory until this call rewrites the file.
            exif.saveAttributes();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return Uri.fromFile(file);
    }

    /**
     * Sends the JSON text to the server; both the result and any error are dropped, so callers
     * never learn whether the draft was saved.
     */
    public void createClaimsDraft(JSONObject jsonObject) {
        addSubscription(networkRepository.createUsersDraftClaim(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        res -> {
                        },
                        e -> {
                        }
                ));
    }

    /**
     * Fetches the user's saved draft; only JSON that is non-null, non-empty and not equal to an
     * empty object (new JSONObject().toString() gives "{}") is processed and leads to the dialog,
     * and errors are ignored.
     */
    private void getDraftClaim() {
        addSubscription(networkRepository.getUsersDraftClaim()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        res -> {
                            Draft claimDraft = res.getDraft();
                            String draftJson = claimDraft.getJson();
                            if (draftJson != null && !draftJson.isEmpty() && !draftJson.equals((new JSONObject()).toString())) {
                                // обработаем json черновика
                                DraftJsonFormatterUtil draftJsonFormatter = new DraftJsonFormatterUtil();
                                // Kept until the user confirms the dialog, when
                                // updateScreensByDraft opens the claim from it.
                                this.draftDataJson = draftJsonFormatter.handleJsonDraft(draftJson);
                                // json с черновиком создан
                                view.showCreateClaimFromDraftAlertDialog();// фрагмент покажет alert и перейти или отменить
                            }
                        },
                        e -> {
                        }
                ));
    }

    /**
     * The EXIF coordinates are read synchronously on the calling thread before the geocoding and
     * upload chain starts.
     */
    public void proceedImageOperations(PhoneMultimedia photo) {
        // извлечь из фото геоточки и открыть заявку
        view.progressDialogVisibility(true);

        // определить нужен ли watermark с датой и временем для фото
        isWaterMarkNeeded(photo, checkPhotoCoordinates(photo));
    }

    /**
     * Compresses the photo (stamping a watermark when isWaterMark is true), and sends it only if
     * the result is at least 1 byte and byteToMegabyte reports under 5; otherwise the progress
     * dialog is hidden and nothing is sent.
     */
    public void uploadDraftImage(PhoneMultimedia photo, double[] coordinates, boolean isWaterMark) {
        // подготовить файл
        PhotoCompression compression = new PhotoCompression();
        String photoPath = compression.compressionPhoto(((Fragment) view).getContext(), photo.getMediaUri(), coordinates, isWaterMark);
        File photoFile = new File(photoPath);

        if (photoFile.exists() && photoFile.length() >= 1
                && Utils.byteToMegabyte(photoFile.length()) < 5) {
            RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), photoFile);

            // The part is named file and carries the URL-encoded file name of the compressed copy.
            MultipartBody.Part formData = MultipartBody.Part.createFormData("file",
                    Uri.encode(photoFile.getName()),
                    photoBody);

            // отправить на бекенд
            try {

                addSubscription(networkRepository.uploadDraftImage(formData, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                uploadImageResponse -> {
                                    if (BaseModel.RESULT_OK.equals(uploadImageResponse.getResult())) {

                                        // The pack id from the reply identifies the uploaded image
                                        // in the new appeal; coordinates[0] is used as latitude
                                        // and coordinates[1] as longitude, matching the order
                                        // getLatLong returns.
                                        long ecurGuid = uploadImageResponse.getPackId();
                                        AppealSending appealSending = new AppealSending();
                                        appealSending.setPackId(ecurGuid);
                                        appealSending.setLatitude(coordinates[0]);
                                        appealSending.setLongitude(coordinates[1]);

                                        DraftData draftData = new DraftData();
                                        draftData.setAppealSending(appealSending);

                                        // Stored before the category steps so onClickOtherButton
                                        // and onClickCategory open the claim with this same
                                        // object.
                                        this.draftData = draftData;

                                        try {
                                            // сформировать и сохранить черновик заявки
                                            String jsonString = new Gson().toJson(appealSending);
                                            JSONObject jsonObject = new JSONObject(jsonString);
                                            // The server draft is saved at once with the pack id
                                            // and coordinates, before any category is chosen;
                                            // onClickCategory saves it again with the choice.
                                            createClaimsDraft(jsonObject);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        draftData.setFromDraft(false);

                                        // фильтруем полученные данные с бека
                                        Map<String, ArrayList<IIClassSubcats>> iiClassSubcats = uploadImageResponse.getIiClassSubcats();
                                        // With no classification result the claim screen opens
                                        // straight away, with the camera background cleared.
                                        if (iiClassSubcats == null || iiClassSubcats.isEmpty()) {
                                            // ничего не определилось, значит сразу переходим к заявке
                                            view.progressDialogVisibility(false);
                                            view.changeCameraBackground(null);
                                            view.openCreateClaim(draftData);
                                        } else {
                                            // фон берём из сжатого файла
                                            Drawable backgroundDrawable = Drawable.createFromPath(photoPath);
                                            if (backgroundDrawable != null) {
                                                view.changeCameraBackground(backgroundDrawable);
                                            }
                                            getSyntheticGroupsFromDb(iiClassSubcats);
                                        }

                                    } else {
                                        //ошибка в запросе
                                        view.progressDialogVisibility(false);
                                        view.showError(uploadImageResponse.getMessage());
                                    }
                                },
                                e -> {
                                    // сообщить об ошибке
                                    view.progressDialogVisibility(false);
                                    // Only an unknown host or a timeout shows a message; other
                                    // failures just hide the progress dialog.
                                    if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                                        view.showError(((Fragment) view).getString(R.string.text_send_photo_to_ai_internet_connection_error));
                                    }
                                }
                        ));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            view.progressDialogVisibility(false);
        }

    }

    /**
     * When both coordinates are non-zero the point is geocoded and any returned address turns the
     * watermark on; if either is 0.0, e.g. latitude 55.7 with longitude 0.0, the upload runs at
     * once without a watermark.
     */
    private void isWaterMarkNeeded(PhoneMultimedia photo, double[] photoPoints) {

        if (photoPoints[0] != 0.0 && photoPoints[1] != 0.0) {

            // 35,53.9~40.4,57.0 - границы области
            // json - формат ответа

            // Not added to the subscriptions cleared on stop, so a geocoding in flight still ends
            // while the screen is hidden; onDestroy cancels it.
            subscriptionGeocode = new ApiExternalImpl().getGeocodeYandex("YOUR_YANDEX_GEOCODER_API_KEY",
                            "json",
                            1,
                            1,
                            String.format("%s,%s~%s,%s", 35.0, 53.9, 40.4, 57.0),
                            String.format("%s,%s", photoPoints[1], photoPoints[0]))

                    .map(AddressAppealFromYandexGeocodeListMapper.instanceByCoordinates())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            addressAppealList -> {

                                // A non-empty list means the geocoder found an address for the
                                // point inside the given box.
                                if (addressAppealList.size() > 0) {
                                    // нужен вотермарк
                                    uploadDraftImage(photo, photoPoints, true);
                                } else {
                                    // не нужен вотермарк
                                    uploadDraftImage(photo, photoPoints, false);
                                }

                            },
                            e -> {
                                // On a geocoding error no upload happens; the progress dialog is
                                // hidden and only network errors are reported.
                                view.progressDialogVisibility(false);
                                if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                                    view.showError(((Fragment) view).getString(R.string.text_coordinates_checking_internet_connection_error));
                                }
                            }
                    );

        } else {
            // не нужен вотермарк
            uploadDraftImage(photo, photoPoints, false);
        }

    }

    /**
     * Returns EXIF latitude and longitude as a two-element array, or [0.0, 0.0] when there are no
     * tags or reading fails, which isWaterMarkNeeded treats as having no location.
     */
    private double[] checkPhotoCoordinates(PhoneMultimedia photo) {

        double[] coordinates = new double[2];// для хранения lat и lon

        // проверим есть ли в exif точки координат
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            long imageId = photo.getId();
            Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(imageId));
            try {
                // Without ACCESS_MEDIA_LOCATION the stream is never opened and the zeros are
                // returned; setRequireOriginal asks for the file with its location metadata left
                // in.
                if (ContextCompat.checkSelfPermission(((Fragment) view).getContext(), Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Uri photoUri = MediaStore.setRequireOriginal(imageUri);
                    try (InputStream stream = ((Fragment) view).getContext().getContentResolver().openInputStream(photoUri)) {
                        if (stream != null) {
                            ExifInterface exifInterface = new ExifInterface(stream);
                            double[] latLong = exifInterface.getLatLong();
                            coordinates = latLong != null ? latLong : new double[2];
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Before Android 10 the DATA path from the gallery query is opened directly as a
                // file.
                File file = new File(photo.getMediaUri());
                ExifInterface exifInterface = new ExifInterface(file);
                double[] latLong = exifInterface.getLatLong();
                coordinates = latLong != null ? latLong : new double[2];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return coordinates;
    }

    /**
     * Opens the claim screen from the stored draft JSON with the draft flag set; without a fetched
     * draft this call does nothing.
     */
    public void updateScreensByDraft() {

        if (draftDataJson != null) {
            DraftData draftData = new DraftData();
            try {
                draftData.setFromDraft(true);
                draftData.setAppealSendingJson(draftDataJson);
                view.openCreateClaim(draftData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No schedulers are set here, so the groups are delivered on whatever thread
     * databaseRepository emits on; errors are dropped and the progress dialog stays as it is.
     */
    private void getSyntheticGroupsFromDb(Map<String, ArrayList<IIClassSubcats>> iiClassSubcats) {

        addSubscription(databaseRepository.getAllEcurSyntheticGroups()
                .subscribe(
                        ecurSyntheticGroups -> {
                            createSuggestionsCategoriesList(ecurSyntheticGroups, iiClassSubcats);
                        },
                        e -> {
                        }));
    }

    /**
     * Builds one suggestion per map entry, collecting that entry's subcategory ids in order; the
     * class name is overwritten for each item, so the last item's class is kept, e.g. ids 10 and
     * 12 give the id list [10, 12].
     */
    private void createSuggestionsCategoriesList(ArrayList<EcurSyntheticGroup> ecurSyntheticGroups,
                                                 Map<String, ArrayList<IIClassSubcats>> iiClassesSubcats) {

        ArrayList<SuggestedCategory> suggestedCategories = new ArrayList<>();

        for (Map.Entry<String, ArrayList<IIClassSubcats>> iiClassSubcats : iiClassesSubcats.entrySet()) {
            SuggestedCategory suggestedCategory = new SuggestedCategory();

            for (IIClassSubcats iiClassSubcat : iiClassSubcats.getValue()) {
                suggestedCategory.setSuggestedCategory(iiClassSubcat.getIiClass());
                long categoryId = iiClassSubcat.getEcurSubcategoryId();
                // The id list is created on the first item of each entry.
                if (suggestedCategory.getEcurSubCategoriesIdList() == null) {
                    suggestedCategory.setEcurSubCategoriesIdList(new ArrayList<>());
                }
                suggestedCategory.getEcurSubCategoriesIdList().add(categoryId);
            }

            suggestedCategories.add(suggestedCategory);
        }

        mapSuggestedCategoriesWithEcurSynthGroup(ecurSyntheticGroups, suggestedCategories);
    }

    /**
     * Scans every group, category and subcategory for each suggested id; each match appends the
     * group and the subcategory together, so the two lists stay index-aligned, and a subcategory
     * reached through several groups is added once per group.
     */
    private void mapSuggestedCategoriesWithEcurSynthGroup(ArrayList<EcurSyntheticGroup> ecurSyntheticGroups,
                                                          ArrayList<SuggestedCategory> suggestedCategories) {

        for (SuggestedCategory suggestedCategory : suggestedCategories) {

            for (Long subcategoryId : suggestedCategory.getEcurSubCategoriesIdList()) {

                for (EcurSyntheticGroup ecurSyntheticGroup : ecurSyntheticGroups) {

                    for (EcurCategory ecurCategory : ecurSyntheticGroup.getCategoriesIncluded()) {

                        for (EcurSubCategory ecurSubCategory : ecurCategory.getIncludedSubcategories()) {

                            if (subcategoryId == ecurSubCategory.getId()) {

                                // Both lists are created on the first match; a suggestion with no
                                // match keeps both lists null.
                                if (suggestedCategory.getEcurSyntheticGroupList() == null
                                        && suggestedCategory.getEcurSubCategoriesList() == null) {
                                    suggestedCategory.setEcurSyntheticGroupList(new ArrayList<>());
                                    suggestedCategory.setEcurSubCategoriesList(new ArrayList<>());
                                }

                                suggestedCategory.getEcurSyntheticGroupList().add(ecurSyntheticGroup);
                                suggestedCategory.getEcurSubCategoriesList().add(ecurSubCategory);

                            }

                        }
                    }
                }
            }
        }

        // Every suggestion is kept even without matches, and a fixed "Другое" entry with null
        // lists is appended before the list is shown; an empty list opens the claim screen
        // instead.
        if (!suggestedCategories.isEmpty()) {
            suggestedCategories.add(new SuggestedCategory("Другое", null, null));
            view.addCategoriesToAdapter(suggestedCategories);
        } else {
            clearScreenWithSuggestedCategories();
            view.openCreateClaim(draftData);
        }

        // The progress dialog is hidden in both branches once the suggestions are shown or the
        // claim screen is opened.
        view.progressDialogVisibility(false);

    }

    /**
     * Opens the claim with draftData as built by the upload, without writing any category into it.
     */
    public void onClickOtherButton() {
        clearScreenWithSuggestedCategories();
        view.openCreateClaim(draftData);
    }

    /**
     * Writes the chosen group and subcategory ids into the draft's appeal, leaving a field
     * unchanged when its argument is null, saves the draft on the server again, then opens the
     * claim with the same mutated object.
     */
    public void onClickCategory(EcurSyntheticGroup group, EcurSubCategory category) {
        AppealSending appealSending = draftData.getAppealSending();
        if (group != null) {
            appealSending.setSyntheticGroup(group.getId());
        }
        if (category != null) {
            appealSending.setEcurSubcategory(category.getId());
        }
        try {
            // A serialization failure here is swallowed and the claim screen still opens.
            String jsonString = new Gson().toJson(appealSending);
            JSONObject jsonObject = new JSONObject(jsonString);
            createClaimsDraft(jsonObject);
        } catch (Exception e) {

        }

        clearScreenWithSuggestedCategories();
        view.openCreateClaim(draftData);
    }

    /**
     * Hides the suggestion list and clears the camera background, as every path into the claim
     * screen from the suggestions needs.
     */
    private void clearScreenWithSuggestedCategories() {
        view.suggestedCategoriesVisibility(false);
        view.changeCameraBackground(null);
    }

    /**
     * The geocoding stream is cancelled here because it is not held in the base subscription set;
     * the base cleanup then runs.
     */
    @Override
    public void onDestroy() {
        if (subscriptionGeocode != null) {
            subscriptionGeocode.unsubscribe();
        }
        super.onDestroy();
    }
}
