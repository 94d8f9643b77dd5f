/*
 * Records short videos with the old android.hardware.Camera API into a SurfaceView preview and
 * drives the recording UI inherited from CameraVideoFragment. The camera is opened in onStart and
 * again in surfaceCreated, and onStop releases the recorder, then the camera, then the orientation
 * listener. setUpCamera chooses the video and preview sizes that prepareVideoRecorder later uses,
 * and onStateChangedButtonRecordVideo starts or stops a MediaRecorder that borrows the unlocked
 * camera. An orientation listener keeps mOrientation and the camera's rotation parameter in step
 * with how the device is held, and the MediaRecorder callbacks reset the UI on an error or when a
 * limit is reached.
 */
package ru.galvelor.ekjp.view.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Size;
import android.hardware.SensorManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.LocationPoint;

public class CameraVideoApi1Fragment extends CameraVideoFragment implements SurfaceHolder.Callback, MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {
    /**
     * The open camera, or null; only openCamera and releaseCamera set it, and MediaRecorder
     * borrows it while it is unlocked.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private MediaRecorder mediaRecorder;
    /**
     * Index passed to Camera.open and Camera.getCameraInfo; nothing in this class changes it from
     * 0.
     */
    private int cameraId = 0;
    private OrientationEventListener orientationEventListener;
    /**
     * Last quantized device angle seen by the orientation listener; -1 means none yet, so the
     * first valid reading always counts as a change.
     */
    int iOrientation = -1;
    /**
     * Rotation in degrees used for the camera's rotation parameter in setUpCamera and as the
     * recording's orientation hint; it stays 90 until the listener maps a reading.
     */
    int mOrientation = 90;
    /**
     * Both sizes are chosen in setUpCamera and read by prepareVideoRecorder; they stay null until
     * a camera has been set up.
     */
    private Size mVideoSize;
    private Size mPreviewSize;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The preview surface is built in code and placed in previewLayout. Registering this
        // fragment as the callback makes surfaceCreated open the camera once the surface exists
        // and makes surfaceDestroyed release it.
        SurfaceView surfaceView = new SurfaceView(getContext());
        previewLayout.addView(surfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // The push-buffer type is what the old camera API needs for preview on early Android
        // versions; newer versions set it on their own and ignore this call.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart() {
        super.onStart();
        // The camera may be opened here before the surface exists. openCamera releases any open
        // camera first, so the second open from surfaceCreated replaces this one rather than
        // failing.
        if (checkCameraHardware()) {
            openCamera();

            // A new orientation listener is created on each start, since onStop disables it and
            // drops the reference.
            identifyOrientationEvents();
        } else {
            makeToastShort(getString(R.string.check_camera_error));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-enables the listener made in onStart; it is null here when the hardware check
            // failed.
            if (orientationEventListener != null) {
                orientationEventListener.enable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStop() {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The toggle is unchecked only while a recorder exists. The recorder is released before
        // the camera because releaseMediaRecorder relocks the camera it borrowed.
        if (mediaRecorder != null) {
            recordVideo.setChecked(false);
        }
        releaseMediaRecorder();
        releaseCamera();

        try {
            if (orientationEventListener != null) {
                orientationEventListener.disable();
                orientationEventListener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stops surface events from reaching this fragment once its view is gone.
        surfaceHolder.removeCallback(this);
        surfaceHolder = null;
        super.onDestroyView();
    }

    @Override
    protected View getParentView() {
        return null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Opening again here gives the camera a holder whose surface is live; a camera opened
        // earlier in onStart is released and replaced.
        if (checkCameraHardware()) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int w, int h) {
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The preview cannot outlive its surface, so the camera is released with it.
        releaseCamera();
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int i, int i1) {
        // Puts the UI back in its idle state by stopping the timer, clearing the indicator
        // animation and unchecking the toggle, then tells the user.
        timerVideoChronometer.stop();
        videoRecIndicatorImageView.clearAnimation();
        recordVideo.setChecked(false);
        makeToastShort(getString(R.string.video_record_unknown_error));
    }

    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        // MEDIA_RECORDER_INFO_MAX_DURATION_REACHED fires when the 40-second cap set in
        // prepareVideoRecorder is reached. Only that case shows a message.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            // Either limit ends the recording on the recorder's side, so the UI is reset the same
            // way as on an error.
            timerVideoChronometer.stop();
            videoRecIndicatorImageView.clearAnimation();
            recordVideo.setChecked(false);
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                makeToastLong(getString(R.string.video_record_finish_duration_limit));
            }
        }
    }

    private boolean checkCameraHardware() {
        // Returns false when the fragment is detached, since there is then no context to query.
        return getContext() != null && getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    public void onStateChangedButtonRecordVideo(boolean isChecked) {
        // Checked starts recording: prepareVideoRecorder must succeed before start, and the
        // chronometer base is set to the current elapsed time so it counts from zero. If prepare
        // fails or start throws, the recorder is released and the toggle unchecked.
        if (isChecked) {
            try {
                if (prepareVideoRecorder()) {
                    if (mediaRecorder != null) {
                        mediaRecorder.start();

                        timerVideoChronometer.setVisibility(View.VISIBLE);
                        timerVideoChronometer.setBase(SystemClock.elapsedRealtime());
                        timerVideoChronometer.start();

                        videoRecIndicatorImageView.setVisibility(View.VISIBLE);
                        startAnimationRecIndicator();

                        focusCameraImageView.setVisibility(View.VISIBLE);

                        recordInstructionLayout.setVisibility(View.GONE);
                        lengthVideoInstructionTextView.setVisibility(View.GONE);
                    }
                } else {
                    releaseMediaRecorder();
                    recordVideo.setChecked(false);
                    makeToastShort(getString(R.string.prepare_video_record_error));
                }
            } catch (Exception e) {
                e.printStackTrace();
                releaseMediaRecorder();
                recordVideo.setChecked(false);
            }
        } else {
            // Unchecked stops recording. The UI is reset first, so it clears even when stopping
            // fails.
            timerVideoChronometer.stop();
            timerVideoChronometer.setBase(SystemClock.elapsedRealtime());
            timerVideoChronometer.setVisibility(View.GONE);
            videoRecIndicatorImageView.clearAnimation();
            videoRecIndicatorImageView.setVisibility(View.GONE);

            focusCameraImageView.setVisibility(View.GONE);

            // Captured before the release because releaseMediaRecorder sets the field to null, so
            // onVideoComplete runs only when a recorder existed. If stop throws, as MediaRecorder
            // does when no valid data was recorded, the catch skips onVideoComplete.
            boolean recorded = mediaRecorder != null;
            try {
                if (mediaRecorder != null) {
                    mediaRecorder.stop();
                }
                releaseMediaRecorder();
                camera.lock();
                if (recorded) {
                    onVideoComplete();
                }
            } catch (Exception e) {
                e.printStackTrace();
                releaseMediaRecorder();
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void openCamera() {
        // Returns without opening while the camera permission is not granted.
        boolean granted = isGrantedPermissionsElseRequest(Manifest.permission.CAMERA);
        if (!granted) {
            return;
        }

        // Releasing first means each call starts with no open camera. It also leaves camera null
        // if Camera.open throws, so the preview steps below are skipped.
        releaseCamera();
        try {
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (camera != null) {
            try {
                // Parameters and display orientation are applied before the preview starts. Any
                // failure here releases the camera, so no half-configured instance stays open.
                setUpCamera(camera);
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                releaseCamera();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void releaseCamera() {
        try {
            if (camera != null) {
                // On any failure the instance is still released and the field nulled, so a later
                // openCamera starts fresh.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (camera != null) {
                camera.release();
            }
            camera = null;
        }
    }

    private void releaseMediaRecorder() {
        try {
            if (mediaRecorder != null) {
                // reset then release frees the recorder, and lock takes the camera back after
                // prepareVideoRecorder unlocked it for MediaRecorder. The catch relocks the camera
                // when it still exists.
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
                camera.lock();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (camera != null) {
                camera.lock();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void setUpCamera(Camera camera) {
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // The display rotation is turned into degrees and combined with the sensor's mounting
        // angle; it stays 0 when detached. For example, a back camera with orientation 90 at
        // ROTATION_0 gives (90 - 0 + 360) % 360 = 90. A front camera with orientation 270 at
        // ROTATION_0 gives 270, then (360 - 270) % 360 = 90, the extra step undoing the front
        // preview's mirroring.
        int rotation = 0;
        if (getActivity() != null) {
            rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        }
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result = 0;
        if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);

        Camera.Parameters parameters = camera.getParameters();

        // Initial rotation parameter; setPhotoOrientationExif overwrites it as the device turns.
        parameters.setRotation(mOrientation);

        // Continuous video focus is preferred and auto focus is the fallback; otherwise the camera
        // keeps its default mode.
        List<String> modesFocus = parameters.getSupportedFocusModes();
        if (modesFocus != null) {
            if (modesFocus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                // continuous-video
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (modesFocus.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }

        List<Size> mSupportedVideoSizes = parameters.getSupportedVideoSizes();
        List<Size> mSupportedPreviewSizes = parameters.getSupportedPreviewSizes();
        // This may be null, and chooseOptimalPreviewSize then keeps the video size as the preview
        // size.
        Size mVideoSizeDefault = parameters.getPreferredPreviewSizeForVideo();

        // With separate video sizes, the preview is matched to the chosen video size's aspect
        // ratio.
        if (mSupportedVideoSizes != null) {
            mVideoSize = chooseVideoSize(mSupportedVideoSizes);
            mPreviewSize = chooseOptimalPreviewSize(mSupportedPreviewSizes, mVideoSizeDefault, mVideoSize);
        } else { // Video size and preview size are the same.
            mVideoSize = chooseVideoSize(mSupportedPreviewSizes);
            mPreviewSize = mVideoSize;
        }
        if (mPreviewSize != null) {
            parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
        }
        // The recording hint and the remaining settings go on one Parameters object and are
        // applied together by setParameters below. If that throws, openCamera's catch releases the
        // camera.
        parameters.setRecordingHint(true);
        if (parameters.isVideoStabilizationSupported()) {
            parameters.setVideoStabilization(true);
        }

        List<String> listBlance = parameters.getSupportedWhiteBalance();
        if (listBlance != null && listBlance.contains(Camera.Parameters.WHITE_BALANCE_AUTO)) {
            parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        }

        List<String> listScene = parameters.getSupportedSceneModes();
        if (listScene != null && listScene.contains(Camera.Parameters.SCENE_MODE_AUTO)) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
        }

        camera.setParameters(parameters);

        // Показываем индикатор фокусировки, пока работает автофокус
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            camera.setAutoFocusMoveCallback((start, camera1) -> {
                try {
                    if (start) {
                        focusCameraImageView.setVisibility(View.VISIBLE);
                    } else {
                        focusCameraImageView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * MediaRecorder needs its setters in this order: camera and sources, then output format, then
     * encoders and sizes, then output file and prepare. Moving a call out of place makes it throw
     * IllegalStateException, which the outer catch turns into a false result.
     */
    @SuppressWarnings("deprecation")
    private boolean prepareVideoRecorder() {
        try {
            mediaRecorder = new MediaRecorder();

            // Unlocking hands the camera to the recorder; releaseMediaRecorder locks it back.
            camera.unlock();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            // The 480p profile supplies the frame rate, capped at 30, and the audio settings. If
            // any of these calls throws IllegalStateException, the catch sets the size again from
            // mVideoSize, mPreviewSize or the current preview size, in that order, with a fixed 30
            // fps.
            CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
            try {
                if (mVideoSize != null) {
                    mediaRecorder.setVideoSize(mVideoSize.width, mVideoSize.height);
                } else {

                    mediaRecorder.setVideoSize(camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight);
                }
                mediaRecorder.setVideoFrameRate(Math.min(camcorderProfile.videoFrameRate, 30));
                mediaRecorder.setAudioEncodingBitRate(camcorderProfile.audioBitRate);
                mediaRecorder.setAudioSamplingRate(camcorderProfile.audioSampleRate);
                mediaRecorder.setAudioChannels(camcorderProfile.audioChannels);

            } catch (IllegalStateException e) {
                e.printStackTrace();
                if (mVideoSize != null) {
                    mediaRecorder.setVideoSize(mVideoSize.width, mVideoSize.height);
                } else if (mPreviewSize != null) {
                    mediaRecorder.setVideoSize(mPreviewSize.width, mPreviewSize.height);
                } else {
                    Size videoSize = camera.getParameters().getPreviewSize();
                    mediaRecorder.setVideoSize(videoSize.width, videoSize.height);
                }
                mediaRecorder.setVideoFrameRate(30);
            }
            try {
                // Location tagging is best effort: a null location or any failure simply leaves it
                // out.
                LocationPoint locationPoint = presenter.getLocation();
                if (locationPoint != null) {
                    mediaRecorder.setLocation((float)locationPoint.getLatitude(), (float)locationPoint.getLongitude());
                }
            } catch (Exception ignored) {}
            // 2,000,000 bits per second; with the 40-second cap, that bounds the video data near
            // 80,000,000 bits, about 10 MB.
            mediaRecorder.setVideoEncodingBitRate(2000000);
            mediaRecorder.setMaxDuration((int) TimeUnit.SECONDS.toMillis(40));
            // The value of mOrientation at this moment fixes the rotation stored in the file, so
            // turning the device during recording does not change it.
            mediaRecorder.setOrientationHint(mOrientation);
            mediaRecorder.setOutputFile(getNewVideoFileName());
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());

            mediaRecorder.setOnInfoListener(this);
            mediaRecorder.setOnErrorListener(this);

            // A prepare failure releases the recorder and relocks the camera; the caller then
            // unchecks the toggle.
            try {
                mediaRecorder.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                releaseMediaRecorder();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaRecorder();
            return false;
        }
        // Reached only when prepare succeeded, leaving mediaRecorder ready for start.
        return true;
    }

    private void identifyOrientationEvents() {
        Context c = getContext();
        // Each entry covers 15 degrees, so i / 15 maps angles 0..359 to indexes 0..23. For
        // example, i = 100 gives index 6, whose value is 90, so mOrientation becomes 180. Work is
        // done only when the bucket's value changes.
        int[] iLookup = {0, 0, 0, 90, 90, 90, 90, 90, 90, 180, 180, 180, 180, 180, 180, 270, 270, 270, 270, 270, 270, 0, 0, 0};
        orientationEventListener = new OrientationEventListener(c, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int i) {
                if (i != ORIENTATION_UNKNOWN) {
                    int or = iLookup[i / 15];
                    if (iOrientation != or) {
                        iOrientation = or;
                        if (iOrientation == 0) {
                            mOrientation = 90;
                        } else if (iOrientation == 270) {
                            mOrientation = 0;
                        } else if (iOrientation == 90) {
                            mOrientation = 180;
                        } else if (iOrientation == 180) {
                            mOrientation = 270;
                        }
                        // Receives the raw angle, not the bucket value.
                        setPhotoOrientationExif(i);
                    }
                }
            }
        };
        // The listener stays disabled on devices that cannot report orientation.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    /**
     * Rounds the angle to the nearest multiple of 90, then adds it to the camera's mounting angle,
     * or subtracts it for a front camera. For example, angle 100 gives (145 / 90) * 90 = 90, and a
     * back camera with orientation 90 then gets rotation 180. Angle 350 rounds to 360, which % 360
     * brings back to the 0 case.
     */
    @SuppressWarnings("deprecation")
    private void setPhotoOrientationExif(int OrientationEL) {
        if (camera == null) {
            return;
        }
        CameraInfo info = new CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (Exception e){
            e.printStackTrace();
        }
        int or = 0;
        OrientationEL = ((OrientationEL + 45) / 90 * 90);
        if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
            or = (info.orientation - OrientationEL + 360) % 360;
        } else {
            or = (info.orientation + OrientationEL) % 360;
        }

        try {
            Camera.Parameters parameters = camera.getParameters();

            parameters.setRotation(or);
            camera.setParameters(parameters);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Picks the tallest size within 854 x 480, and the wider one when heights tie; among 640x480,
     * 854x480 and 1280x720 it returns 854x480. When none fits, it takes the smallest-area size of
     * height 360 or more. If there is none of those either, Collections.min throws
     * NoSuchElementException and openCamera's catch releases the camera.
     */
    private Size chooseVideoSize(List<Size> choices) {
        List<Size> supportedSizes = new ArrayList<>();
        Size result = null;
        for (Size size : choices) {
            if (size.height <= 480 && size.width <= 854) {
                if (result == null || result.height < size.height || result.height == size.height && result.width <= size.width) {
                    result = size;
                }
            }
            if (size.height >= 360) {
                supportedSizes.add(size);
            }
        }
        if (result == null) {
            result = Collections.min(supportedSizes, new CompareSizesByArea());
        }
        return result;
    }

    /**
     * Keeps the sizes that have the video's aspect ratio and fit inside the preferred size, and
     * returns the largest by area, or else the video size itself. The ratio test uses integer
     * division: for video 640x480, 1280x960 passes because 1280 * 480 / 640 = 960, and with
     * preferred 1920x1080 it fits, while 1920x1440 fails the height bound. For video 854x480,
     * 1280x720 fails because 1280 * 480 / 854 truncates to 719.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    private static Size chooseOptimalPreviewSize(List<Size> choices, Size previewDefaultPreferredSize, Size videoSize) {
        Size result = videoSize;
        if (previewDefaultPreferredSize != null) {
            List<Size> bigEnough = new ArrayList<>();
            int w = videoSize.width;
            int h = videoSize.height;
            for (Size option : choices) {
                if (option.height == option.width * h / w && option.width <= previewDefaultPreferredSize.width
                        && option.height <= previewDefaultPreferredSize.height) {
                    bigEnough.add(option);
                }
            }

            if (bigEnough.size() > 0) {
                result = Collections.max(bigEnough, new CompareSizesByArea());
            }
        }
        return result;
    }

    /**
     * Orders sizes by pixel count; min picks the smallest fallback video size, and max picks the
     * largest fitting preview size.
     */
    private static class CompareSizesByArea implements Comparator<Size> {
        // We cast here to ensure the multiplications won't overflow
        @Override
        public int compare(Size lhs, Size rhs) {
            return Long.signum((long) lhs.width * lhs.height - (long) rhs.width * rhs.height);
        }

    }
}
