/*
 * Generates unique file paths for recorded video and for a converted output file, using random
 * UUIDs so names do not collide.
 */
package ru.galvelor.ekjp.utils;

import android.content.Context;

import java.io.File;
import java.util.UUID;

import ru.galvelor.ekjp.R;

public class InspectorUtils {

    /**
     * Creates a UUID-named folder under the multimedia directory in internal storage and returns a
     * path inside it; the file itself is not created.
     */
    public static String generationCatalogAndFileNamesForVideo(Context context) {
        String uuidString = UUID.randomUUID().toString();
        String fileName = uuidString + ".dobrodel";
        File video_catalog = new File(context.getFilesDir(),
                context.getString(R.string.directory_multimedia_name)
                        + File.separator + uuidString);
        // The exists check lets a folder that is already present count as success, since mkdirs
        // returns false then.
        if (video_catalog.exists() || video_catalog.mkdirs()) {
            return new File(video_catalog, fileName).toString();
        }
        // Не удалось получить путь к файлу
        return null;
    }

    public static String generationFileNameForFfmpeg(String inputFileName) {
        String uuidString = UUID.randomUUID().toString();
        String fileName = uuidString + ".mp4";
        // A bare file name has no parent, so the result is then just the new name.
        File parentCatalog = new File(inputFileName).getParentFile();
        return new File(parentCatalog, fileName).toString();
    }
}
