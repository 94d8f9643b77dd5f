/*
 * Runs as a foreground service that stamps the capture date and coordinates of one violation
 * record onto its original video with FFmpeg, shrinks the result when it is over 5 MB, and stores
 * the final path and status in Realm. The static helpers send start intents that carry a run or
 * kill action. For a run, onStartCommand cancels any FFmpeg job already in flight, loads the
 * ViolationSending for the given id and passes its video path and location to
 * dateOverlayOnVideoFFmpeg. The result then flows through checkVideoFileSize to finalActions,
 * which writes the record, broadcasts the outcome, may start ViolationSendingService and stops the
 * service. The Realm instance, the current record and two subscriptions are fields shared by all
 * these steps.
 */
package ru.galvelor.ekjp.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.broadcast.VideoProcessingBroadcastSender;
import ru.galvelor.ekjp.model.data.LocationPoint;
import ru.galvelor.ekjp.model.data.ViolationSending;
import ru.galvelor.ekjp.model.data.ViolationSendingStatus;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.utils.FileUtils;
import ru.galvelor.ekjp.utils.InspectorUtils;
import ru.galvelor.ekjp.utils.NotificationUtils;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.utils.compressmultimedia.VideoCompression;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Сервис управления обработкой видео нарушений.
 * В него передаются локальные идентификаторы нарушений, которые нужно обработать
 */
public class VideoViolationProcessingService extends Service {

    /**
     * Action codes carried in EXTRA_TASK_ACTION. EMPTY is the default when the extra is absent,
     * and onStartCommand then stops the service only if no FFmpeg job is active.
     */
    public static final int ACTION_TASK_EMPTY = 0;
    public static final int ACTION_TASK_RUN = 1;
    public static final int ACTION_TASK_KILL = 2;

    public static final String EXTRA_TASK_ACTION = "EXTRA_TASK_ACTION";
    public static final String EXTRA_LOCAL_VIOLATION_ID = "EXTRA_LOCAL_VIOLATION_ID";

    /**
     * Created in onCreate and used for the foreground notification, progress updates and the error
     * notification.
     */
    private NotificationUtils notificationUtils;
    /**
     * Highest percent already shown in the notification during the current job. It is reset to -1
     * before and after each job, so the first callback of a job, even at 0, updates the
     * notification.
     */
    private int progressStep;

    /**
     * Запустить обработку видео для конкретного нарушения
     */
    public static void runVideoProcessing(final Context context, final long localViolationId) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, VideoViolationProcessingService.class);
        intent.putExtra(EXTRA_TASK_ACTION, ACTION_TASK_RUN);
        intent.putExtra(EXTRA_LOCAL_VIOLATION_ID, localViolationId);

        // From API 26 a service started from the background must be started with
        // startForegroundService and must then call startForeground, which onCreate does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Отменить обработку видео
     */
    public static void killAllProcesses(final Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, VideoViolationProcessingService.class);
        intent.putExtra(EXTRA_TASK_ACTION, ACTION_TASK_KILL);

        // The kill request also uses startForegroundService on API 26 and above, so a fresh
        // instance created only to handle it still calls startForeground in onCreate before it
        // stops itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Binding is not supported; the service is driven only by start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationUtils = new NotificationUtils(this);
        // Goes foreground at once, before any work starts, so the start through
        // startForegroundService is honoured.
        startForeground(NotificationUtils.WORK_APP_NOTIFICATION_VIDEO_PROCESSING_ID, notificationUtils.getWorkAppNotificationVideoProcessing().build());
        // Opens Realm early and ignores the result. Later calls to isInstanceRealm reopen it if
        // this attempt failed or the instance was closed.
        isInstanceRealm();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // With no intent, the service only stops when no FFmpeg job is running.
        if (intent == null) {
            if (isNotRunningVideoProcess()) {
                stopSelf();
            }
        } else {
            switch (intent.getIntExtra(EXTRA_TASK_ACTION, ACTION_TASK_EMPTY)) {
                case ACTION_TASK_RUN:
                    // If the extra is missing, the id becomes -1, the same value
                    // getCurrentLocalViolationId returns before any run.
                    localViolationId = intent.getLongExtra(EXTRA_LOCAL_VIOLATION_ID, -1L);
                    // Drops the record of any previous run so the lookups below use the new id
                    // instead of a stale object.
                    violationSending = null;
                    // Starts the async watch on the new id. Its result arrives later, so the
                    // synchronous lookup below is still needed for this run.
                    reSubscribeOnCurrentViolation();
                    //Восстанавливаем текущее состояние сервиса обработки видео
                    if (notificationUtils != null) {
                        startForeground(NotificationUtils.WORK_APP_NOTIFICATION_VIDEO_PROCESSING_ID, notificationUtils.getWorkAppNotificationVideoProcessing().build());
                        notificationUtils.cancelVideoProcessingErrorNotification();
                    }

                    // Cancels any job still running before starting a new one, so only one FFmpeg
                    // command runs at a time.
                    if ((executeFfmpegCommandSubscription != null) && (!executeFfmpegCommandSubscription.isUnsubscribed())) {
                        executeFfmpegCommandSubscription.unsubscribe();
                    }
                    try {
                        FFmpeg.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Normally still null here, because the async query from
                    // reSubscribeOnCurrentViolation has not delivered yet.
                    if (violationSending == null) {
                        try {
                            violationSending = realm.where(ViolationSending.class).equalTo("localViolationId", getCurrentLocalViolationId()).findFirst();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String path = null;
                    LocationPoint locationPoint = null;
                    // If no record is found, path and location stay null and
                    // dateOverlayOnVideoFFmpeg goes straight to finishErrorVideoProcess.
                    if (violationSending != null) {
                        path = violationSending.getOriginalVideoPath();
                        locationPoint = new LocationPoint();
                        locationPoint.setLatitude(violationSending.getLocationLatitude());
                        locationPoint.setLongitude(violationSending.getLocationLongitude());
                        locationPoint.setTime(violationSending.getLocationTime());
                    }
                    dateOverlayOnVideoFFmpeg(path, locationPoint);
                    break;
                // Kill cancels the job and stops the service without updating the record.
                case ACTION_TASK_KILL:
                    if ((executeFfmpegCommandSubscription != null) && (!executeFfmpegCommandSubscription.isUnsubscribed())) {
                        executeFfmpegCommandSubscription.unsubscribe();
                    }
                    try {
                        FFmpeg.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    stopSelf();
                    break;
                default:
                    if (isNotRunningVideoProcess()) {
                        stopSelf();
                    }
                    break;
            }
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so a run request restarts processing for the same violation.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // Both subscriptions are released before Realm is closed, because their callbacks read and
        // write through realm.
        if ((currentViolationSubscription != null) && (!currentViolationSubscription.isUnsubscribed())) {
            currentViolationSubscription.unsubscribe();
        }
        if ((executeFfmpegCommandSubscription != null) && (!executeFfmpegCommandSubscription.isUnsubscribed())) {
            executeFfmpegCommandSubscription.unsubscribe();
        }
        if (realm != null) {
            try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                realm = null;
            }
        }
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Also true once the job has finished, because a completed Rx subscription reports itself as
     * unsubscribed.
     */
    private boolean isNotRunningVideoProcess() {
        return ((executeFfmpegCommandSubscription == null) || (executeFfmpegCommandSubscription.isUnsubscribed()));
    }

    ////////   РАБОЧИЕ МЕТОДЫ   ////////////////////////////////////////////////////////////////////////

    private Realm realm;
    /**
     * Realm-managed record of the current violation. It is set by the synchronous lookups and
     * replaced by the async watch whenever its query emits.
     */
    private ViolationSending violationSending;
    /** The violation this run works on, as the start intent names it. */
    private long localViolationId = -1L;

    /**
     * Watches the current violation id in Realm.
     */
    private Subscription currentViolationSubscription;
    /**
     * The running FFmpeg job. It is cancelled by a new run, by kill and on destroy.
     */
    private Subscription executeFfmpegCommandSubscription;

    /**
     * Получаем видео, чтобы вычислить параметры
     * Наклеиваем дату используя фильтр drawtext из библиотеки ffmpeg
     * Задаем название шрифта
     * Задаем позицию в правом нижнем углу с учетом отступов boxborderw
     * Задаем размер шрифта fontsize и его цвет fontcolor
     * Накладываем полупрозрачную подложку boxcolor, чтобы текст не сливался с задним фоном видео
     * Задаем сдвиг от края видео boxborderw
     */
    private void dateOverlayOnVideoFFmpeg(String videoPath, LocationPoint currentLocation) {
        // finishErrorVideoProcess still passes the original path on, so when only the location is
        // missing but the file exists, the original video, compressed if needed, becomes the
        // result.
        if (TextUtils.isEmpty(videoPath) || currentLocation == null) {
            finishErrorVideoProcess(videoPath);
            return;
        }
        // The drawtext filter needs a font on disk, so the bundled font is copied from assets into
        // internal storage once and reused.
        File file = new File(getFilesDir(), getString(R.string.file_name_font_for_video));
        if (!file.exists()) {
            FileUtils.copyFileFromAssets(VideoViolationProcessingService.this, "fonts_video/roboto_bold.ttf", file);
        }

        // The output name is derived from the input path, and -y below overwrites any file left by
        // an earlier run.
        String destPath = InspectorUtils.generationFileNameForFfmpeg(videoPath);
        // The location time is read as UTC milliseconds and converted to the Europe/Moscow zone
        // for both the metadata and the on-screen text.
        DateTime date = new DateTime(currentLocation.getTime(), DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC"))).toDateTime(DateTimeZone.forID("Europe/Moscow"));
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        FileInputStream inputStream = null;
        // Failures to open the file are only logged. Duration extraction then fails and falls back
        // to 40 seconds.
        try {
            try {
                inputStream = new FileInputStream(videoPath);
                retriever.setDataSource(inputStream.getFD());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration;
        try {
            // The duration comes back as a string of milliseconds. A null or unparsable value
            // falls back to 40000 ms.
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
            duration = TimeUnit.SECONDS.toMillis(40L);
        }
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the bitrate division below from dividing by zero or a negative duration.
        if (duration <= 0) {
            duration = TimeUnit.SECONDS.toMillis(1L);
        }

        // 5 Mb * 8 bit = 40960 kbit / seconds
        float bitrate = (5L * 1024L * 8L) / (duration / 1000.0f);
        int videoMinBitRate = Math.min((int) (bitrate * 0.75f), 2 * 1024);
        int videoMaxBitRate = Math.min((int) (bitrate * 0.90f), 2 * 1024);
        // The command keeps the source metadata, writes creation_time, sets rotate to 0, encodes
        // h264 with the max bitrate, and draws the date plus coordinates in the bottom-right
        // corner with a 5 px offset and border. Colons in the date are escaped because drawtext
        // uses ':' to separate options. Coordinates are rounded to 6 decimals with HALF_UP, so
        // 55.7558261 becomes 55.755826.
        final String[] cmd = {
                //входной файл
                "-i", videoPath,
                //сохранение metadata
                "-metadata", String.format("creation_time=%s", date.toString(getString(R.string.format_date_for_meta_video_file)).trim()), "-map_metadata", "g", "-map_metadata:s:v", "0:s:v", "-metadata:s:v:0", "rotate=0",
                //видеокодек и битрейт
                "-vcodec", "h264", "-b:v", String.format("%sk",videoMaxBitRate), "-minrate", String.format("%sk",videoMinBitRate), "-maxrate", String.format("%sk",videoMaxBitRate),
                //фильтры для видео
                "-vf", String.format("drawtext=fontfile=%s:x=(w-text_w-%s):y=(h-text_h-%s):fontcolor=0xFF9518FF:fontsize=24:box=1:boxborderw=%s:boxcolor=0x00000066:text='%s\n%s, %s'",
                        file.getPath(), (byte) 5, (byte) 5, (byte) 5,
                        date.toString(getString(R.string.format_date_on_video_file)).trim().replace(":", "\\:"),
                        BigDecimal.valueOf(currentLocation.getLatitude()).setScale(6, RoundingMode.HALF_UP),
                        BigDecimal.valueOf(currentLocation.getLongitude()).setScale(6, RoundingMode.HALF_UP)
                ),
                //кодек аудио
                "-c:a", "aac", "-b:a", "48k",
                //перезапись существующего файла
                "-y", destPath
        };

        // The lambda below needs an effectively final copy of the duration.
        final long finalDuration = duration;
        progressStep = -1;
        // A global FFmpeg statistics callback, invoked while the command runs, that turns encoded
        // time into a percent.
        Config.enableStatisticsCallback(new StatisticsCallback() {
            @Override
            public void apply(Statistics statistics) {
                Log.i(Config.TAG, String.format("onProgress frame: %d, time: %d, size: %dkB",
                        statistics.getVideoFrameNumber(), statistics.getTime(), (int) (statistics.getSize() / 1024L)));
                int progress;
                if (statistics.getVideoFrameNumber() > 0) {
                    // Percent of the estimated duration that has been encoded so far. For example,
                    // 12000 ms of 40000 ms gives 30.
                    progress = (int) ((statistics.getTime() * 100L) / finalDuration);
                } else {
                    progress = 0;
                }

                // The notification changes only when the percent rises, but the progress broadcast
                // below is sent on every callback.
                if (progressStep < progress) {
                    progressStep = progress;
                    if (notificationUtils != null) {
                        notificationUtils.updateWorkAppNotificationVideoProcessing(progress, false);
                    }
                }

                try {
                    VideoProcessingBroadcastSender.sendTaskProgress(VideoViolationProcessingService.this, progress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            // FFmpeg.execute blocks until the command ends and returns its return code. It runs on
            // the io scheduler, and the result is handled on the main thread.
            executeFfmpegCommandSubscription = Observable.unsafeCreate((Observable.OnSubscribe<Integer>) subscriber -> {
                try {
                    subscriber.onNext(FFmpeg.execute(cmd));
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        String resultPath = (integer == 0) ? destPath : "";
                        // Every return code, including 255, continues to the size check, but only
                        // a zero code keeps the output path for the rename. If the output file
                        // does not exist, checkVideoFileSize falls back to the original video.
                        if (integer == 0) {
                            Log.i(Config.TAG, "Command execution completed successfully.");
                        } else if (integer == 255) {
                            Log.i(Config.TAG, "Command execution cancelled by user.");
                        } else {
                            Log.i(Config.TAG, String.format("Command execution failed with returnCode=%d", integer));
                        }

                        // Resets the step and shows the notification as finished at 100 percent.
                        progressStep = -1;
                        if (notificationUtils != null) {
                            notificationUtils.updateWorkAppNotificationVideoProcessing(100, true);
                        }

                        if (!TextUtils.isEmpty(resultPath)) {
                            File destFile = new File(resultPath);
                            // The finished file is renamed from .mp4 to .dobrodel. If the rename
                            // fails, the .mp4 path is kept.
                            String destPathHidden = resultPath.replace(".mp4", ".dobrodel");
                            if (destFile.renameTo(new File(destPathHidden))) {
                                resultPath = destPathHidden;
                            }
                        }

                        checkVideoFileSize(videoPath, resultPath);
                    }, e -> {
                        // An Rx error takes the same path as a missing input, so the original
                        // video is used if it exists.
                        Log.i(Config.TAG, "onFailure " + e);
                        finishErrorVideoProcess(videoPath);
                    });
        } catch (Exception e) {
            e.printStackTrace();
            finishErrorVideoProcess(videoPath);
        }
    }

    /**
     * Passes an empty processed path, which makes checkVideoFileSize fall back to the original
     * file.
     */
    private void finishErrorVideoProcess(final String originalVideoPath) {
        checkVideoFileSize(originalVideoPath, "");
    }

    /**
     * Picks the processed file if it exists, otherwise the original. A new File("") never exists,
     * so an empty processed path always falls back to the original. Files over 5 MB are compressed
     * on the io scheduler, and a compression error or a missing file ends in finalActions("").
     */
    private void checkVideoFileSize(final String originalVideoPath, final String processedVideoPath) {
        File uploadFile = new File(processedVideoPath);
        if (!uploadFile.exists() && !TextUtils.isEmpty(originalVideoPath)) {
            uploadFile = new File(originalVideoPath);
        }

        if (uploadFile.exists()) {
            final String uploadVideoPath = uploadFile.getAbsolutePath();
            // Compression is needed when the file is over 5.0 MB as measured by
            // Utils.byteToMegabyte.
            if (Utils.byteToMegabyte(uploadFile.length()) > 5.0) {
                // файл больше 5 Мб - дополнительно сжимаем
                Observable.unsafeCreate((Observable.OnSubscribe<String>) subscriber -> {
                    subscriber.onNext(new VideoCompression().compressionVideo(uploadVideoPath, InspectorUtils.generationFileNameForFfmpeg(originalVideoPath)));
                    subscriber.onCompleted();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::finalActions, throwable -> finalActions(""));
            } else {
                finalActions(uploadVideoPath);
            }
        } else {
            finalActions("");
        }
    }

    /**
     * An empty path means failure and sets ERROR_VIDEO. Otherwise the path is stored, and the
     * status becomes READY_TO_SEND only when the form was already completed; if not, the status is
     * left unchanged. Any exception cancels the open transaction.
     */
    private void finalActions(final String compressedVideoPath) {
        boolean isUiCompleted = false;
        if (isInstanceRealm()) {
            if (violationSending == null) {
                try {
                    violationSending = realm.where(ViolationSending.class).equalTo("localViolationId", getCurrentLocalViolationId()).findFirst();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                // Read before the transaction opens. The hand-off step below relies on this value.
                isUiCompleted = violationSending.isUiCompleted();
                realm.beginTransaction();
                if (TextUtils.isEmpty(compressedVideoPath)) {
                    violationSending.setStatus(ViolationSendingStatus.ERROR_VIDEO);
                } else {
                    if (isUiCompleted) {
                        violationSending.setStatus(ViolationSendingStatus.READY_TO_SEND);
                    }
                    violationSending.setProcessedVideoPath(compressedVideoPath);
                }
                realm.insertOrUpdate(violationSending);
                realm.commitTransaction();
            } catch (Exception e) {
                try {
                    realm.cancelTransaction();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(compressedVideoPath)) {
            VideoProcessingBroadcastSender.sendTaskError(this, getString(R.string.video_compress_error_and_repeat));
        } else {
            VideoProcessingBroadcastSender.sendTaskCompleted(this, compressedVideoPath);
        }

        // Hands off to sending only when the form is complete. An ERROR_VIDEO result raises a
        // notification instead.
        if (isUiCompleted && (violationSending != null)) {
            //Обработка завершена и дальше работа уходит на запуск сервиса отправки

            if (violationSending.getStatus() == ViolationSendingStatus.ERROR_VIDEO) {
                //если файл не удалось подготовить к отправке
                if (notificationUtils != null) {
                    notificationUtils.notifyVideoProcessingError();
                }
            } else {
                //возвращаем обратно идентификатор нарушения, заполняемого интерфейсом
                Settings.getInstance().putLong("INSPECTOR_CURRENT_LOCAL_VIOLATION_ID", -1L);
                ViolationSendingService.runSendingService(VideoViolationProcessingService.this, "");
            }
        }

        // The service stops after every run, whether it succeeded or failed.
        stopForeground(true);
        stopSelf();
    }

    /**
     * Lazily opens or reopens the default Realm. It returns false when initialisation throws, and
     * callers then skip their Realm work.
     */
    private boolean isInstanceRealm() {
        if ((realm == null) || (realm.isClosed())) {
            try {
                Realm.init(getApplicationContext());
                realm = Realm.getDefaultInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Подписаться на наблюдение за текущим нарушением
     */
    private void reSubscribeOnCurrentViolation() {
        // Drops the previous watch so that only the current id is observed.
        if ((currentViolationSubscription != null) && (!currentViolationSubscription.isUnsubscribed())) {
            currentViolationSubscription.unsubscribe();
        }
        if (isInstanceRealm()) {
            // defer builds the query at subscription time, using the current id. The async results
            // emit on each change, unloaded results are filtered out, the first match replaces
            // violationSending, an empty result emits nothing, and errors are ignored.
            currentViolationSubscription = Observable.defer(() ->
                    realm.where(ViolationSending.class).equalTo("localViolationId", getCurrentLocalViolationId()).findAllAsync().asObservable())
                    .filter(RealmResults::isLoaded)
                    .flatMap(violationRealmModels -> {
                        if (!violationRealmModels.isEmpty()) {
                            return Observable.just(violationRealmModels.get(0));
                        } else {
                            return Observable.empty();
                        }
                    }).subscribe(violationRealmModel -> {
                        VideoViolationProcessingService.this.violationSending = violationRealmModel;
                    }, throwable -> {
                        //DO NOTHING
                    });
        }
    }

    /**
     * Returns -1 when no run has named a violation.
     */
    private long getCurrentLocalViolationId() {
        return localViolationId;
    }
}
