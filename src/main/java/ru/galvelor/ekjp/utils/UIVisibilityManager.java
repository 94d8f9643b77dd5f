/*
 * Tracks whether the app is in foreground and stores that state under APP_IN_BG. Going invisible
 * takes effect only after a 300 ms delay on the main looper, and becoming visible removes that
 * pending message, so a brief switch between screens never marks the app as background. When the
 * delay passes, all toasts are cancelled.
 */
package ru.galvelor.ekjp.utils;

import android.os.Handler;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.model.sharedprefs.Settings;

class UIVisibilityManager {

    public static final UIVisibilityManager instance = new UIVisibilityManager();

    private static final int MESSAGE_DELAY_TIME = 300;
    private static final int MESSAGE_APP_BG = 1;

    /**
     * Starts true, so toasts are suppressed until the first visible report.
     */
    private boolean isAppInBG = true;
    private Handler handler;

    private UIVisibilityManager() {
        super();

        handler = new Handler(DobrodelApplication.getInstance().getMainLooper(), msg -> {
            if (msg.what == MESSAGE_APP_BG) {
                Settings.getInstance().putBoolean("APP_IN_BG", true);
                isAppInBG = true;
                ToastsManager.getInstance().cancelAll();
            }
            return true;
        });
    }

    public boolean isAppInBG() {
        return isAppInBG;
    }

    void onUiVisibilityChanged(boolean visible) {
        if (visible) { // приложение отображается на экране
            handler.removeMessages(MESSAGE_APP_BG);
            Settings.getInstance().putBoolean("APP_IN_BG", false);
            isAppInBG = false;
        } else { // приложение перешло в фоновый режим
            handler.sendEmptyMessageDelayed(MESSAGE_APP_BG, MESSAGE_DELAY_TIME);
        }
    }
}
