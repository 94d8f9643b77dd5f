/*
 * Loads fonts from the app's assets folder and keeps each loaded Typeface in a static cache, so
 * any given font name is read from assets at most once per process.
 */
package ru.galvelor.ekjp.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TypefaceUtils {

    /**
     * Static and shared by all callers for the whole process, keyed by the file name as passed;
     * entries are never removed.
     */
    private static Map<String, Typeface> typefaceCache = new HashMap<>();

    private static final String FONTS_FOLDER = "fonts/";

    @Nullable
    public static Typeface loadTypeface(Context context, String typefaceName) {
        Typeface typeface = null;
        // A null or empty name returns null without touching assets or the cache.
        if (TextUtils.isEmpty(typefaceName)) {
            return typeface;
        }
        if (typefaceCache.containsKey(typefaceName)) {
            return typefaceCache.get(typefaceName);
        }
        // The name is appended to the folder, so "Roboto.ttf" is read from "fonts/Roboto.ttf".
        typeface = Typeface.createFromAsset(context.getAssets(), FONTS_FOLDER + typefaceName);
        // Only a non-null result is cached, so a null load is retried on the next call.
        if (typeface != null) {
            typefaceCache.put(typefaceName, typeface);
        }
        return typeface;
    }
}
