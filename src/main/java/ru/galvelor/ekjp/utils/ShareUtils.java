/*
 * Helpers for sending text to other apps: through the system chooser, straight to one named
 * package, a check whether a package is installed, and opening the store details page of a
 * package. The package-name constants can be passed as the app or targetPackage argument. The head
 * is passed through Utils.fromHtml and flattened to plain text for the subject.
 */
package ru.galvelor.ekjp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ShareCompat;

import ru.galvelor.ekjp.R;

/**
 * Вспомогательный класс для расшаривания данных
 */
public class ShareUtils {
    public final static String SOCIAL_NETWORK_PACKAGE_VK = "com.vkontakte.android";
    public final static String SOCIAL_NETWORK_PACKAGE_TWITTER = "com.twitter.android";

    public final static String SOCIAL_NETWORK_PACKAGE_OK = "ru.ok.android";
    public final static String SOCIAL_NETWORK_PACKAGE_FB = "com.facebook.katana";

    /**
     * Расшаривание данных
     *
     * @param activity Активити для вызова
     * @param head     Заголовок
     * @param text     Текст данных
     */
    public static void shareViaAll(final Activity activity, final String head, final String text) {
        // The wildcard text type lets the chooser offer any app that handles text; the chooser
        // title is the app name.
        final ShareCompat.IntentBuilder intent = ShareCompat.IntentBuilder.from(activity)
                .setSubject(Utils.fromHtml(head).toString())
                .setText(text)
                .setType("text/*");
        intent.setChooserTitle(activity.getString(R.string.app_name));
        intent.startChooser();
    }

    public static void shareViaSpecificApp(final Context context, final String head, final String text, final String app) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, Utils.fromHtml(head).toString());
        intent.putExtra(Intent.EXTRA_TEXT, text);

        // Limited to one package, startActivity throws when that package has no matching activity;
        // the exception is printed and nothing is shared.
        intent.setPackage(app);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isPackageExisted(Context c, String targetPackage) {
        PackageManager pm = c.getPackageManager();
        try {
            // getPackageInfo throws for a package that is not installed; any exception here is
            // reported as false.
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static void goToMarket(Context c, String pck) {
        Uri uri = Uri.parse(String.format("market://details?id=%s", pck));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets a Context that is not an Activity start the activity.
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(goToMarket);
    }
}
