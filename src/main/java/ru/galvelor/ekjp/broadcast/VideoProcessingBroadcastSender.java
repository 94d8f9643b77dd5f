/*
 * Reports video processing events through one broadcast action, BROADCAST_VIDEO_PROCESSING, and
 * tells them apart by the TASK_NAME extra set in newTask. A progress event carries an int, a
 * completion carries the path of the resulting video, and an error carries a message string. None
 * of these intents has a package set.
 */
package ru.galvelor.ekjp.broadcast;

import android.content.Context;
import android.content.Intent;

public class VideoProcessingBroadcastSender {
    public static final String BROADCAST_VIDEO_PROCESSING = "BROADCAST_VIDEO_PROCESSING";

    public static final String TASK_NAME = "BROADCAST_VIDEO_PROCESSING_TASK_NAME";
    public static final String TASK_PROGRESS = "BROADCAST_VIDEO_PROCESSING_TASK_PROGRESS";
    public static final String TASK_COMPLETED = "BROADCAST_VIDEO_PROCESSING_TASK_COMPLETED";
    public static final String TASK_COMPLETED_ERROR = "BROADCAST_VIDEO_PROCESSING_TASK_COMPLETED_ERROR";

    /**
     * Each key belongs to one task: PARAM_PROGRESS to TASK_PROGRESS, PARAM_VIDEO_PATH to
     * TASK_COMPLETED, PARAM_ERROR_MESSAGE to TASK_COMPLETED_ERROR.
     */
    public static final String PARAM_PROGRESS = "BROADCAST_VIDEO_PROCESSING_PARAM_PROGRESS";
    public static final String PARAM_VIDEO_PATH = "BROADCAST_VIDEO_PROCESSING_PARAM_VIDEO_PATH";
    public static final String PARAM_ERROR_MESSAGE = "BROADCAST_VIDEO_PROCESSING_PARAM_ERROR_MESSAGE";

    /**
     * Receivers filter on BROADCAST_VIDEO_PROCESSING and read TASK_NAME to tell which event arrived.
     */
    public static void sendTaskProgress(Context context, int progress) {
        Intent intent = newTask(TASK_PROGRESS);
        intent.putExtra(PARAM_PROGRESS, progress);
        context.sendBroadcast(intent);
    }

    public static void sendTaskCompleted(Context context, String videoPath) {
        Intent intent = newTask(TASK_COMPLETED);
        intent.putExtra(PARAM_VIDEO_PATH, videoPath);
        context.sendBroadcast(intent);
    }

    public static void sendTaskError(Context context, String message) {
        Intent intent = newTask(TASK_COMPLETED_ERROR);
        intent.putExtra(PARAM_ERROR_MESSAGE, message);
        context.sendBroadcast(intent);
    }

    /**
     * Every sender starts here, so each intent has the shared action and the task name before its
     * own extra is added.
     */
    private static Intent newTask(String taskName) {
        Intent intent = new Intent(BROADCAST_VIDEO_PROCESSING);
        intent.putExtra(TASK_NAME, taskName);
        return intent;
    }
}
