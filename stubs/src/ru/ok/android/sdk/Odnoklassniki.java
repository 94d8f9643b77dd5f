// Stand-in for the OK SDK's Odnoklassniki (ru.ok.android.sdk): no OK sign-in or posting service can be
// reached here, so a request starts nothing and no result comes back; the stand-in keeps no tokens.
package ru.ok.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;

import ru.ok.android.sdk.util.OkAuthType;

public class Odnoklassniki {
    private static final String TAG = "Odnoklassniki";
    private static Odnoklassniki instance;

    private Odnoklassniki() {
    }

    public static synchronized Odnoklassniki createInstance(Context context, String appId, String appKey) {
        if (instance == null) {
            instance = new Odnoklassniki();
        }
        return instance;
    }

    public static synchronized Odnoklassniki getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Odnoklassniki instance not created, call createInstance first");
        }
        return instance;
    }

    public void requestAuthorization(Activity activity, String redirectUri, OkAuthType authType, String... scopes) {
        Log.w(TAG, "OK sign-in is not available");
    }

    public void performPosting(Activity activity, String attachment, boolean userTextEnabled, HashMap<String, String> args) {
        Log.w(TAG, "OK posting is not available");
    }

    /** Nothing is started for a result, so no request code is the stand-in's. */
    public boolean isActivityRequestOAuth(int requestCode) {
        return false;
    }

    public boolean isActivityRequestViral(int requestCode) {
        return false;
    }

    public boolean onAuthActivityResult(int requestCode, int resultCode, Intent data, OkAuthListener listener) {
        return false;
    }

    public boolean onActivityResultResult(int requestCode, int resultCode, Intent data, OkListener listener) {
        return false;
    }

    public void clearTokens() {
    }
}
