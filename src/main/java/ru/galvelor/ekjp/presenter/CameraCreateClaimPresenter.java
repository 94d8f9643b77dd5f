/*
 * Backs a camera-and-gallery screen used while building a claim. It writes captured JPEG bytes to
 * a timestamped file in a public Pictures subfolder. It loads the device's images from MediaStore,
 * sorts them newest first, attaches a thumbnail path to each item and feeds the items one at a
 * time to the view's gallery adapter. It adds a picked item to the shared selection only while the
 * selected photos stay within 5 MB. Storage and MediaStore work runs on the RxJava io scheduler,
 * results return on the Android main thread, and every subscription is registered through
 * addSubscription. The view is cast to Fragment for its context and strings, so it must be a
 * Fragment.
 */
package ru.galvelor.ekjp.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.fragments.CameraCreateClaimView;
import ru.galvelor.ekjp.view.fragments.CreateClaimNoViewFragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

@Deprecated
public class CameraCreateClaimPresenter extends BasePresenter {
    /**
     * Type codes accepted by getOutputMediaFile; any other value makes it return null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    private CameraCreateClaimView view;


    public CameraCreateClaimPresenter(@NonNull CameraCreateClaimView view) {
        this.view = view;
    }


    /**
     * Writes the bytes unchanged to a new .jpg file on the io scheduler and passes the file Uri to
     * completePhotoSave on the main thread; an IOException reaches showError with the save-photo
     * message instead.
     */
    public void savePhoto(byte[] data) {
        addSubscription(Observable.create(new Observable.OnSubscribe<Uri>() {
            @Override
            public void call(Subscriber<? super Uri> subscriber) {
                File pictureFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);
                // When no output file can be made (storage not mounted, or the folder cannot be
                // created), null is emitted, so completePhotoSave receives a null Uri rather than
                // an error.
                if (pictureFile == null) {
                    subscriber.onNext(null);
                }
                if (pictureFile != null) {
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(pictureFile);
                        fos.write(data);
                        // The stream is closed before the Uri is emitted so the bytes are flushed
                        // before the view reads the file; the finally block covers the path where
                        // write threw before this close.
                        fos.close();
                        subscriber.onNext(Uri.fromFile(pictureFile));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // onError ends the stream, so the onCompleted call below has no further
                        // effect on this path.
                        subscriber.onError(e);
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        uri -> view.completePhotoSave(uri),
                        throwable -> view.showError(((Fragment) view).getString(R.string.save_photo_error))));

    }


    /**
     * On API 16 and above, a missing READ_EXTERNAL_STORAGE grant stops the load here and hands the
     * view the read and write storage permissions together with the read-storage request code,
     * without querying anything.
     */
    public void getGalleryMultimedia() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            if (PackageManager.PERMISSION_GRANTED !=
                    ContextCompat.checkSelfPermission(((Fragment) view).getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                String[] permissions = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                } else {
                    permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }
                view.onPermissionError(Permission.REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE, permissions);
                return;
            }
        }
        // zip waits for one list from each source, merges the pair through the Func2 and emits
        // once; the second source always emits an empty list, so only photos reach the merged
        // result.
        addSubscription(Observable.zip(Observable.create(new Observable.OnSubscribe<ArrayList<PhoneMultimedia>>() {
            @Override
            public void call(Subscriber<? super ArrayList<PhoneMultimedia>> subscriber) {
                final ArrayList<PhoneMultimedia> galleryPhotos = getGalleryPhotos();
                subscriber.onNext(galleryPhotos);
                subscriber.onCompleted();
            }
        }), Observable.create(new Observable.OnSubscribe<ArrayList<PhoneMultimedia>>() {
            @Override
            public void call(Subscriber<? super ArrayList<PhoneMultimedia>> subscriber) {
                final ArrayList<PhoneMultimedia> galleryVideos = new ArrayList<>();
                subscriber.onNext(galleryVideos);
                subscriber.onCompleted();
            }
        }), new Func2<List<PhoneMultimedia>, List<PhoneMultimedia>, List<PhoneMultimedia>>() {
            @Override
            public List<PhoneMultimedia> call(List<PhoneMultimedia> photolist, List<PhoneMultimedia> videolist) {
                ArrayList<PhoneMultimedia> allMultimedia = new ArrayList<>();
                allMultimedia.addAll(photolist);
                allMultimedia.addAll(videolist);
                // Sorts by date taken, newest first: for lhs 100 and rhs 200, lhs is smaller, so 1
                // is returned and the item dated 200 comes first; equal dates keep their relative
                // order because Collections.sort is stable.
                Collections.sort(allMultimedia, (lhs, rhs) -> {
                    if (lhs.getDateTaken() < rhs.getDateTaken()) {
                        return 1;
                    }
                    if (lhs.getDateTaken() == rhs.getDateTaken()) {
                        return 0;
                    }
                    return -1;
                });
                return allMultimedia;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        phoneMultimedias -> {
                            // Clearing comes first because getThumbnailMultimedia then adds items
                            // to the adapter one at a time as each thumbnail is resolved.
                            view.clearGalleryAdapter();
                            // The cast holds because the zip function above always builds an
                            // ArrayList.
                            getThumbnailMultimedia((ArrayList<PhoneMultimedia>) phoneMultimedias);
                        },
                        throwable -> view.showError(((Fragment) view).getString(R.string.data_from_gallery_error))));
    }


    /**
     * Resolves thumbnails item by item on the io scheduler, so the view receives each item as soon
     * as its own lookup finishes, in list order. The thumbnail stays null for a type other than
     * photo or video, or when none can be found or made. The error handler is empty: an exception
     * ends the stream without a message, and later items are never added.
     */
    public void getThumbnailMultimedia(ArrayList<PhoneMultimedia> allMultimediaList) {
        addSubscription(
                Observable.from(allMultimediaList)
                        .map(phoneMultimedia -> {
                            int type = phoneMultimedia.getType();
                            long id = phoneMultimedia.getId();
                            String pathForThumbnail = null;
                            switch (type) {
                                case PhoneMultimedia.MULTIMEDIA_TYPE_VIDEO:
                                    pathForThumbnail = getOrCreateThumbnail(MediaStore.Video.class, id);
                                    break;
                                case PhoneMultimedia.MULTIMEDIA_TYPE_PHOTO:
                                    pathForThumbnail = getOrCreateThumbnail(MediaStore.Images.class, id);
                                    break;
                            }
                            // Sets the thumbnail on the same object that came from the list, so
                            // the caller's list items are updated as well.
                            phoneMultimedia.setThumbnail(pathForThumbnail);
                            return phoneMultimedia;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                multimedia -> view.addItemInGalleryAdapter(multimedia),
                                throwable -> {
                                }));
    }


    /**
     * Only photos already selected count toward the limit, but the new item's own size is added
     * whatever its type. Example: selected photos of 3.0 MB and 1.5 MB give 4.5; a 0.5 MB item
     * makes exactly 5.0 and is accepted because the bound is inclusive, while a 0.6 MB item makes
     * 5.1 and gets the total-size error.
     */
    public void onSelectMultimedia(PhoneMultimedia multimedia) {
        CreateClaimNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            double totalSize = 0;
            for (PhoneMultimedia phoneMultimedia : dataStorage.getSelectedMultimedia()) {
                if (phoneMultimedia.getType() == PhoneMultimedia.MULTIMEDIA_TYPE_PHOTO) {
                    totalSize += Utils.byteToMegabyte(phoneMultimedia.getSizeInBytes());
                }
            }
            // total size of selected photos is limited to 5 MB
            if (totalSize + Utils.byteToMegabyte(multimedia.getSizeInBytes()) <= 5.0) {
                dataStorage.getSelectedMultimedia().add(multimedia);
            } else {
                view.showError(((Fragment) view).getString(R.string.multimedia_total_size_error));
            }
        } else {
            view.showError(((Fragment) view).getString(R.string.multimedia_select_error));
        }
        // The camera is closed on every path: after an add, after a rejection, and when no data
        // storage was available.
        view.finishCamera();
    }


    /**
     * ******************** Class methods ********************
     */

    private ArrayList<PhoneMultimedia> getGalleryPhotos() {
        // Reads every row of external MediaStore images with no selection or sort order, one
        // PhoneMultimedia per row. Any exception is printed and the rows read so far are returned,
        // so callers get an empty or partial list instead of an error.
        ArrayList<PhoneMultimedia> galleryMultimedia = new ArrayList<>();
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.MIME_TYPE,
                MediaStore.Images.ImageColumns.LATITUDE,
                MediaStore.Images.ImageColumns.LONGITUDE,
                MediaStore.Images.ImageColumns.SIZE,
        };
        final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor c = null;
        try {
            c = ((Fragment) view).getContext().getContentResolver().query(uri, projection, null, null, null);
            // An empty result and a null cursor both skip the loop, which leaves the list empty.
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    // Column indexes are looked up once, before the row loop, since the projection
                    // fixes them for every row.
                    int idPosition = c.getColumnIndex(MediaStore.Images.Media._ID);
                    int bucketDisplayNamePosition = c.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                    int uriPosition = c.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    int datePosition = c.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                    int mimeTypePosition = c.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE);
                    int latitudePosition = c.getColumnIndex(MediaStore.Images.ImageColumns.LATITUDE);
                    int longitudePosition = c.getColumnIndex(MediaStore.Images.ImageColumns.LONGITUDE);
                    int sizePosition = c.getColumnIndex(MediaStore.Images.ImageColumns.SIZE);

                    do {
                        PhoneMultimedia phoneMultimedia = new PhoneMultimedia();
                        phoneMultimedia.setType(PhoneMultimedia.MULTIMEDIA_TYPE_PHOTO);
                        phoneMultimedia.setId(c.getLong(idPosition));
                        phoneMultimedia.setAlbumName(c.getString(bucketDisplayNamePosition));
                        phoneMultimedia.setMediaUri(c.getString(uriPosition));
                        phoneMultimedia.setDateTaken(c.getLong(datePosition));
                        phoneMultimedia.setMimeType(c.getString(mimeTypePosition));
                        phoneMultimedia.setLatitude(c.getDouble(latitudePosition));
                        phoneMultimedia.setLongitude(c.getDouble(longitudePosition));
                        phoneMultimedia.setSizeInBytes(c.getLong(sizePosition));
                        galleryMultimedia.add(phoneMultimedia);
                    } while (c.moveToNext());
                }
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor also when reading a row threw an exception.
            if (c != null) {
                c.close();
            }
        }
        return galleryMultimedia;
    }

    private ArrayList<PhoneMultimedia> getGalleryVideos() {
        // Follows the same steps as the photo query but against external video content; it
        // additionally reads DURATION and tags each item as video.
        ArrayList<PhoneMultimedia> galleryMultimedia = new ArrayList<>();
        String[] projection = {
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
        final Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor c = null;
        try {
            c = ((Fragment) view).getContext().getContentResolver().query(uri, projection, null, null, null);
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    int idPosition = c.getColumnIndex(MediaStore.Video.Media._ID);
                    int bucketDisplayNamePosition = c.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                    int uriPosition = c.getColumnIndex(MediaStore.Video.Media.DATA);
                    int datePosition = c.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
                    int mimeTypePosition = c.getColumnIndex(MediaStore.Video.Media.MIME_TYPE);
                    int latitudePosition = c.getColumnIndex(MediaStore.Video.Media.LATITUDE);
                    int longitudePosition = c.getColumnIndex(MediaStore.Video.Media.LONGITUDE);
                    int sizePosition = c.getColumnIndex(MediaStore.Video.Media.SIZE);
                    int durationPosition = c.getColumnIndex(MediaStore.Video.Media.DURATION);
                    do {
                        PhoneMultimedia phoneMultimedia = new PhoneMultimedia();
                        phoneMultimedia.setType(PhoneMultimedia.MULTIMEDIA_TYPE_VIDEO);
                        phoneMultimedia.setId(c.getLong(idPosition));
                        phoneMultimedia.setAlbumName(c.getString(bucketDisplayNamePosition));
                        phoneMultimedia.setMediaUri(c.getString(uriPosition));
                        phoneMultimedia.setDateTaken(c.getLong(datePosition));
                        phoneMultimedia.setMimeType(c.getString(mimeTypePosition));
                        phoneMultimedia.setLatitude(c.getDouble(latitudePosition));
                        phoneMultimedia.setLongitude(c.getDouble(longitudePosition));
                        phoneMultimedia.setSizeInBytes(c.getLong(sizePosition));
                        phoneMultimedia.setDuration(c.getLong(durationPosition));
                        galleryMultimedia.add(phoneMultimedia);
                    } while (c.moveToNext());
                }
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return galleryMultimedia;
    }

    private String getOrCreateThumbnail(Class<?> typeMedia, long id) {
        // Looks up an existing thumbnail first; only when none is found does it ask the platform
        // to generate one, then it queries again. The result can still be null when no row
        // appears. For any class other than MediaStore.Video or MediaStore.Images, both lookups
        // and the creation step do nothing, and null is returned.
        String pathToThumbnail = null;
        if (typeMedia.equals(MediaStore.Video.class)) {
            pathToThumbnail = getThumbnailVideo(id);
        } else if (typeMedia.equals(MediaStore.Images.class)) {
            pathToThumbnail = getThumbnailPhoto(id);
        }
        if (!TextUtils.isEmpty(pathToThumbnail)) {
            return pathToThumbnail;
        }

        // Generating a thumbnail stores it in MediaStore as a side effect, which is why the second
        // lookup below can now find a path.
        createThumbnail(typeMedia, id);

        if (typeMedia.equals(MediaStore.Video.class)) {
            pathToThumbnail = getThumbnailVideo(id);
        } else if (typeMedia.equals(MediaStore.Images.class)) {
            pathToThumbnail = getThumbnailPhoto(id);
        }
        return pathToThumbnail;
    }

    private String getThumbnailPhoto(long id) {
        Uri uri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Thumbnails.DATA};
        // Stays null when there is no matching row or the query throws; the exception is only
        // printed.
        String path = null;
        Cursor cursor = null;
        try {
            cursor = ((Fragment) view).getContext().getContentResolver().query(uri, projection,
                    MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
                    new String[]{String.valueOf(id)},
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Several thumbnail rows can match one image id; the first with a non-null DATA
                // path is used, and null is returned if none has one.
                while (!cursor.isAfterLast()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                    if (path != null) {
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
        return path;
    }

    private String getThumbnailVideo(long id) {
        Uri uri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Thumbnails.DATA};
        String path = null;
        Cursor cursor = null;
        try {
            // The id is passed as a selection argument and bound to the placeholder, not
            // concatenated into the WHERE clause.
            cursor = ((Fragment) view).getContext().getContentResolver().query(uri, projection,
                    MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                    new String[]{String.valueOf(id)},
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                    if (path != null) {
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
        return path;
    }

    private void createThumbnail(Class<?> typeMedia, long id) {
        // Only the side effect of MediaStore building and saving a MICRO_KIND thumbnail is needed
        // here; the returned bitmap is released at once, and System.gc() only requests a
        // collection.
        Bitmap bitmap = null;
        if (typeMedia.equals(MediaStore.Video.class)) {
            bitmap = MediaStore.Video.Thumbnails.getThumbnail(((Fragment) view).getContext().getContentResolver(),
                    id, MediaStore.Images.Thumbnails.MICRO_KIND, null);
        } else if (typeMedia.equals(MediaStore.Images.class)) {
            bitmap = MediaStore.Images.Thumbnails.getThumbnail(((Fragment) view).getContext().getContentResolver(),
                    id, MediaStore.Images.Thumbnails.MICRO_KIND, null);
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
        System.gc();
    }

    /**
     * Create a File for saving an image or video
     */
    private File getOutputMediaFile(int type) {
        // Only when external storage is mounted
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Files go into a subfolder of the shared public Pictures directory, named by the
            // directory_multimedia_name string.
            File pictureLocation = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    ((Fragment) view).getString(R.string.directory_multimedia_name));
            // Create the storage directory if it does not exist
            if (!pictureLocation.exists()) {
                // mkdirs also creates missing parent folders; if it fails, nothing can be written,
                // so null is returned and savePhoto emits a null Uri.
                if (!pictureLocation.mkdirs()) {
                    return null;
                }
            }
            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            File mediaFile;
            if (type == MEDIA_TYPE_IMAGE) {
                // The name is IMG_, then a yyyyMMdd_HHmmss stamp in the default locale, then .jpg,
                // so it changes only once per second; only the path is built here, and the file is
                // created when savePhoto opens its stream.
                mediaFile = new File(pictureLocation.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            } else if (type == MEDIA_TYPE_VIDEO) {
                mediaFile = new File(pictureLocation.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
            } else {
                return null;
            }
            return mediaFile;
        }
        // Any external storage state other than mounted, including read-only, yields null.
        return null;
    }
}
