/*
 * Builds ordered arrays of Fresco image requests so a caller can try several locations for one
 * image reference. Absolute http(s) values pass through alone, while relative names are placed
 * under the media host's images path and its "new" sub-path. Previews try the 240 variants before
 * the full-size ones. Preview file names are derived by swapping document extensions for .png.
 */
package ru.galvelor.ekjp.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.request.ImageRequest;

import java.util.regex.Pattern;

public class ImageServer {

    /**
     * An absolute http(s) url is used as is. Any other value becomes three candidates: the images
     * path, the images/new path, then the raw value. A null url gives only the first two.
     */
    public static ImageRequest[] getImageRequestUrl(String url) {
        // The prefix test also matches https; the null check comes first because String.format
        // below accepts null.
        if(url != null && url.startsWith("http")){
            return new ImageRequest[] { ImageRequest.fromUri(Uri.parse(url)) };
        }
        String serverUrl = String.format("https://media.example/images/%s",url);
        String newServerUrl = String.format("https://media.example/images/new/%s",url);
        // With a null url, %s formats as the text "null", so both requests end in ".../null".
        if(url == null){
            return new ImageRequest[] { ImageRequest.fromUri(Uri.parse(serverUrl)),
                                        ImageRequest.fromUri(Uri.parse(newServerUrl))};
        }
        return new ImageRequest[] { ImageRequest.fromUri(Uri.parse(serverUrl)),
                                    ImageRequest.fromUri(Uri.parse(newServerUrl)),
                                    ImageRequest.fromUri(Uri.parse(url))};
    }

    public static ImageRequest[] getImagePreviewRequestUrl(String url) {
        if(url !=null && url.startsWith("http")){
            return new ImageRequest[] { ImageRequest.fromUri(Uri.parse(url)) };

        }
        String serverUrl = String.format("https://media.example/images/240/%s",url);
        String newServerUrl;
        // Handles names that already start with "new/": "new/a.jpg" gives
        // ".../images/240/new/a.jpg", rewritten to ".../images/new/240/a.jpg".
        if(serverUrl.contains("/new/")){
            newServerUrl = serverUrl.replaceAll("/240/new/","/new/240/");
        }else{
            newServerUrl = String.format("https://media.example/images/new/240/%s",url);
        }
        // Full-size fallbacks follow the previews; null is not special-cased here, so it yields
        // four requests ending in "null".
        String serverFullUrl = String.format("https://media.example/images/%s",url);
        String newServerFullUrl = String.format("https://media.example/images/new/%s",url);
        return new ImageRequest[] { ImageRequest.fromUri(Uri.parse(serverUrl)),
                                    ImageRequest.fromUri(Uri.parse(newServerUrl)),
                                    ImageRequest.fromUri(Uri.parse(serverFullUrl)),
                                    ImageRequest.fromUri(Uri.parse(newServerFullUrl))};
    }

    /**
     * Используется для получения имени файла превью (расширение документа заменяется на .png).
     */
    public static String getPreviewFile(String filename) {
     // Null or empty names are returned unchanged.
     if(TextUtils.isEmpty(filename)){
         return filename;
     }
        // Matches are case-insensitive and replace every occurrence, not just a suffix; ".docx"
        // runs before ".doc" so "Report.DOCX" becomes "Report.png" rather than "Report.pngx".
        return filename.replaceAll("(?i)" + Pattern.quote(".pdf"), ".png")
                .replaceAll("(?i)" + Pattern.quote(".docx"), ".png")
                .replaceAll("(?i)" + Pattern.quote(".doc"), ".png")
                .replaceAll("(?i)" + Pattern.quote(".otd"), ".png")
                .replaceAll("(?i)" + Pattern.quote(".sxw"), ".png");
    }
}
