/*
 * Shrinks a photo to about 1280 px on its longer side, turns it upright using its EXIF
 * orientation, can stamp the EXIF capture time and coordinates onto it, and saves it as a JPEG at
 * the path from CommonCompressionUtils. checkIfPhotoHasCoordinates reads GPS data from EXIF and
 * asks an external geocoding API about the point. Only when an address comes back does it compress
 * with the stamp. The latitude, longitude, exif and photoDateTime fields are shared between these
 * methods, so the coordinates stored before compressionPhoto runs are the ones drawn. Concurrent
 * calls on one instance overwrite each other's values.
 */
package ru.galvelor.ekjp.utils.compressmultimedia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextPaint;

import androidx.exifinterface.media.ExifInterface;

import com.yandex.mapkit.geometry.Point;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;

import ru.galvelor.ekjp.model.network.ApiExternalImpl;
import ru.galvelor.ekjp.model.network.api.ApiExternalInterface;
import ru.galvelor.ekjp.presenter.mappers.AddressAppealFromYandexGeocodeListMapper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Компрессор фоток
 */
public class PhotoCompression {

    /**
     * Capture time in milliseconds read from EXIF. It is reset to null for each compression, and
     * null or 0 means no time line is drawn.
     */
    private Long photoDateTime;
    private ExifInterface exif = null;
    /**
     * Coordinates drawn in the stamp. They are set from EXIF or from the array overload, and they
     * are truncated in place to six decimals when drawn.
     */
    private double latitude;
    private double longitude;

    public PhotoCompression() {
    }

    /**
     * Returns an Observable of the compressed file's path. listGps gets the real point when the
     * geocoder returns at least one address, and (0,0) when it returns none or EXIF has no GPS
     * data. Nothing is added when EXIF cannot be read.
     */
    public Observable<String> checkIfPhotoHasCoordinates(final Context context, final String imagePath, final ArrayList<Point> listGps) {
        // Cleared first so that a failed read leaves null rather than the previous photo's data.
        exif = null;
        try {
            exif = new ExifInterface(imagePath);
        } catch (Exception e) {
        }
        if (exif != null) {
            float[] coords = new float[2];
            // getLatLong fills coords with latitude then longitude, and returns false when the GPS
            // tags are missing.
            boolean result = exif.getLatLong(coords);

            if (result) {
                latitude = (double) coords[0];
                longitude = (double) coords[1];

                ApiExternalInterface apiExternal = new ApiExternalImpl();
                // Both the fixed bounding box and the query point are formatted longitude first,
                // so the point is sent as "longitude,latitude".
                return apiExternal
                        .getGeocodeYandex("YANDEX_GEOCODER_API_KEY", "json", 1, 1, String.format("%s,%s~%s,%s", 35.0, 53.9, 40.4, 57.0), String.format("%s,%s", longitude, latitude))
                        .map(AddressAppealFromYandexGeocodeListMapper.instanceByCoordinates())
                        .subscribeOn(Schedulers.io())
                        .map(result1 -> {
                            // A non-empty address list turns the stamp on. The compression and the
                            // listGps update run on the io thread, because observeOn only moves
                            // downstream delivery to the main thread.
                            String resultFile;
                            if (result1.size() > 0) {
                                resultFile = compressionPhoto(context, imagePath, true);
                                listGps.add(new Point(latitude, longitude));
                            } else {
                                resultFile = compressionPhoto(context, imagePath, false);
                                listGps.add(new Point(0, 0));
                            }
                            return resultFile;
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            } else {
                listGps.add(new Point(0, 0));
                // fromCallable defers the compression until subscription, but the (0,0) point
                // above is added immediately.
                return Observable.fromCallable(() -> compressionPhoto(context, imagePath, false));
            }


        } else {
            return Observable.fromCallable(() -> compressionPhoto(context, imagePath, false));
        }
    }


    /**
     * Компрессия фоток
     */
    public String compressionPhoto(Context context, String srcPath, double[] mapsCoordinate, boolean isNeedShowMaps) {

        // Precondition: mapsCoordinate holds at least latitude and longitude, in that order. They
        // overwrite the fields the stamp reads.
        this.latitude = mapsCoordinate[0];
        this.longitude = mapsCoordinate[1];

        return compressionPhoto(context, srcPath, isNeedShowMaps);
    }

    public String compressionPhoto(Context context, String srcPath, boolean isNeedShowMaps) {

        String filePath = "";
        File imageFile = null;

        try {
            // Сохраняем целевой путь файла
            filePath = CommonCompressionUtils.generateCompressionFilePath(context, srcPath);

            // Создаём целевой файл
            imageFile = new File(filePath);

        } catch (Exception e) {
            // The empty string is the failure value callers get here and after a failed write.
            e.printStackTrace();
            return "";
        }

        // Параметры для изготовления уменьшенной копии
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Не считываем файл изображения полностью а только его заголовок
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(srcPath, options);

        int maxImageSize = 1280;

        int reqWidth = 0;
        int reqHeight = 0;
        // Scales the longer side down to 1280 and keeps the aspect ratio. For example, 4000x3000
        // gives 1280x960 (3000*1280/4000) and 3000x4000 gives 960x1280. A square image takes the
        // else branch, and images already within 1280 keep their size.
        if (options.outWidth > options.outHeight) {
            if (options.outWidth <= maxImageSize) {
                reqWidth = options.outWidth;
                reqHeight = options.outHeight;
            } else {
                reqWidth = maxImageSize;
                reqHeight = (options.outHeight * maxImageSize) / options.outWidth;
            }
        } else {
            if (options.outHeight <= maxImageSize) {
                reqWidth = options.outWidth;
                reqHeight = options.outHeight;
            } else {
                reqWidth = (options.outWidth * maxImageSize) / options.outHeight;
                reqHeight = maxImageSize;
            }
        }

        // This sets only a power-of-two decode factor, and the bitmap is not resized afterwards.
        // So 4000x3000 decodes at factor 2 to about 2000x1500, not to 1280x960.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // читать заданный файл
        options.inJustDecodeBounds = false;

        int rotate = 0;
        // Reset so that a previous photo's EXIF data and time cannot leak into this one.
        exif = null;
        photoDateTime = null;
        try {
            exif = new ExifInterface(srcPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {

            photoDateTime = exif.getDateTime();

            int orient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are handled; mirrored or other orientation values
            // leave rotate at 0.
            switch (orient) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        }
        Bitmap bmp = BitmapFactory.decodeFile(srcPath, options);

        // указываем dpi
        int densityDpi = 72;
        // Caps the density metadata at 72, so a 160 dpi bitmap becomes 72; the pixels are
        // unchanged.
        bmp.setDensity(Math.min(densityDpi, bmp.getDensity()));

        // пробуем повернуть
        if (rotate > 0) {
            Matrix matrix = new Matrix();
            // createBitmap with a 90 or 270 degree matrix swaps width and height, and filter=true
            // smooths the resampling.
            matrix.setRotate(rotate, (float) bmp.getWidth() / 2, (float) bmp.getHeight() / 2);
            Bitmap bmpnew = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            bmp = Bitmap.createBitmap(bmpnew);
            bmpnew.recycle();
        }

        // Водяной знак
        Bitmap bmpWithWatermark = null;
        if (isNeedShowMaps) {

            // Узнаем время
            DateTime dateTime = new DateTime();
            dateTime.toLocalDate();
            dateTime.toLocalTime();

            // Коэффициент растяжения шрифта
            float scale = context.getResources().getDisplayMetrics().density;

            // делаем водяной знак
            bmpWithWatermark = bmp.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bmpWithWatermark);
            canvas.drawBitmap(bmpWithWatermark, 0, 0, null);
            TextPaint paintText = new TextPaint();
            paintText.setColor(Color.parseColor("#FFFFFF"));
            // Text size follows the screen density, not the photo resolution: for example, 18 *
            // 3.0 gives 54 px.
            paintText.setTextSize(scale * 18);
            // The time line is skipped without an EXIF date, but the coordinate line below is
            // always drawn, even as "0.0 , 0.0".
            if (photoDateTime != null && photoDateTime != 0) {

                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
                // Fixing the zone to UTC keeps the printed time independent of the device zone.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The baseline sits at 65% of the width and 97% of the height; the height uses
                // integer division, so 1500 * 97 / 100 gives 1455.
                canvas.drawText(sdf.format(new Date(photoDateTime)), (bmpWithWatermark.getWidth() * 65) / 100.0F, (bmpWithWatermark.getHeight() * 97) / 100, paintText);
            }

            // Теперь координаты
            latitude = (long) (latitude * Math.pow(10, 6)) / Math.pow(10, 6);
            longitude = (long) (longitude * Math.pow(10, 6)) / Math.pow(10, 6);

            canvas.drawText(latitude + " , " + longitude, (bmpWithWatermark.getWidth() * 65) / 100.0F, (bmpWithWatermark.getHeight() * 100) / 100, paintText);

        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imageFile);
            if (bmpWithWatermark == null) {
                // Quality 75 either way. The stamped copy is written instead of the plain bitmap
                // when it exists.
                bmp.compress(Bitmap.CompressFormat.JPEG, 75, out);
            } else {

                bmpWithWatermark.compress(Bitmap.CompressFormat.JPEG, 75, out);
                bmpWithWatermark.recycle();
            }

            bmp.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            // Nulling the file makes the method return "" even if a partial file was already
            // created.
            imageFile = null;
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }

        return imageFile != null ? imageFile.getPath() : "";
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions above the target, or 1
     * when the image already fits. For 4000x3000 toward 1280x960: factor 1 passes (1500 > 960 and
     * 2000 > 1280), so it doubles to 2; then 750 > 960 fails, so it returns 2.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Исходная высота и ширина изображения
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Вычисляем наибольший inSampleSize, который будет кратным двум
            // и оставит полученные размеры больше, чем требуемые
            while ((height / 2) / inSampleSize > reqHeight
                    && (width / 2) / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
