/*
 * Builds the output path for a compressed copy of a media file. The name gets "_compress" inserted
 * before its extension. The copy goes into a "temp" subfolder of the app's external files
 * directory when external storage is mounted and that folder exists or can be made; otherwise it
 * goes next to the source file.
 */
package ru.galvelor.ekjp.utils.compressmultimedia;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import ru.galvelor.ekjp.R;

public class CommonCompressionUtils {

    public static String generateCompressionFilePath(Context context, String path) {
        String filePath = "";
        try {

            // Example: "/a/b/img.x.jpg" gives the name "img.x.jpg", the extension "jpg" and the
            // result "img.x_compress.jpg". The replace changes every ".jpg" in the name, and a
            // name with no dot is left unchanged.
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            String[] parts = fileName.split("\\.");
            String extension = parts[parts.length - 1];
            String compressFileName = fileName.replace(String.format(".%s", extension), String.format("_compress.%s", extension));

            File composeDirectory;

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String directory = String.format("%s/temp", context.getExternalFilesDir(context.getString(R.string.directory_multimedia_name)));

                composeDirectory = new File(directory);
                boolean make = true;
                if (!composeDirectory.exists()) {
                    make = composeDirectory.mkdirs();
                }
                if (make) {
                    filePath = String.format("%s/%s", directory, compressFileName);
                } else {
                    // Used when mkdirs fails: path.replace swaps every occurrence of the file name
                    // anywhere in the full path, not only the last segment.
                    filePath = path.replace(fileName, compressFileName);
                }

            } else {
                filePath = path.replace(fileName, compressFileName);
            }

        } catch (Exception e) {
            // Any exception, such as one from a null path, leaves the result as the empty string.
            e.printStackTrace();
        }

        return filePath;
    }

}
