/*
 * Sends a bare broadcast that carries only the bad-login action string.
 */
package ru.galvelor.ekjp.broadcast;

import android.content.Context;
import android.content.Intent;

public class BadLoginBroadcastSender {
    public static final String BROADCAST_ACTION_BAD_LOGIN = "BROADCAST_ACTION_BAD_LOGIN";

    /**
     * AppLifecycleHandler restarts the app on this action.
     */
    public static void sendTaskBadLoginError(Context context) {
        // No package is set, so any receiver registered for this action can get the intent.
        context.sendBroadcast(new Intent(BROADCAST_ACTION_BAD_LOGIN));
    }
}
