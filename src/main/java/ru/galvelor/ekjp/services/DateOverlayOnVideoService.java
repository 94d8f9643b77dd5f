/*
 * Bound service that uses ffmpeg to stamp a video with its capture date and coordinates, then
 * sends the result on for a size check. checkVersionFFmpegAndContinue is the entry point: it stops
 * any running ffmpeg job, installs the bundled binary when the device copy is missing or older,
 * and runs the overlay command. Each stage, on success or failure, flows into checkVideoFileSize,
 * which compresses files over 5 MB off the main thread and ends in sendBroadcast. Progress is
 * recorded in Settings under INSPECTOR_VIDEO_STATUS_PROCESSING, and the final path under
 * INSPECTOR_PATH_VIDEO_WITH_DATE.
 */
package ru.galvelor.ekjp.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpegFixed;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

import java.io.File;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.broadcast.VideoProcessingBroadcastSender;
import ru.galvelor.ekjp.model.data.VideoStatusProcessing;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.utils.FileUtils;
import ru.galvelor.ekjp.utils.InspectorUtils;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.utils.compressmultimedia.VideoCompression;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DateOverlayOnVideoService extends Service {
    /**
     * Local binder: clients in the same process call getService() to reach this instance directly.
     */
    private final IBinder iBinder = new GpsBinder();
    /**
     * Fetched lazily from FFmpegFixed.getInstance by each public method on first use, so callers
     * need no separate setup step.
     */
    private FFmpegFixed ffmpeg;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    public class GpsBinder extends Binder {
        public DateOverlayOnVideoService getService() {
            return DateOverlayOnVideoService.this;
        }
    }

    public boolean killAllRunningVideoProcess() {
        if (ffmpeg == null) ffmpeg = FFmpegFixed.getInstance(this);
        return ffmpeg.killRunningProcesses();
    }

    public boolean isRunningVideoProcess() {
        if (ffmpeg == null) ffmpeg = FFmpegFixed.getInstance(this);
        return ffmpeg.isFFmpegCommandRunning();
    }

    public void checkVersionFFmpegAndContinue(final String sourceVideoPath, final Location location) {
        if (ffmpeg == null) ffmpeg = FFmpegFixed.getInstance(this);
        // If the first kill reports failure, the loop keeps killing until no command is running,
        // blocking the caller. The overlay command below therefore starts only after any earlier
        // job has stopped.
        boolean isKilled = ffmpeg.killRunningProcesses();
        if (!isKilled) {
            while (ffmpeg.isFFmpegCommandRunning()) {
                ffmpeg.killRunningProcesses();
            }
        }

        try {
            boolean isNeedLoad = false;
            final String fFmpegVersionDevice = ffmpeg.getDeviceFFmpegVersion();
            final String fFmpegVersionLibrary = ffmpeg.getLibraryFFmpegVersion();
            if (TextUtils.isEmpty(fFmpegVersionDevice)) {
                isNeedLoad = true;
            } else {
                // Every 'n' is removed, the rest is split on dots, and components are compared in
                // order. A reload happens when a device component is smaller, or when the device
                // version has fewer parts. For example, "n3.0" against "n3.0.1" matches on 3 and
                // 0, then reloads because 2 parts are fewer than 3.
                String deviceFFmpegVersion = fFmpegVersionDevice.replace("n", "");
                String libraryFFmpegVersion = fFmpegVersionLibrary.replace("n", "");
                String[] vnArrDevice = deviceFFmpegVersion.split("\\.");
                String[] vnArrLibrary = libraryFFmpegVersion.split("\\.");
                int length = Math.min(vnArrDevice.length, vnArrLibrary.length);
                try {
                    for (int i = 0; i < length; i++) {
                        int deviceVersion = Integer.parseInt(vnArrDevice[i]);
                        int libVersion = Integer.parseInt(vnArrLibrary[i]);
                        if (deviceVersion < libVersion) {
                            isNeedLoad = true;
                            break;
                        }
                    }
                    if (!isNeedLoad) {
                        if (vnArrDevice.length < vnArrLibrary.length) isNeedLoad = true;
                    }
                } catch (NumberFormatException e) {
                    isNeedLoad = true;
                }
            }

            if (isNeedLoad) {
                // The overlay runs only from the success callback, so it waits for the binary
                // install to finish; a failed install goes straight to the error path.
                ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        dateOverlayOnVideoFFmpeg(ffmpeg, sourceVideoPath, location);
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        finishErrorVideoProcess(sourceVideoPath);
                    }
                });
            } else {
                dateOverlayOnVideoFFmpeg(ffmpeg, sourceVideoPath, location);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finishErrorVideoProcess(sourceVideoPath);
        }
    }

    private void dateOverlayOnVideoFFmpeg(FFmpegFixed ffmpeg, final String sourceVideoPath, final Location location) {
        Settings.getInstance().putInt("INSPECTOR_VIDEO_STATUS_PROCESSING", VideoStatusProcessing.IN_PROCESSING.getStatusVideoProcessing());
        // The generated name's extension is changed to .mp4 so ffmpeg writes an MP4 container; the
        // success handler renames the file back afterwards.
        String mediaFileName = InspectorUtils.generationInspectorVideoName(this);
        if (!TextUtils.isEmpty(mediaFileName)) {
            mediaFileName = mediaFileName.replace(".dobrodel", ".mp4");
        }

        // The drawtext font is copied from assets into the app's files directory once and reused
        // on later runs.
        File fileFont = new File(getFilesDir(), getString(R.string.file_name_font_for_video));
        if (!fileFont.exists()) {
            String pathFont = String.format("fonts/%s", getString(R.string.font_roboto_bold));
            FileUtils.copyFileFromAssets(this, pathFont, fileFont);
        }

        // The fix time is an epoch value in milliseconds, read as UTC. It appears as Moscow local
        // time both in the overlay text and in the timestamp metadata.
        DateTime dtMetaUTC = new DateTime(location.getTime(), DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")));
        DateTime dateTimeMSK = dtMetaUTC.toDateTime(DateTimeZone.forID("Europe/Moscow"));
        // Margin in pixels from the right and bottom edges; it is also used as the text box border
        // width.
        byte fullIntentVideoInPix = 5;

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(sourceVideoPath);
        long durationInSeconds;
        try {
            durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        } catch (Exception e) {
            e.printStackTrace();
            // 40 seconds is assumed when the duration metadata is missing or cannot be parsed.
            durationInSeconds = 40;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Clips shorter than a second round down to 0, so clamping to 1 prevents division by zero
        // below.
        durationInSeconds = (durationInSeconds <= 0) ? 1 : durationInSeconds;
        // Bitrates in kbit/s spread a budget of 40960 over the duration using long division, then
        // cap at 2048. For example, 30 s gives 40960/30 = 1365, so min is 1023 and max is 1228,
        // while 10 s gives 4096 and both cap at 2048.
        int videoSize = 40 * 1024;
        int minRate = (int) (videoSize / durationInSeconds * 0.75f);
        int maxRate = (int) (videoSize / durationInSeconds * 0.9f);
        minRate = Math.min(minRate, 2 * 1024);
        maxRate = Math.min(maxRate, 2 * 1024);

        // Metadata is copied from the input and rotation is reset to 0. Video is re-encoded to
        // H.264 within the rate window above, audio to AAC at 48k, and -y overwrites any existing
        // output. Colons in the drawn date are escaped because drawtext uses ':' to separate
        // options; the text is the date, a newline, then latitude and longitude.
        String[] cmdDateOverlayOnVideo = new String[]{
                "-i", sourceVideoPath,
                "-timestamp", dateTimeMSK.toString(getString(R.string.format_date_for_meta_video_file)).trim(),
                "-map_metadata", "g",
                "-map_metadata:s:v", "0:s:v",
                "-metadata:s:v:0", "rotate=0",

                "-vcodec", "h264",
                "-b:v", String.format("%sk", maxRate),
                "-minrate", String.format("%sk", minRate),
                "-maxrate", String.format("%sk", maxRate),
                "-vf", String.format("drawtext=fontfile=%s:x=(w-text_w-%s):y=(h-text_h-%s):fontcolor=0xFF9518FF:fontsize=16:box=1:boxborderw=%s:boxcolor=0x00000066:text='%s\n%s, %s'",
                        fileFont.getPath(),
                        fullIntentVideoInPix, fullIntentVideoInPix, fullIntentVideoInPix,
                        dateTimeMSK.toString(getString(R.string.format_date_on_video_file)).trim().replace(":", "\\:"),
                        location.getLatitude(),
                        location.getLongitude()
                ),
                "-c:a", "aac",
                "-b:a", "48k",
                "-y", mediaFileName
        };

        // Copied into an effectively final local so the anonymous handler can read it.
        final String finalMediaFileName = mediaFileName;
        try {
            ffmpeg.execute(cmdDateOverlayOnVideo, new ExecuteBinaryResponseHandler() {
                @Override
                public void onSuccess(String message) {
                    super.onSuccess(message);
                    Log.i("COMPRESS FFmpeg", "onSuccess " + message);
                    // If the rename fails, the .mp4 path is kept so the stored path still names a
                    // file that exists.
                    String resultPath = finalMediaFileName;
                    if (!TextUtils.isEmpty(resultPath)) {
                        File file = new File(finalMediaFileName);
                        resultPath = resultPath.replace(".mp4", ".dobrodel");
                        if (!file.renameTo(new File(resultPath))) {
                            resultPath = finalMediaFileName;
                        }
                    }
                    Settings.getInstance().putString("INSPECTOR_PATH_VIDEO_WITH_DATE", resultPath);
                    checkVideoFileSize(sourceVideoPath, resultPath);
                }

                @Override
                public void onProgress(String message) {
                    super.onProgress(message);
                    Log.i("COMPRESS FFmpeg", "onProgress " + message);
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    Log.i("COMPRESS FFmpeg", "onFailure " + message);
                    finishErrorVideoProcess(sourceVideoPath);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    Log.i("COMPRESS FFmpeg", "onFinish");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            finishErrorVideoProcess(sourceVideoPath);
        }
    }

    /**
     * ERROR_FFMPEG is written but replaced at once by checkVideoFileSize. With an empty ffmpeg
     * path, the original video is checked and delivered instead.
     */
    private void finishErrorVideoProcess(String originalPath) {
        Settings.getInstance().putInt("INSPECTOR_VIDEO_STATUS_PROCESSING", VideoStatusProcessing.ERROR_FFMPEG.getStatusVideoProcessing());
        checkVideoFileSize(originalPath, "");
    }


    private void checkVideoFileSize(final String originalPath, final String ffmpegPath) {
        Settings.getInstance().putInt("INSPECTOR_VIDEO_STATUS_PROCESSING", VideoStatusProcessing.VIDEO_SIZE_PROCESSING.getStatusVideoProcessing());
        // new File("") does not exist, so an empty or missing ffmpeg output falls back to the
        // original file.
        File file = new File(ffmpegPath);
        if (!file.exists()) {
            file = new File(originalPath);
        }
        if (file.exists()) {
            final String pathToCompress = file.getAbsolutePath();
            // Files over 5 MB are recompressed on the io scheduler and the result is delivered on
            // the main thread. An error sends an empty path, which is reported as failure.
            if (Utils.byteToMegabyte(file.length()) > 5.0) {
                Observable.unsafeCreate((Observable.OnSubscribe<String>) subscriber -> {
                    VideoCompression videoCompression = new VideoCompression();
                    String compressUri = videoCompression.compressionVideo(DateOverlayOnVideoService.this,
                            pathToCompress, InspectorUtils.generationInspectorVideoName(this));
                    subscriber.onNext(compressUri);
                    subscriber.onCompleted();
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::sendBroadcast,
                                error -> sendBroadcast("")
                        );
            } else {
                sendBroadcast(pathToCompress);
            }
        } else {
            sendBroadcast("");
        }
    }

    /**
     * An empty path sets COMPLETED_HOW_ERROR and broadcasts the retry message; otherwise the
     * status becomes COMPLETED and the path is broadcast. The stored path is written in both
     * cases, replacing the one set after ffmpeg finished.
     */
    private void sendBroadcast(String path) {
        Settings.getInstance().putString("INSPECTOR_PATH_VIDEO_WITH_DATE", path);
        if (TextUtils.isEmpty(path)) {
            Settings.getInstance().putInt("INSPECTOR_VIDEO_STATUS_PROCESSING", VideoStatusProcessing.COMPLETED_HOW_ERROR.getStatusVideoProcessing());
            VideoProcessingBroadcastSender.sendTaskError(DateOverlayOnVideoService.this, getString(R.string.video_compress_error_and_repeat));
        } else {
            Settings.getInstance().putInt("INSPECTOR_VIDEO_STATUS_PROCESSING", VideoStatusProcessing.COMPLETED.getStatusVideoProcessing());
            VideoProcessingBroadcastSender.sendTaskCompleted(DateOverlayOnVideoService.this, path);
        }
    }

}
