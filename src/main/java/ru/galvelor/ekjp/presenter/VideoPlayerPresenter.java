/*
 * Backs a video preview screen: it supplies the recorded video path, lists thumbnail frames and
 * seeks the player when a thumbnail is clicked. State such as the path, duration and a regenerate
 * flag lives in the CreateViolationNoViewFragment that the view returns. getVideoFrames lists
 * frames already on disk, or asks generateNewVideoFrames to extract scaled JPEGs on the io thread.
 * That extraction streams the duration and then each frame path to the view. On completion it
 * clears the flag and calls getVideoFrames again, so the final list is read back from disk. Frame
 * file names carry the frame time in milliseconds, which onClickVideoFrame parses back out.
 */
package ru.galvelor.ekjp.presenter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.FileUtils;
import ru.galvelor.ekjp.view.fragments.CreateViolationNoViewFragment;
import ru.galvelor.ekjp.view.fragments.VideoPlayerView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoPlayerPresenter extends BasePresenter {

    /**
     * The view is also cast to Fragment to read string resources, so it must be one.
     */
    private VideoPlayerView view;

    public VideoPlayerPresenter(@NonNull VideoPlayerView view) {
        this.view = view;
    }

    /**
     * Returns an empty string rather than null when there is no storage or the stored path is null
     * or empty.
     */
    public String getVideoSource() {
        CreateViolationNoViewFragment dataStorage = view.getDataStorage();
        String videoSource = "";
        if (dataStorage != null) {
            videoSource = dataStorage.getOriginalVideoPath();
            if (TextUtils.isEmpty(videoSource))
                videoSource = "";
        }
        return videoSource;
    }

    public void onReshipVideo() {
        view.reshipVideoFragment();
    }

    public void onContinueVideo() {
        view.startCreateViolationFragment();
    }

    public void getVideoFrames() {
        CreateViolationNoViewFragment dataStorage = view.getDataStorage();
        // With no storage these defaults force generation with an empty path.
        long videoSize = 0;
        boolean needGenerateNewVideoFrames = true;
        String originalVideoPath = "";
        if (dataStorage != null) {
            videoSize = dataStorage.getLengthVideo();
            needGenerateNewVideoFrames = dataStorage.isNeedGenerateNewVideoFrames();
            originalVideoPath = dataStorage.getOriginalVideoPath();
            if (TextUtils.isEmpty(originalVideoPath)) {
                originalVideoPath = "";
            }
        }

        // Existing frames are reused only when the storage says no regeneration is needed and a
        // path is known.
        if (!needGenerateNewVideoFrames && !TextUtils.isEmpty(originalVideoPath)) {
            File originalVideoFile = new File(originalVideoPath);
            ArrayList<String> framesPaths = new ArrayList<>();
            // The frames folder sits next to the video, named by a string resource, and is the
            // same folder generateNewVideoFrames writes to.
            File frameDir = new File(originalVideoFile.getParentFile(), ((Fragment)view).getString(R.string.directory_video_frames_multimedia_name));
            // list() returns null when the folder is missing, which gives an empty list. The order
            // of names is whatever File.list yields, which is unspecified.
            String[] lists = frameDir.list();
            if (lists != null) {
                for (String frameName : lists) {
                    framesPaths.add(String.format("%s/%s", frameDir.toString(), frameName));
                }
            }
            view.onVideoInfo(videoSize, framesPaths);
        } else {
            generateNewVideoFrames(originalVideoPath);
        }
    }

    /**
     * For example "/dir/clip.mp4.600.jpg" splits on dots into [..., "mp4", "600", "jpg"], so the
     * second-to-last piece 600 becomes the position. A non-numeric piece is logged and no seek
     * happens.
     */
    public void onClickVideoFrame(String framePath) {
        if (!TextUtils.isEmpty(framePath)){
            try {
                String[] fragments = framePath.split("\\.");
                int framePosition = Integer.parseInt(fragments[fragments.length - 2]);
                view.setVideoPosition(framePosition);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Extracts thumbnails at regular intervals into the frames folder. It emits "time:<duration>"
     * first and then each written frame path.
     */
    private void generateNewVideoFrames(String originalVideoPath) {
        addSubscription(Observable
                .unsafeCreate(subscriber -> {
                    final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    long time;
                    try {
                        // If the source cannot be opened or the duration is missing, the retriever
                        // is released before the exception is rethrown.
                        retriever.setDataSource(originalVideoPath);

                        // The duration metadata is in milliseconds. A missing value makes
                        // parseLong throw NumberFormatException, which the catch handles.
                        time = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    } catch (RuntimeException e) {
                        releaseRetriever(retriever);
                        throw e;
                    }

                    File originalVideoFile = new File(originalVideoPath);
                    // The "time:" prefix lets the subscriber tell the duration apart from frame
                    // paths. Next comes the sampling interval. A 6000 ms clip is under 10 s, so it
                    // gets 600 ms steps and ten frames at 0..5400. A 25000 ms clip uses 1000 ms
                    // steps and gets 25 frames.
                    subscriber.onNext(String.format("time:%s", time));

                    // сколько кадров на видео нам нужно
                    long amountOfFrames = 10;
                    // интервал с которым будем вкатывать кадры на видео
                    int timeIntervalVideoFrames = (int) (time < TimeUnit.SECONDS.toMillis(amountOfFrames) ?
                            (time / amountOfFrames) : TimeUnit.SECONDS.toMillis(1));

                    int heigth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    // меньшая сторона кадра будет 120 точек(пикселей), большая зависит от неё. В пропорциях
                    // при том что видео может быть как в вертикальном так и в горизонтальном режиме
                    // нам нужно учесть в какую сторону нужно масштабировать.
                    int imageWidth = 120;
                    int imageHeight = 120;
                    // The shorter side is fixed at 120 px and the longer side keeps the aspect
                    // ratio with integer division. For 1920x1080, the width becomes 1920*120/1080
                    // = 213 and the height stays 120. For a portrait 1080x1920, the height becomes
                    // 213.
                    if (width >= heigth) {
                        imageWidth = width * 120 / heigth;
                    } else {
                        imageHeight = heigth * 120 / width;
                    }

                    // создается папка для кадров рядом с видео
                    File videoFramesDir = new File(originalVideoFile.getParentFile(), ((Fragment)view).getString(R.string.directory_video_frames_multimedia_name));
                    // If the folder cannot be created, an empty string is emitted and forwarded to
                    // onAddNewFrame, and then the stream completes. An existing folder is emptied
                    // so old frames do not mix with new ones.
                    if (!videoFramesDir.exists()) {
                        if (!videoFramesDir.mkdirs()) {
                            releaseRetriever(retriever);
                            subscriber.onNext("");
                            subscriber.onCompleted();
                            return;
                        }
                    } else {
                        // если директория уже существует, то чистим её и создаем заново с новыми кадрами
                        FileUtils.clearDirectory(videoFramesDir);
                    }

                    // These bitmaps are declared outside the loop so the last pair can be recycled
                    // afterwards. Bitmaps from earlier iterations are simply replaced.
                    int timeIter;
                    Bitmap bitmapOriginalFrame = null;
                    Bitmap bitmapMiniFrame = null;
                    for (timeIter = 0; timeIter < time; timeIter += timeIntervalVideoFrames) {
                        // getFrameAtTime takes microseconds, hence the conversion.
                        // OPTION_CLOSEST_SYNC returns the nearest sync frame, so the picture may
                        // come from slightly before or after timeIter.
                        bitmapOriginalFrame = retriever.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros((long) timeIter), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        bitmapMiniFrame = Bitmap.createScaledBitmap(bitmapOriginalFrame, imageWidth, imageHeight, true);
                        // выписываем картинки на карту
                        //  картинки будут называться именем видео и временем кадра в миллисекундах
                        File frameFile = new File(videoFramesDir, String.format("%s.%s.jpg", originalVideoFile.getName(), timeIter));
                        FileOutputStream out = null;
                        try {
                            out = new FileOutputStream(frameFile);
                            // JPEG at quality 100. A write failure is only logged, and the path is
                            // still emitted below.
                            bitmapMiniFrame.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Flush and close run in finally even after a failed write, and errors
                            // while closing are ignored.
                            try {
                                if (out != null) {
                                    out.flush();
                                    out.close();
                                }
                            } catch (Exception e) {
                            }
                        }
                        // Each path, such as "clip.mp4.600.jpg" in the frames folder for the 600
                        // ms frame, is emitted as soon as it is written.
                        subscriber.onNext(frameFile.getAbsolutePath());
                    }

                    if (bitmapOriginalFrame != null) bitmapOriginalFrame.recycle();
                    if (bitmapMiniFrame != null) bitmapMiniFrame.recycle();
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Completion triggers the callback that clears the regenerate flag and reloads
                    // the list from disk.
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    if (String.valueOf(item).contains("time:")) {
                        // вызов с продолжительностью видео
                        long videoDuration = 0;
                        try {
                            // "time:6000" yields 6000 from the text after the first colon.
                            // Unparsable text falls back to 0.
                            videoDuration = Long.parseLong(String.valueOf(item).substring(String.valueOf(item).indexOf(":") + 1));
                        } catch (Exception e) {
                            videoDuration = 0;
                        }
                        CreateViolationNoViewFragment dataStorage = view.getDataStorage();
                        if (dataStorage != null) {
                            // The duration is stored so a later reuse of existing frames can
                            // report it without re-reading the video.
                            dataStorage.setLengthVideo(videoDuration);
                        }
                        // The empty list starts the view off with no frames, and each frame then
                        // arrives through onAddNewFrame.
                        view.onVideoInfo(videoDuration, new ArrayList<>());
                    } else {
                        // вызов с добавлением отдельного кадра
                        view.onAddNewFrame((String) item);
                    }
                }, throwable -> {

                }, () -> {
                    // With the flag cleared, getVideoFrames takes the reuse branch and reports the
                    // full list from disk.
                    CreateViolationNoViewFragment dataStorage = view.getDataStorage();
                    if (dataStorage != null) {
                        dataStorage.setNeedGenerateNewVideoFrames(false);
                    }
                    getVideoFrames();
                }));
    }

    /**
     * A failure while releasing is logged so the caller can carry on.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
