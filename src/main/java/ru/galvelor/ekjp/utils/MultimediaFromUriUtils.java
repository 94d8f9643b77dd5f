package ru.galvelor.ekjp.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.UUID;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;

/**
 * Мультимедиа по Uri из галереи/файлового менеджера: содержимое копируется в файл приложения,
 * потому что дальше (превью, сжатие, отправка) работают с путём к файлу.
 */
public class MultimediaFromUriUtils {

    /**
     * @param withLocation прочитать координаты из EXIF копии
     * @return фото с путём к копии или null, если Uri не изображение или его не прочитать
     */
    public static PhoneMultimedia getPhotoFromUri(Context context, Uri uri, boolean withLocation) {
        if (context == null || uri == null) return null;
        ContentResolver resolver = context.getContentResolver();
        String mimeType = resolver.getType(uri);
        if (mimeType == null) {
            mimeType = URLConnection.guessContentTypeFromName(uri.getPath());
        }
        if (mimeType == null) {
            mimeType = "image/jpeg";
        } else if (!mimeType.startsWith("image/")) {
            return null;
        }

        File directory = new File(context.getFilesDir(), context.getString(R.string.directory_multimedia_name));
        File file = new File(directory, "IMG_" + UUID.randomUUID() + ".jpg");
        try (InputStream inputStream = resolver.openInputStream(uri)) {
            if (inputStream == null || (!directory.exists() && !directory.mkdirs())) return null;
            try (OutputStream outputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        }

        PhoneMultimedia photo = new PhoneMultimedia();
        photo.setType(PhoneMultimedia.MULTIMEDIA_TYPE_PHOTO);
        // id из MediaStore (content://media/.../images/media/<id>) нужен для поиска миниатюры
        try {
            photo.setId(ContentUris.parseId(uri));
        } catch (Exception ignored) {
        }
        photo.setMediaUri(file.getAbsolutePath());
        photo.setMimeType(mimeType);
        photo.setDateTaken(System.currentTimeMillis());
        photo.setSizeInBytes(file.length());
        if (withLocation) {
            try {
                double[] latLong = new ExifInterface(file).getLatLong();
                if (latLong != null) {
                    photo.setLatitude(latLong[0]);
                    photo.setLongitude(latLong[1]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return photo;
    }
}
