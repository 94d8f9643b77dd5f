/*
 * Restarts registration whenever the instance-ID token is refreshed, by starting the registration
 * service with whichever start call the running Android version permits.
 */
package ru.galvelor.ekjp.services.fcm;

import android.content.Intent;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FcmDobrodelInstanceIDService extends FirebaseInstanceIdService {

        @Override
        public void onTokenRefresh() {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            // Above N_MR1 means API 26 or later, where starting a plain service from the
            // background throws, so a foreground service start is used instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                startForegroundService(intent);
            }else {
                startService(intent);
            }
        }
    }
