/*
 * Reports whether the device can currently authenticate with weak-class biometrics, treating every
 * status other than BIOMETRIC_SUCCESS from androidx BiometricManager as false.
 */
package ru.galvelor.ekjp.utils;

import android.content.Context;

import androidx.biometric.BiometricManager;

public class BiometricUtils {
    public static Boolean canAuthenticate(Context context) {
        BiometricManager biometricManager = BiometricManager.from(context);

        return biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_WEAK
        ) == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
