/*
 * Records short videos with camera2. onStart starts a background handler thread and opens the
 * first back camera, and the open callback starts a preview session on the TextureView. Checking
 * the record toggle replaces that session with one that feeds both the preview and a prepared
 * MediaRecorder, and recording starts once the session is configured. Unchecking the toggle, or
 * reaching a recorder limit, stops the recorder, reports the clip through onVideoComplete and goes
 * back to preview. onStop closes the camera before stopping the thread, and a one-permit semaphore
 * keeps opening and closing apart.
 */
package ru.galvelor.ekjp.view.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.LocationPoint;

/**
 * Video capture through the camera2 API, for devices whose back camera is above the LEGACY level.
 * Preview runs on a TextureView placed in previewLayout, and MediaRecorder records clips capped at
 * 40 seconds from a second output of the same capture session. The flash buttons switch the torch.
 */
public class CameraVideoApi2Fragment extends CameraVideoFragment implements TextureView.SurfaceTextureListener, MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {
    private TextureView textureView;
    /**
     * Set in onOpened and cleared on disconnect or close; while it is null, startPreview returns
     * and startRecordingVideo fails.
     */
    private CameraDevice cameraDevice;
    /**
     * The current session, either preview only or preview plus recorder; each new session closes
     * the old one first, so only one exists at a time.
     */
    private CameraCaptureSession captureSession;
    /**
     * Holds the targets of the current session; updateRepeatingRequest rebuilds the request from
     * it, so a torch change keeps the same targets.
     */
    private CaptureRequest.Builder requestBuilder;
    private MediaRecorder mediaRecorder;
    /**
     * Camera callbacks and repeating requests run on this thread; it is null between onStop and
     * onStart.
     */
    private HandlerThread backgroundThread;
    /**
     * openCamera returns early while this is null, so the camera can only open after
     * startBackgroundThread.
     */
    private Handler backgroundHandler;
    /**
     * Keeps closeCamera from running while the camera is still being opened.
     */
    private final Semaphore cameraOpenCloseLock = new Semaphore(1);
    private Size videoSize;
    /**
     * Chosen together with videoSize so that the preview and the recording share one aspect ratio.
     */
    private Size previewSize;
    /**
     * Stays 90 when the back camera does not report its orientation.
     */
    private int sensorOrientation = 90;
    /**
     * Device rotation rounded to 0, 90, 180 or 270; added to the sensor orientation for the
     * orientation hint of the recording.
     */
    private int deviceOrientation = 0;
    private OrientationEventListener orientationEventListener;
    /**
     * True only between a successful mediaRecorder.start and the stop; it decides whether turning
     * the toggle off stops and saves a clip.
     */
    private boolean isRecordingVideo;
    /**
     * Kept across the switches between preview and record sessions, because every repeating
     * request reads it.
     */
    private boolean isTorchOn;

    /**
     * These callbacks arrive on the backgroundHandler thread.
     */
    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            cameraDevice = camera;
            // Frees the permit that openCamera took, letting a waiting closeCamera go on.
            cameraOpenCloseLock.release();
            startPreview();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // After onOpened the lock has already been released.
            if (cameraDevice != camera) {
                // A failure before onOpened still holds the permit from openCamera; without this
                // release the next closeCamera would wait on it forever.
                cameraOpenCloseLock.release();
            }
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            // Any camera error is handled like a disconnect: the handle is closed and dropped, and
            // the preview stays stopped until openCamera runs again.
            onDisconnected(camera);
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The TextureView is built in code and placed inside previewLayout, which comes from the
        // base class.
        textureView = new TextureView(getContext());
        previewLayout.addView(textureView);
        textureView.setSurfaceTextureListener(this);

        highlightOffImageButton.setVisibility(View.GONE);
        // The torch-on button shows only when a flash is reported; a null hasCameraFlashFeature
        // counts as no flash.
        highlightOnImageButton.setVisibility(hasCameraFlashFeature != null && hasCameraFlashFeature ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The thread must start before openCamera, which needs backgroundHandler.
        startBackgroundThread();
        // On the first start the surface is not ready yet; onSurfaceTextureAvailable opens the
        // camera then.
        if (textureView.isAvailable()) {
            openCamera();
        }

        // A new listener is made on each start; onStop disables it and drops it.
        orientationEventListener = new OrientationEventListener(getContext(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation != ORIENTATION_UNKNOWN) {
                    // 0..44 and 315..359 give 0, 45..134 give 90, and so on.
                    deviceOrientation = (orientation + 45) / 90 * 90 % 360;
                }
            }
        };
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    @Override
    public void onStop() {
        if (isRecordingVideo) {
            recordVideo.setChecked(false);
        }
        // The camera closes before the thread stops, because its callbacks and requests still post
        // to backgroundHandler.
        closeCamera();
        stopBackgroundThread();
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
        super.onStop();
    }

    @Override
    protected View getParentView() {
        return null;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself, since nothing
        // here keeps it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
        // Resets the recording UI and turns the toggle off; the off path in
        // onStateChangedButtonRecordVideo then releases the recorder and restarts the preview.
        timerVideoChronometer.stop();
        videoRecIndicatorImageView.clearAnimation();
        recordVideo.setChecked(false);
        makeToastShort(getString(R.string.video_record_unknown_error));
    }

    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        // 800 fires when the 40-second cap is reached, 801 when the file size limit is.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            timerVideoChronometer.stop();
            videoRecIndicatorImageView.clearAnimation();
            recordVideo.setChecked(false);
            // Only the duration limit shows a message; reaching the size limit stops recording
            // without one.
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                makeToastLong(getString(R.string.video_record_finish_duration_limit));
            }
        }
    }

    @Override
    public void onStateChangedButtonRecordVideo(boolean isChecked) {
        // The recording UI appears only later, once the new session is configured and the recorder
        // has started.
        if (isChecked) {
            startRecordingVideo();
        } else {
            timerVideoChronometer.stop();
            // Resetting the base makes the chronometer start again from zero on the next
            // recording.
            timerVideoChronometer.setBase(SystemClock.elapsedRealtime());
            timerVideoChronometer.setVisibility(View.GONE);
            videoRecIndicatorImageView.clearAnimation();
            videoRecIndicatorImageView.setVisibility(View.GONE);

            focusCameraImageView.setVisibility(View.GONE);

            // The toggle also goes off after a failed start, when nothing was recorded.
            if (isRecordingVideo) {
                isRecordingVideo = false;
                try {
                    // The recording session closes before stop, so no more frames reach the
                    // recorder surface.
                    closePreviewSession();
                    // Throws when no valid data was captured; onVideoComplete is then skipped.
                    mediaRecorder.stop();
                    // releaseMediaRecorder nulls the field, so if onVideoComplete throws, the
                    // second call in the catch does no harm.
                    releaseMediaRecorder();
                    onVideoComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    releaseMediaRecorder();
                }
            } else {
                // No recording started, but a recorder may already have been prepared, so it is
                // freed here.
                releaseMediaRecorder();
            }
            // The record session (or a failed attempt at one) has replaced the preview session.
            startPreview();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void openCamera() {
        if (!isGrantedPermissionsElseRequest(Manifest.permission.CAMERA)) {
            return;
        }
        Activity activity = getActivity();
        // Any missing piece puts the opening off; onStart and onSurfaceTextureAvailable both call
        // again, and whichever runs once the thread and the surface both exist opens the camera.
        if (activity == null || textureView == null || !textureView.isAvailable() || backgroundHandler == null) {
            return;
        }
        // A previous handle is freed first, so a repeated call does not hold two.
        closeCamera();
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Waits up to 2.5 s for an open or close in progress to finish. The permit stays held
            // until onOpened, onDisconnected or a failure path below releases it.
            if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            String cameraId = null;
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // The first back-facing camera with a stream map is used. Its sizes are chosen
                // before opening, so previewSize is ready when startPreview runs.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK && map != null) {
                    Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    sensorOrientation = orientation != null ? orientation : 90;
                    videoSize = chooseVideoSize(Arrays.asList(map.getOutputSizes(MediaRecorder.class)));
                    previewSize = chooseOptimalPreviewSize(Arrays.asList(map.getOutputSizes(SurfaceTexture.class)), videoSize);
                    cameraId = id;
                    break;
                }
            }
            // No back camera was found, so the permit is given back to keep closeCamera from
            // blocking.
            if (cameraId == null) {
                cameraOpenCloseLock.release();
                makeToastShort(getString(R.string.check_camera_error));
                return;
            }
            // This call is asynchronous; the result arrives in stateCallback on the background
            // thread.
            manager.openCamera(cameraId, stateCallback, backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
            cameraOpenCloseLock.release();
            makeToastShort(getString(R.string.check_camera_error));
        }
    }

    void onClickLightOnImageButton() {
        switchTorch(true);
    }

    void onClickLightOffImageButton() {
        switchTorch(false);
    }

    private void switchTorch(boolean isOn) {
        // Every later repeating request reads this flag, so the torch state carries over into the
        // recording session too.
        isTorchOn = isOn;
        // Only the button for the opposite action stays visible.
        highlightOnImageButton.setVisibility(isOn ? View.GONE : View.VISIBLE);
        highlightOffImageButton.setVisibility(isOn ? View.VISIBLE : View.GONE);
        updateRepeatingRequest();
    }

    private void startPreview() {
        // Returns without error until both the camera and the surface are ready; onOpened and the
        // stop path call it again.
        if (cameraDevice == null || textureView == null || !textureView.isAvailable()) {
            return;
        }
        try {
            closePreviewSession();
            Surface previewSurface = getPreviewSurface();
            // Each preview gets a new builder, which drops the targets of the recording request.
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(previewSurface);
            // No follow-up is needed here, because onConfigured starts the repeating request.
            startSession(Collections.singletonList(previewSurface), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRecordingVideo() {
        try {
            if (cameraDevice == null || !textureView.isAvailable()) {
                throw new IllegalStateException("Camera is not opened");
            }
            // The camera runs one session at a time, and the new session must include the recorder
            // surface, so the preview session is closed first.
            closePreviewSession();
            // The recorder is prepared before getSurface is called, since MediaRecorder gives a
            // valid surface only after prepare.
            prepareVideoRecorder();
            Surface previewSurface = getPreviewSurface();
            Surface recorderSurface = mediaRecorder.getSurface();
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            requestBuilder.addTarget(previewSurface);
            requestBuilder.addTarget(recorderSurface);
            // Recording starts once the session with both outputs is configured.
            startSession(Arrays.asList(previewSurface, recorderSurface), () -> runOnUiThread(() -> {
                try {
                    // Runs on the UI thread after onConfigured. If start throws, the recorder is
                    // freed and the toggle is turned off.
                    mediaRecorder.start();
                    // Set only after start succeeds, so the stop path never tries to stop and save
                    // a recording that never started.
                    isRecordingVideo = true;

                    timerVideoChronometer.setVisibility(View.VISIBLE);
                    timerVideoChronometer.setBase(SystemClock.elapsedRealtime());
                    timerVideoChronometer.start();

                    videoRecIndicatorImageView.setVisibility(View.VISIBLE);
                    startAnimationRecIndicator();

                    focusCameraImageView.setVisibility(View.VISIBLE);

                    recordInstructionLayout.setVisibility(View.GONE);
                    lengthVideoInstructionTextView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    releaseMediaRecorder();
                    recordVideo.setChecked(false);
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaRecorder();
            recordVideo.setChecked(false);
            makeToastShort(getString(R.string.prepare_video_record_error));
        }
    }

    private Surface getPreviewSurface() {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        // The buffers use previewSize whatever the size of the view.
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        // A new Surface is made for each session on the same texture.
        return new Surface(texture);
    }

    /**
     * Silences the deprecation warning for the list-based createCaptureSession call below.
     */
    @SuppressWarnings("deprecation")
    private void startSession(List<Surface> surfaces, @Nullable Runnable onConfigured) throws Exception {
        cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(@NonNull CameraCaptureSession session) {
                captureSession = session;
                // The repeating request starts before onConfigured runs, so preview frames keep
                // flowing while the recorder starts.
                updateRepeatingRequest();
                if (onConfigured != null) {
                    onConfigured.run();
                }
            }

            @Override
            public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                runOnUiThread(() -> {
                    // Only a recording attempt has a recorder to free and a toggle to reset; a
                    // failed preview session just shows the toast.
                    if (recordVideo.isChecked()) {
                        releaseMediaRecorder();
                        recordVideo.setChecked(false);
                    }
                    makeToastShort(getString(R.string.prepare_video_record_error));
                });
            }
        }, backgroundHandler);
    }

    private void updateRepeatingRequest() {
        // Nothing is sent before the first session is configured; onConfigured calls this again,
        // and the torch state is applied then.
        if (captureSession == null || requestBuilder == null) {
            return;
        }
        try {
            // All three keys are set on every call, so a torch change keeps auto mode and
            // continuous video focus.
            requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
            requestBuilder.set(CaptureRequest.FLASH_MODE, isTorchOn ? CameraMetadata.FLASH_MODE_TORCH : CameraMetadata.FLASH_MODE_OFF);
            // No capture callback is needed, because frames go straight to the target surfaces.
            captureSession.setRepeatingRequest(requestBuilder.build(), null, backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void prepareVideoRecorder() throws Exception {
        mediaRecorder = new MediaRecorder();
        // MediaRecorder requires this order: sources, then output format, then encoders and sizes.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoSize(videoSize.getWidth(), videoSize.getHeight());
        // H.264 at 30 fps inside MPEG-4; the bit rate is set further down.
        mediaRecorder.setVideoFrameRate(30);
        try {
            // Audio settings of the 480p profile, as the Camera1 screen uses; defaults otherwise.
            CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
            mediaRecorder.setAudioEncodingBitRate(camcorderProfile.audioBitRate);
            mediaRecorder.setAudioSamplingRate(camcorderProfile.audioSampleRate);
            mediaRecorder.setAudioChannels(camcorderProfile.audioChannels);
        } catch (Exception ignored) {}
        try {
            // Location is optional. Any error is swallowed so recording still proceeds.
            LocationPoint locationPoint = presenter.getLocation();
            if (locationPoint != null) {
                mediaRecorder.setLocation((float) locationPoint.getLatitude(), (float) locationPoint.getLongitude());
            }
        } catch (Exception ignored) {}
        // 2,000,000 bits per second, so a full 40-second clip carries about 10 MB of video data.
        mediaRecorder.setVideoEncodingBitRate(2000000);
        mediaRecorder.setMaxDuration((int) TimeUnit.SECONDS.toMillis(40));
        // Uses the device rotation at the moment of preparing. For example, a sensor at 90 with
        // the device at 270 gives (90 + 270) % 360 = 0.
        mediaRecorder.setOrientationHint((sensorOrientation + deviceOrientation) % 360);
        mediaRecorder.setOutputFile(getNewVideoFileName());
        mediaRecorder.setOnInfoListener(this);
        mediaRecorder.setOnErrorListener(this);
        // prepare must come last; the getSurface call in startRecordingVideo depends on it.
        mediaRecorder.prepare();
    }

    private void closePreviewSession() {
        if (captureSession != null) {
            // Closing the session stops its repeating request, and the null makes
            // updateRepeatingRequest do nothing until a new session is configured.
            captureSession.close();
            captureSession = null;
        }
    }

    private void closeCamera() {
        try {
            // Blocks until an open in progress gives back its permit, so a handle delivered to
            // onOpened is closed here rather than left open.
            cameraOpenCloseLock.acquire();
            closePreviewSession();
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            // The recorder is reset and released without stop, and onVideoComplete is not called
            // for the unfinished clip.
            isRecordingVideo = false;
            releaseMediaRecorder();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            cameraOpenCloseLock.release();
        }
    }

    private void releaseMediaRecorder() {
        try {
            if (mediaRecorder != null) {
                mediaRecorder.reset();
                mediaRecorder.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The field is null afterwards even if reset or release threw, so repeated calls do no
        // harm.
        mediaRecorder = null;
    }

    private void startBackgroundThread() {
        // A new thread for each onStart; onStop quits it and joins it.
        backgroundThread = new HandlerThread("CameraVideoBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (backgroundThread != null) {
            // quitSafely lets camera messages already queued run before the join returns.
            backgroundThread.quitSafely();
            try {
                backgroundThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    /**
     * Camera callbacks run on the background thread, so UI work is posted here; it is dropped once
     * the fragment is detached.
     */
    private void runOnUiThread(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }

    /**
     * Same choice as the Camera1 screen: the tallest size within 854×480, a wider width winning
     * ties; if none fits, the smallest-area size with height at least 360.
     */
    private static Size chooseVideoSize(List<Size> choices) {
        List<Size> supportedSizes = new ArrayList<>();
        Size result = null;
        for (Size size : choices) {
            if (size.getHeight() <= 480 && size.getWidth() <= 854) {
                // Example: among 640×480, 720×480 and 854×480, 854×480 wins because ties on height
                // go to the wider size; 1280×720 is skipped for its width.
                if (result == null || result.getHeight() < size.getHeight() || result.getHeight() == size.getHeight() && result.getWidth() <= size.getWidth()) {
                    result = size;
                }
            }
            // Sizes kept for the fallback. If this list is empty too, Collections.min throws
            // NoSuchElementException, which openCamera's catch turns into the camera error toast.
            if (size.getHeight() >= 360) {
                supportedSizes.add(size);
            }
        }
        if (result == null) {
            result = Collections.min(supportedSizes, new CompareSizesByArea());
        }
        return result;
    }

    /**
     * The largest preview size of the video's aspect ratio within 1920×1080, else the video size.
     */
    private static Size chooseOptimalPreviewSize(List<Size> choices, Size videoSize) {
        List<Size> bigEnough = new ArrayList<>();
        for (Size option : choices) {
            // Aspect ratios are compared by cross-multiplying in long. For a 720×480 video,
            // 1080×720 matches because 720·720 = 1080·480 = 518,400, while 1280×720 does not.
            if ((long) option.getHeight() * videoSize.getWidth() == (long) option.getWidth() * videoSize.getHeight()
                    && option.getWidth() <= 1920 && option.getHeight() <= 1080) {
                bigEnough.add(option);
            }
        }
        return bigEnough.isEmpty() ? videoSize : Collections.max(bigEnough, new CompareSizesByArea());
    }

    private static class CompareSizesByArea implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            // The products are taken in long to avoid int overflow, and signum keeps the result at
            // -1, 0 or 1.
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }
}
