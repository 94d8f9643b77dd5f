/*
 * Signals that claim sending has finished. It broadcasts an intent with action
 * BROADCAST_CLAIM_SENDING whose TASK_NAME extra carries TASK_FINISH_SENDING, so receivers filter
 * on the action and branch on that extra.
 */
package ru.galvelor.ekjp.broadcast;

import android.content.Context;
import android.content.Intent;

public class ClaimSendingBroadcastSender {
    public static final String BROADCAST_CLAIM_SENDING = "BROADCAST_CLAIM_SENDING";

    public static final String TASK_NAME = "BROADCAST_CLAIM_SENDING_TASK_NAME";
    public static final String TASK_FINISH_SENDING = "BROADCAST_CLAIM_SENDING_TASK_FINISH_SENDING";

    public static void sendTaskFinishSending(Context context){
        Intent intent = new Intent(BROADCAST_CLAIM_SENDING);
        intent.putExtra(TASK_NAME, TASK_FINISH_SENDING);
        context.sendBroadcast(intent);
    }
}
