package ru.galvelor.ekjp.broadcast;

import android.content.Context;
import android.content.Intent;

public class AuthAsNewUserBroadcastSender {
    public static final String BROADCAST_ACTION_AUTH_AS_NEW_USER = "BROADCAST_ACTION_AUTH_AS_NEW_USER";

    /**
     * AppLifecycleHandler shows the account of the new user on this action.
     */
    public static void sendTaskAuthAsNewUser(Context context) {
        context.sendBroadcast(new Intent(BROADCAST_ACTION_AUTH_AS_NEW_USER));
    }
}
