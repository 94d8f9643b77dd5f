package ru.galvelor.ekjp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Permission wrapper
 */
public class Permission {

    /**
     * Permissions request codes
     */
    public static final int REQUEST_CODE_PERMISSION_MULTIPLE = 1000;
    /**
     * Each request code is distinct, so a permission-result callback can tell which request it
     * answers.
     */
    public static final int REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION = 1001;
    public static final int REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE = 1002;
    public static final int REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE = 1003;
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 1004;
    public static final int REQUEST_CODE_PERMISSION_RECORD_AUDIO = 1005;
    public static final int REQUEST_CODE_ACCESS_MEDIA_LOCATION = 1006;
    public static final int REQUEST_CODE_PERMISSION_POST_NOTIFICATION = 1007;
    public static final int REQUEST_CODE_PERMISSION_READ_MEDIA_IMAGES = 1008;

    /**
     * Check is permission granted.
     *
     * @param context
     * @param permission
     * @return true - if granted, otherwise false
     */
    public static boolean isGrantedPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check are all permissions granted.
     *
     * @param context
     * @param permissions
     * @return true, if all permissions granted, otherwise false
     */
    public static boolean hasAllPermissionsGranted(Context context, String... permissions) {
        // Stops at the first permission not granted. With no permissions passed the loop never
        // runs and the method returns true.
        for(String permission : permissions) {
            if(ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }
}
