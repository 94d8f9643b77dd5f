package ru.galvelor.ekjp.utils.compressmultimedia;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Компрессор видео. Пережимает видео так, чтобы оно уложилось в 5 Мб.
 * The call blocks until ffmpeg ends, so it is run off the main thread.
 */
public class VideoCompression {

    // 5 Mb * 8 bit = 40960 kbit
    private static final float MAX_SIZE_KBIT = 5L * 1024L * 8L;
    private static final int AUDIO_BIT_RATE_KBIT = 48;
    private static final int MIN_VIDEO_BIT_RATE_KBIT = 100;

    public VideoCompression() {
    }

    /**
     * Returns the path of the compressed copy, or "" when ffmpeg fails or writes nothing. The frame
     * is scaled down to at most 480 lines and the video bitrate is chosen from the duration: 90% of
     * the 5 MB budget less the audio. Example: a 40 s clip gets 40960 * 0.9 / 40 - 48 = 873 kbit/s.
     */
    public String compressionVideo(String sourcePath, String destPath) {
        long duration = getDuration(sourcePath);
        int videoBitRate = Math.max((int) (MAX_SIZE_KBIT * 0.9f / (duration / 1000.0f)) - AUDIO_BIT_RATE_KBIT, MIN_VIDEO_BIT_RATE_KBIT);

        final String[] cmd = {
                "-i", sourcePath,
                "-vf", "scale=-2:'min(480,ih)'",
                "-vcodec", "h264", "-b:v", String.format("%sk", videoBitRate), "-maxrate", String.format("%sk", videoBitRate), "-bufsize", String.format("%sk", 2 * videoBitRate),
                "-c:a", "aac", "-b:a", String.format("%sk", AUDIO_BIT_RATE_KBIT),
                "-y", destPath
        };

        int returnCode = FFmpeg.execute(cmd);
        File destFile = new File(destPath);
        if (returnCode == 0 && destFile.exists() && destFile.length() > 0) {
            return destFile.getAbsolutePath();
        }
        Log.i(Config.TAG, String.format("Video compression failed with returnCode=%d", returnCode));
        destFile.delete();
        return "";
    }

    /**
     * As in VideoViolationProcessingService, an unreadable duration counts as 40 s and anything
     * below 1 s as 1 s.
     */
    private long getDuration(String videoPath) {
        long duration;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
            duration = TimeUnit.SECONDS.toMillis(40L);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return Math.max(duration, TimeUnit.SECONDS.toMillis(1L));
    }
}
