/*
 * Shows a live camera preview for taking photos or short videos, alongside a horizontal strip of
 * gallery media and a list of suggested categories, and hands storage, mode and draft logic to
 * CameraPresenter. The lifecycle drives the camera: onStart opens it and starts orientation
 * tracking, the surface callbacks reopen or release it, and onStop ends any recording and then
 * releases the recorder before the camera. A photo tap disables the shutter until the presenter
 * reports the save through completePhotoSave. Checking the record toggle prepares a MediaRecorder
 * on the unlocked camera, and unchecking it stops the recorder, relocks the camera and rescans the
 * gallery. Permission denials lead to a delayed rationale dialog whose settings action maps the
 * message back to a request code that onActivityResult acts on, while sensor readings keep
 * mOrientation and the JPEG rotation current.
 */
package ru.galvelor.ekjp.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.DraftData;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.SuggestedCategory;
import ru.galvelor.ekjp.presenter.CameraPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.view.adapters.CategoriesCameraAdapter;
import ru.galvelor.ekjp.view.adapters.GalleryCameraAdapter;
import ru.galvelor.ekjp.view.dialogs.PermissionRationaleDialogFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;
import ru.galvelor.ekjp.view.views.FlashToggle;

/**
 * Acts as the view side of CameraPresenter and also receives surface, flash toggle and
 * MediaRecorder info and error callbacks. The host activity must implement
 * OnFragmentInteractionListener, or onAttach throws.
 */
public class CameraFragment extends BaseFragment implements CameraView, PermissionRationaleDialogFragment.OnOpenApplicationSettingsListener,
        SurfaceHolder.Callback, FlashToggle.OnChangeStateListener, MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {
    /**
     * Argument keys written by newInstance and read back by the getDesire*, getPhoto* and
     * getEntryPoint getters.
     */
    private static final String BUNDLE_DESIRE_CAMERA_MODE = "BUNDLE_DESIRE_CAMERA_MODE";
    private static final String BUNDLE_DESIRE_CAMERA_FACING = "BUNDLE_DESIRE_CAMERA_FACING";
    private static final String BUNDLE_PHOTO_LATITUDE = "BUNDLE_PHOTO_LATITUDE";
    private static final String BUNDLE_PHOTO_LONGITUDE = "BUNDLE_PHOTO_LONGITUDE";
    private static final String BUNDLE_ENTRY_POINT = "BUNDLE_ENTRY_POINT";

    /**
     * Tag used to find and replace a rationale dialog that is already showing, so at most one is
     * added per call.
     */
    private static final String PERMISSION_RATIONALE_DIALOG = "PERMISSION_RATIONALE_DIALOG";

    /**
     * Request codes for the app settings screen opened from onOpenApplicationSettings. Both
     * storage rationales open settings with the read code, and onActivityResult reacts only to the
     * read-storage and camera codes.
     */
    private static final int REQUEST_CODE_APPLICATION_SETTINGS_READ_EXTERNAL_STORAGE = 2000;
    private static final int REQUEST_CODE_APPLICATION_SETTINGS_WRITE_EXTERNAL_STORAGE = 2001;
    private static final int REQUEST_CODE_APPLICATION_SETTINGS_CAMERA = 2002;
    private static final int REQUEST_CODE_APPLICATION_SETTINGS_AUDIO = 2003;

    @BindView(R.id.createPhoto)
    ImageButton createPhoto;
    /**
     * The checked state of this toggle is the recording state; calling setChecked(false) from code
     * runs the stop branch of onCheckedChangedVideo.
     */
    @BindView(R.id.recordVideo)
    ToggleButton recordVideo;

    @BindView(R.id.previewSurfaceView)
    SurfaceView previewSurfaceView;
    @BindView(R.id.flashToggle)
    FlashToggle flashToggle;
    @BindView(R.id.galleryRecyclerView)
    RecyclerView galleryRecyclerView;
    @BindView(R.id.suggestedCategoriesRecyclerView)
    RecyclerView suggestedCategoriesRecyclerView;
    @BindView(R.id.choosedPhotoImageView)
    ImageView choosedPhotoImageView;
    @BindView(R.id.focusCameraImageView)
    ImageView focusCameraImageView;
    @BindView(R.id.switchPhotoVideoTextView)
    TextView switchPhotoVideoTextView;
    @BindView(R.id.switchPhotoCamera)
    ImageButton switchPhotoCamera;
    @BindView(R.id.titleCameraTextView)
    TextView titleCameraTextView;
    @BindView(R.id.skipTextView)
    TextView skipTextView;

    @BindView(R.id.timerVideoChronometer)
    Chronometer timerVideoChronometer;
    @BindView(R.id.videoRecIndicatorImageView)
    ImageView videoRecIndicatorImageView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.closeButton)
    ImageButton closeButton;

    private GalleryCameraAdapter adapter;
    private CategoriesCameraAdapter categoriesAdapter;
    private CameraPresenter presenter;
    private OnFragmentInteractionListener mInteractionListener;

    /**
     * Registered in onCreateView and set to null after unregistering in onDestroyView, so onDetach
     * unregisters only if that step did not run.
     */
    private BroadcastReceiver receivePhotosBroadcastReceiver;

    /**
     * Root of the inflated layout, returned by getParentView for the base class.
     */
    private View view;

    private OrientationEventListener orientationEventListener;

    private SurfaceHolder surfaceHolder;

    /**
     * Null whenever no camera is held; openCamera assigns it and releaseCamera clears it.
     */
    private Camera camera;
    /**
     * Non-null only between prepareVideoRecorder and releaseMediaRecorder.
     */
    private MediaRecorder mediaRecorder;

    /**
     * cameraId:
     * 0 - задняя камера
     * 1 - фронтальная камера
     */
    private int cameraId = 0;

    private Animation animationRecIndicator;

    /**
     * Last 90-degree bucket from rotationLookup, or ORIENTATION_UNKNOWN; resetting it makes the
     * next sensor reading count as a change.
     */
    int iOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
    /**
     * JPEG rotation used by setUpCamera and the recorder orientation hint; the start value 90
     * equals what bucket 0 maps to in identifyOrientationEvents.
     */
    int mOrientation = 90;

    public CameraFragment() {
        // Required empty public constructor
    }

    /**
     * Values are kept in the arguments Bundle so they survive the fragment being recreated.
     */
    public static CameraFragment newInstance(int cameraMode, int cameraFacing, double photoLatitude, double photoLongitude, int entryPoint) {
        CameraFragment fragment = new CameraFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_DESIRE_CAMERA_MODE, cameraMode);
        args.putInt(BUNDLE_DESIRE_CAMERA_FACING, cameraFacing);
        args.putDouble(BUNDLE_PHOTO_LATITUDE, photoLatitude);
        args.putDouble(BUNDLE_PHOTO_LONGITUDE, photoLongitude);
        args.putInt(BUNDLE_ENTRY_POINT, entryPoint);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before any view exists, because the adapters and the
        // entry-point check below both need it.
        presenter = new CameraPresenter(this);

        // Fades the record indicator from opaque to clear; REVERSE mode fades it back in, so each
        // repeat is one blink.
        animationRecIndicator = new AlphaAnimation(1.0f, 0.0f);
        animationRecIndicator.setDuration(250);
        animationRecIndicator.setStartOffset(250); //Красный индикатор будет показываться 0.25 секунды, затем прозрачнее, потом сново красным
        animationRecIndicator.setInterpolator(new DecelerateInterpolator(1.5f));
        animationRecIndicator.setRepeatCount(Animation.INFINITE);
        animationRecIndicator.setRepeatMode(Animation.REVERSE);

        presenter.checkEntryPointMode(getEntryPoint());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_camera, container, false);
        // The unbinder field belongs to the base class, which is expected to release the bindings.
        unbinder = ButterKnife.bind(this, view);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        galleryRecyclerView.setLayoutManager(manager);
        // The adapters receive the presenter so that taps on items go straight to it.
        adapter = new GalleryCameraAdapter(presenter);
        galleryRecyclerView.setAdapter(adapter);

        RecyclerView.LayoutManager categoriesManager = new LinearLayoutManager(getContext());
        suggestedCategoriesRecyclerView.setLayoutManager(categoriesManager);
        categoriesAdapter = new CategoriesCameraAdapter(getContext(), presenter);
        suggestedCategoriesRecyclerView.setAdapter(categoriesAdapter);

        // Registering this fragment as the callback lets surfaceCreated open the camera and
        // surfaceDestroyed release it.
        surfaceHolder = previewSurfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        flashToggle.setOnChangeStateListener(this);

        // Only the first item of the list is processed; a null or empty list is ignored.
        receivePhotosBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ArrayList<PhoneMultimedia> multimediaList = intent.getParcelableArrayListExtra("INTENT_MULTIMEDIA_LIST");
                if (multimediaList != null && !multimediaList.isEmpty()) {
                    presenter.proceedImageOperations(multimediaList.get(0));
                }
            }
        };

        IntentFilter filter = new IntentFilter("GALLERY_PHOTO_BROADCAST_RECEIVER");
        Activity activity = getActivity();
        if (activity != null) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is
            // unregistered in onDestroyView.
            ContextCompat.registerReceiver(activity, receivePhotosBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Gallery media are first loaded once the host activity exists.
        presenter.getGalleryMultimedia();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        presenter.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super saves the fragment state;
        // onViewStateRestored hands the same bundle back to it.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            // The screen stays on only while the fragment is started; onStop clears the flag.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Without a camera feature, a toast is shown and neither the camera nor the orientation
        // listener is set up, but the mode UI is still refreshed.
        if (checkCameraHardware()) {
            openCamera();
            identifyOrientationEvents();
        } else {
            makeToastShort(getString(R.string.check_camera_error));
        }
        presenter.updateCameraMode();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // onStop sets the listener to null, so after a stop and start the listener enabled
            // here is the new one created in onStart.
            if (orientationEventListener != null) {
                orientationEventListener.enable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Unchecking first runs the stop branch of onCheckedChangedVideo, so an active recording
        // is finished before the recorder and camera are released.
        if (recordVideo.isChecked()) {
            recordVideo.setChecked(false);
        }
        // The recorder is released before the camera because releaseMediaRecorder relocks the
        // camera.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The user returns from the app settings screen; the action whose permission may now be
        // granted is retried, and the audio code triggers nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_APPLICATION_SETTINGS_READ_EXTERNAL_STORAGE) {
            presenter.getGalleryMultimedia();
        }
        if (requestCode == REQUEST_CODE_APPLICATION_SETTINGS_CAMERA) {
            openCamera();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            // Failing fast here means mInteractionListener is non-null between attach and detach.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        // The holder is detached and cleared so no surface callbacks reach a fragment whose views
        // are gone.
        surfaceHolder.removeCallback(this);
        surfaceHolder = null;
        if (receivePhotosBroadcastReceiver != null) {
            try {
                getActivity().unregisterReceiver(receivePhotosBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            receivePhotosBroadcastReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (receivePhotosBroadcastReceiver != null) {
            try {
                getActivity().unregisterReceiver(receivePhotosBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean isPermissionsGranted = false;

        // Results arrive here for requests made through onPermissionError, under the same request
        // codes.
        switch (requestCode) {
            case Permission.REQUEST_CODE_PERMISSION_READ_MEDIA_IMAGES:
            case Permission.REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE:
                // For a read request, one granted entry is enough to load the gallery; with an
                // empty result array, as on a cancelled request, neither branch runs.
                if (grantResults.length > 0) {
                    for (int grantResult : grantResults) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            isPermissionsGranted = true;
                            break;
                        }
                    }
                    if (isPermissionsGranted) {
                        presenter.getGalleryMultimedia();
                    } else {
                        showPermissionRationaleDialog(getString(R.string.permission_read_and_write_external_storage_rationale_message));
                    }
                }
                // The camera is opened after any read-storage result, granted or not.
                openCamera();
                break;
            case Permission.REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE:
                if (grantResults.length > 0) {
                    // Only the first result is checked, since each of these requests asks for a
                    // single permission.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        showPermissionRationaleDialog(getString(R.string.permission_write_external_storage_rationale_message));
                    }
                }
                break;
            case Permission.REQUEST_CODE_PERMISSION_CAMERA:
                if (grantResults.length > 0) {
                    // On denial, the camera stays closed and a rationale points the user to
                    // settings.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        showPermissionRationaleDialog(getString(R.string.permission_camera_rationale_message));
                    }
                }
                break;
            case Permission.REQUEST_CODE_PERMISSION_RECORD_AUDIO:
                if (grantResults.length > 0) {
                    // Recording is not started here; the user has to start it again.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        showPermissionRationaleDialog(getString(R.string.permission_record_audio_rationale_message));
                    }
                }
                break;
        }
    }

    @Override
    public void onOpenApplicationSettings(String message) {
        // The message text identifies which permission was denied; a message that matches none
        // leaves the request code at 0.
        int requestCode = 0;
        if (message.equals(getString(R.string.permission_read_and_write_external_storage_rationale_message))
                || message.equals(getString(R.string.permission_write_external_storage_rationale_message))) {
            makeToastLong(getString(R.string.settings_instruction_for_external_storage_permission));
            requestCode = REQUEST_CODE_APPLICATION_SETTINGS_READ_EXTERNAL_STORAGE;
        } else if (message.equals(getString(R.string.permission_camera_rationale_message))) {
            makeToastLong(getString(R.string.settings_instruction_for_camera_permission));
            requestCode = REQUEST_CODE_APPLICATION_SETTINGS_CAMERA;
        } else if (message.equals(getString(R.string.permission_record_audio_rationale_message))) {
            makeToastLong(getString(R.string.settings_instruction_for_audio_permission));
            requestCode = REQUEST_CODE_APPLICATION_SETTINGS_AUDIO;
        }
        Activity activity = getActivity();
        if (activity != null) {
            // The package URI opens this app's own details page in system settings.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    /**
     * At entry point 1, a close with suggested categories visible only hides them and clears the
     * chosen-photo overlay; a second close then finishes the camera. Other entry points finish at
     * once.
     */
    @OnClick(R.id.closeButton)
    void onCloseCamera() {
        if (1 == presenter.getEntryPoint()) {
            if (suggestedCategoriesRecyclerView.getVisibility() == View.VISIBLE) {
                suggestedCategoriesRecyclerView.setVisibility(View.GONE);
                categoriesAdapter.clear();
                changeCameraBackground(null);
            } else {
                finishCamera();
            }
        } else {
            finishCamera();
        }
    }

    /**
     * At entry point 1, skipping always opens claim creation with an empty DraftData, after hiding
     * any visible categories; elsewhere it finishes the camera.
     */
    @OnClick(R.id.skipTextView)
    void onSkipCamera() {
        if (1 == presenter.getEntryPoint()) {
            if (suggestedCategoriesRecyclerView.getVisibility() == View.VISIBLE) {
                suggestedCategoriesRecyclerView.setVisibility(View.GONE);
                categoriesAdapter.clear();
                changeCameraBackground(null);
            }
            mInteractionListener.openCreateClaimActivity(new DraftData());
        } else {
            finishCamera();
        }
    }

    @OnClick(R.id.switchPhotoVideoTextView)
    void onToggleCameraMode() {
        presenter.toggleCameraMode();
    }

    @OnClick(R.id.switchPhotoCamera)
    void onTogglePhotoCamera() {
        // With one camera, the id is forced back to 0 and nothing is reopened.
        if (Camera.getNumberOfCameras() > 1) {
            if (cameraId == 0) {
                cameraId = 1;
            } else {
                cameraId = 0;
            }
            if (checkCameraHardware()) {
                // Resetting the bucket makes the next orientation reading rewrite the JPEG
                // rotation for the newly selected camera.
                iOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
                // openCamera releases the current camera before opening the one at the new id.
                openCamera();
            } else {
                makeToastShort(getString(R.string.check_camera_error));
            }
        } else {
            cameraId = 0;
        }
    }

    @OnClick(R.id.createPhoto)
    void onCreatePhoto() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Before Android 12, writing the picture needs WRITE_EXTERNAL_STORAGE; without it a
        // request is made and the shutter stays enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                onPermissionError(Permission.REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return;
            }
        }
        // The button stays disabled until completePhotoSave re-enables it. A null camera or a
        // failed takePicture re-enables it at once.
        createPhoto.setEnabled(false);
        try {
            if (camera != null) {
                // Only the JPEG callback is set; the preview stops after takePicture, so
                // completePhotoSave restarts it once the presenter has saved the data.
                camera.takePicture(null, null, (data, camera) -> presenter.savePhoto(data));
            } else {
                createPhoto.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            createPhoto.setEnabled(true);
        }
    }

    /**
     * Handles both starting and stopping a recording, driven by the toggle's checked state,
     * including setChecked calls made from code.
     */
    @OnCheckedChanged(R.id.recordVideo)
    void onCheckedChangedVideo(boolean checked) {
        if (checked) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            // Write permission is needed only before Android 12, while audio permission is checked
            // on every version.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    onPermissionError(Permission.REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                onPermissionError(Permission.REQUEST_CODE_PERMISSION_RECORD_AUDIO, Manifest.permission.RECORD_AUDIO);
                return;
            }

            try {
                // When preparation fails, the recorder is released and the toggle unchecked, which
                // runs the stop branch of this method.
                if (prepareVideoRecorder()) {
                    if (mediaRecorder != null) {
                        mediaRecorder.start();
                        timerVideoChronometer.setVisibility(View.VISIBLE);
                        // Setting the base to the current elapsed time makes the chronometer count
                        // from 00:00.
                        timerVideoChronometer.setBase(SystemClock.elapsedRealtime());
                        timerVideoChronometer.start();
                        // Photo and video mode cannot be switched while recording.
                        switchPhotoVideoTextView.setEnabled(false);

                        //Индикатор записи видео
                        videoRecIndicatorImageView.setVisibility(View.VISIBLE);
                        if (animationRecIndicator != null) {
                            videoRecIndicatorImageView.startAnimation(animationRecIndicator);
                        }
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
            switchPhotoVideoTextView.setEnabled(true);
            timerVideoChronometer.stop();
            timerVideoChronometer.setBase(SystemClock.elapsedRealtime());
            timerVideoChronometer.setVisibility(View.GONE);
            videoRecIndicatorImageView.clearAnimation();
            videoRecIndicatorImageView.setVisibility(View.GONE);
            try {
                if (mediaRecorder != null) {
                    // The recorder is stopped before it is released; releaseMediaRecorder then
                    // also relocks the camera.
                    mediaRecorder.stop();
                }
                releaseMediaRecorder();
                camera.lock();
                // Scanning the new file makes the gallery reload through the scan callback.
                registerMultimediaInGallery(presenter.getRecordVideoPath());
            } catch (Exception e) {
                e.printStackTrace();
                releaseMediaRecorder();
            }
        }
    }

    @Override
    public int getDesireCameraMode() {
        // Defaults to mode 0 when there are no arguments or the key is missing.
        return getArguments() != null ? getArguments().getInt(BUNDLE_DESIRE_CAMERA_MODE, 0) : 0;
    }

    public int getDesireCameraFacing() {
        return getArguments() != null ? getArguments().getInt(BUNDLE_DESIRE_CAMERA_FACING,
                Camera.CameraInfo.CAMERA_FACING_BACK) : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    public double getPhotoLatitude() {
        // Returns 0 when there are no arguments, and also when the key is absent, since getDouble
        // defaults to 0.
        return getArguments() == null ? 0 : getArguments().getDouble(BUNDLE_PHOTO_LATITUDE);
    }

    @Override
    public double getPhotoLongitude() {
        return getArguments() == null ? 0 : getArguments().getDouble(BUNDLE_PHOTO_LONGITUDE);
    }

    @Override
    public void showCreateClaimFromDraftAlertDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The dialog cannot be cancelled, so the user must pick one: yes restores screens from
            // the draft, no creates a draft from an empty JSON object.
            AlertDialog neededDraftAlertDialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.text_create_claim_from_draft_alert_dialog)
                    .setPositiveButton(R.string.text_yes_create_claim_from_draft,
                            (dialogInterface, i) -> presenter.updateScreensByDraft())
                    .setNegativeButton(R.string.text_no_create_claim_from_draft,
                            (dialogInterface, i) -> presenter.createClaimsDraft(new JSONObject())).setCancelable(false).create();
            neededDraftAlertDialog.show();
        }
    }

    @Override
    public void openCreateClaim(DraftData draftData) {
        mInteractionListener.openCreateClaimActivity(draftData);
    }

    @Override
    public void progressDialogVisibility(boolean flag) {
        if (flag) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks the host activity provides; onAttach enforces that the host implements them.
     */
    public interface OnFragmentInteractionListener {
        void selectedMultimedia(PhoneMultimedia multimedia);

        void finishCameraFragment();

        void selectViaExternalApp();

        void openCreateClaimActivity(DraftData draftData);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public int getEntryPoint() {
        // Returns 2 only when there are no arguments; arguments without the key give 0.
        return getArguments() == null ? 2 : getArguments().getInt(BUNDLE_ENTRY_POINT);
    }

    /**
     * Video permission controls whether the photo/video switch is shown, and photo mode chooses
     * between the shutter with flash and the record toggle.
     */
    @Override
    public void onCameraMode(boolean isPhotoMode, boolean isVideoMode) {
        if (isVideoMode) { //Разрешен видеосъёмка: показываем переключатель фото и видеосъёмки
            switchPhotoVideoTextView.setVisibility(View.VISIBLE);
        } else {
            switchPhotoVideoTextView.setVisibility(View.GONE);
        }
        if (isPhotoMode) {
            // The flash toggle is shown here in photo mode even on devices without flash;
            // showFlashButton can hide it again when the camera is set up.
            flashToggle.setVisibility(View.VISIBLE);
            titleCameraTextView.setText(getString(R.string.create_photo_title));
            switchPhotoVideoTextView.setText(getString(R.string.switch_video));
            createPhoto.setVisibility(View.VISIBLE);
            recordVideo.setVisibility(View.GONE);
            timerVideoChronometer.setVisibility(View.GONE);
            videoRecIndicatorImageView.clearAnimation();
            videoRecIndicatorImageView.setVisibility(View.GONE);
        } else {
            flashToggle.setVisibility(View.GONE);
            titleCameraTextView.setText(getString(R.string.create_video_title));
            switchPhotoVideoTextView.setText(getString(R.string.switch_photo));
            createPhoto.setVisibility(View.GONE);
            recordVideo.setVisibility(View.VISIBLE);
            // Entering video mode unchecks the toggle so the record control starts idle.
            recordVideo.setChecked(false);
            timerVideoChronometer.setVisibility(View.GONE);
            videoRecIndicatorImageView.clearAnimation();
            videoRecIndicatorImageView.setVisibility(View.GONE);
        }
        // The front/back switch appears only in photo-only mode when the front camera was
        // requested; for example, photo mode with video also allowed hides it.
        if (isPhotoMode && !isVideoMode && getDesireCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            switchPhotoCamera.setVisibility(View.VISIBLE);
        } else {
            switchPhotoCamera.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionError(int requestCode, String... permission) {
        // The system dialog result comes back through onRequestPermissionsResult with this request
        // code.
        requestPermissions(permission, requestCode);
    }

    @Override
    public void clearGalleryAdapter() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public void addItemInGalleryAdapter(PhoneMultimedia phoneMultimedia) {
        if (adapter != null) {
            adapter.addItem(phoneMultimedia);
        }
    }

    @Override
    public void completePhotoSave(Uri photoUri) {
        // This re-enables the shutter that onCreatePhoto disabled and restarts the preview that
        // takePicture stopped.
        createPhoto.setEnabled(true);
        if (camera != null) {
            camera.startPreview();
        }
        // The URI path is handed to the media scanner as a file path, and the scan callback
        // reloads the gallery.
        registerMultimediaInGallery(photoUri.getPath());
    }

    @Override
    public void finishCamera() {
        // Null-safe because this can run after onDetach has cleared the listener.
        if (mInteractionListener != null) {
            mInteractionListener.finishCameraFragment();
        }
    }

    @Override
    public void selectedMultimedia(PhoneMultimedia phoneMultimedia) {
        // At entry point 1, the item is processed here; a missing media location permission is
        // requested, but processing goes on without waiting for the answer.
        if (1 == presenter.getEntryPoint()) {
            Context context = getContext();
            if (context != null) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_MEDIA_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    onPermissionError(Permission.REQUEST_CODE_ACCESS_MEDIA_LOCATION, Manifest.permission.ACCESS_MEDIA_LOCATION);
                }
            }
            presenter.proceedImageOperations(phoneMultimedia);
        } else {
            // At other entry points, the choice is passed to the host activity.
            if (mInteractionListener != null) mInteractionListener.selectedMultimedia(phoneMultimedia);
        }
    }

    @Override
    public void changeCameraBackground(Drawable drawable) {
        // A null drawable hides the overlay and drops its image, showing the live preview again.
        if (drawable == null) {
            choosedPhotoImageView.setVisibility(View.GONE);
            choosedPhotoImageView.setImageDrawable(null);
        } else {
            choosedPhotoImageView.setVisibility(View.VISIBLE);
            choosedPhotoImageView.setImageDrawable(drawable);
        }
    }

    @Override
    public void addCategoriesToAdapter(ArrayList<SuggestedCategory> suggestedCategoryArrayList) {
        // The adapter contents are replaced, not appended, and the list is then shown.
        categoriesAdapter.clear();
        categoriesAdapter.addItems(suggestedCategoryArrayList);
        suggestedCategoriesVisibility(true);
    }

    @Override
    public void suggestedCategoriesVisibility(boolean isShown) {
        if (isShown) {
            suggestedCategoriesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            suggestedCategoriesRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void selectViaExternalApp() {
        // Only one of the two version checks below can pass, so a single permission is checked,
        // and a denial shows a rationale instead of a system request.
        if (mInteractionListener != null) {
            Context context = getContext();
            if (context != null) {
                // Below API 33 READ_EXTERNAL_STORAGE is checked, and from API 33
                // READ_MEDIA_IMAGES.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        mInteractionListener.selectViaExternalApp();
                    } else {
                        showPermissionRationaleDialog(getString(R.string.permission_read_and_write_external_storage_rationale_message));
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                            == PackageManager.PERMISSION_GRANTED) {
                        mInteractionListener.selectViaExternalApp();
                    } else {
                        showPermissionRationaleDialog(getString(R.string.permission_read_and_write_external_storage_rationale_message));
                    }
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        makeToastShort(error);
    }

    private void showPermissionRationaleDialog(String message) {
        // ограничение по времени
        FragmentActivity activity = getActivity();
        // Nothing is shown when the fragment is detached from its activity.
        if (activity != null) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            //Удаление возможно уже существующего диалога
            Fragment oldDialog = activity.getSupportFragmentManager().findFragmentByTag(PERMISSION_RATIONALE_DIALOG);
            if (oldDialog != null) {
                transaction.remove(oldDialog);
            }

            PermissionRationaleDialogFragment dialog;
            dialog = PermissionRationaleDialogFragment.newInstanceFromFragment(message, getTag());

            // The dialog is shown after one second and only if the fragment is still resumed;
            // otherwise it is dropped without being shown.
            if (getView() != null) {
                getView().postDelayed(() -> {
                    if (isResumed()) {
                        dialog.show(transaction, PERMISSION_RATIONALE_DIALOG);
                    }
                }, 1000L);
            }
        }
    }

    /**
     * Because onStart may already have opened the camera, openCamera first releases it so the
     * preview binds to this new surface.
     */
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        if (checkCameraHardware()) {
            openCamera();
        }
    }

    /**
     * Size changes are ignored; the preview keeps running with the orientation and parameters set
     * in setUpCamera.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        // The camera is released as the surface goes away, since it can no longer show a preview.
        releaseCamera();
    }

    /**
     * The reported mode is not used; setFlashParameters reads the toggle's state itself.
     */
    @Override
    public void onChangeStateFlashToggle(int flashMode) {
        setFlashParameters();
    }

    /**
     * Проверка на наличие камеры на текущем устройстве
     */
    private boolean checkCameraHardware() {
        // Returns false when the fragment has no context, so callers also skip camera work while
        // detached.
        return getContext() != null && getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Открытие камеры. При наличии разрешения на открытие камеры проверяется доступна ли камера для открытия
     */
    private boolean openCamera() {
        // Returns true only if the camera opened, was configured and started previewing; a missing
        // permission triggers a request and returns false.
        boolean result = false;
        Context context = getContext();
        if (context == null) {
            return result;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            onPermissionError(Permission.REQUEST_CODE_PERMISSION_CAMERA, Manifest.permission.CAMERA);
        } else {
            // Any camera already held by this fragment is released first so that Camera.open can
            // take the selected id.
            releaseCamera();
            try {
                camera = Camera.open(cameraId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If open failed, the field stays null after the release above and the method returns
            // false.
            if (camera != null) {
                try {
                    setUpCamera(camera);
                    camera.setPreviewDisplay(surfaceHolder);
                    camera.startPreview();
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure during setup or preview start releases the half-configured camera
                    // so the next attempt starts clean.
                    releaseCamera();
                }
            }
        }
        return result;
    }

    private void releaseCamera() {
        // Stops the preview and releases the camera; on an error the camera is still released and
        // cleared so a later open is not blocked.
        try {
            if (camera != null) {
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

    /**
     * Освобождение ресурсов медиарекордера
     */
    private void releaseMediaRecorder() {
        // Resets and releases the recorder, then locks the camera so this fragment controls it
        // again after recording. Nothing happens when there is no recorder.
        try {
            if (mediaRecorder != null) {
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
                camera.lock();
            }
        } catch (Exception e) {
            // If reset or release throws, the camera is still relocked when it exists, so previews
            // keep working.
            e.printStackTrace();
            if (camera != null) {
                camera.lock();
            }
        }
    }

    /**
     * Настройка камеры
     */
    private void setUpCamera(Camera camera) {
        // Sets display orientation from the sensor mounting and current screen rotation, then
        // focus, picture size and format, recording hint, stabilisation and flash.
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, camInfo);

        int rotation = 0;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            rotation = getActivity().getWindowManager().getDefaultDisplay()
                    .getRotation();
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

        int result;
        // The front camera's preview is mirrored, so its angle is inverted. For sensor 270 and
        // rotation 0: (270+0)%360 = 270, then (360-270)%360 = 90. For a back camera with sensor 90
        // at rotation 90: (90-90+360)%360 = 0.
        if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = ((camInfo.orientation + degrees) % 360);
            result = (360 - result) % 360;
        } else {
            result = (camInfo.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
        Camera.Parameters parameters = camera.getParameters();
        // The JPEG rotation starts from the last value chosen by the orientation listener.
        parameters.setRotation(mOrientation);

        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        if (supportedFocusModes != null) {
            // Continuous picture focus is preferred, auto focus is the fallback, and otherwise the
            // default focus mode is left.
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }

        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        if (supportedPictureSizes != null && supportedPictureSizes.size() > 0) {
            // Picks the widest supported size, keeping the earlier one on ties; for 1920x1080,
            // 4000x3000 and 640x480 it selects 4000x3000.
            Camera.Size pictureSize = supportedPictureSizes.get(0);
            for (int i = 0; i < supportedPictureSizes.size(); i++) {
                if (supportedPictureSizes.get(i).width > pictureSize.width) {
                    pictureSize = supportedPictureSizes.get(i);
                }
            }
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            parameters.setJpegQuality(100);
            parameters.setPictureFormat(ImageFormat.JPEG);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            parameters.setRecordingHint(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            if (parameters.isVideoStabilizationSupported()) {
                parameters.setVideoStabilization(true);
            }
        }
        // The main parameters are applied in one call; flash is then applied separately from the
        // toggle state by showFlashButton.
        camera.setParameters(parameters);
        showFlashButton(parameters);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The focus indicator is visible while continuous autofocus is moving and hidden when
            // it stops.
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
     * Подготовка медиарекордера для записи видео и настройка параметров записи видео
     * */
    private boolean prepareVideoRecorder() {
        // Builds the recorder in the order the MediaRecorder state machine requires: camera and
        // sources, output format, encoders and sizes, output file, then prepare. Any failure
        // releases it and returns false.
        try {
            mediaRecorder = new MediaRecorder();

            // The camera is unlocked so the recorder can use it; releaseMediaRecorder locks it
            // again.
            camera.unlock();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            // The 480p profile supplies frame rate, frame size and audio settings.
            CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
            try {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

                mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                mediaRecorder.setVideoFrameRate(camcorderProfile.videoFrameRate);
                mediaRecorder.setVideoSize(camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight);

                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setAudioEncodingBitRate(camcorderProfile.audioBitRate);
                mediaRecorder.setAudioSamplingRate(camcorderProfile.audioSampleRate);
                mediaRecorder.setAudioChannels(camcorderProfile.audioChannels);

            } catch (IllegalStateException e) {
                mediaRecorder.setProfile(camcorderProfile);
            }
            // Sets 2,000,000 bits per second, that is 2 Mbit/s, for the video track.
            mediaRecorder.setVideoEncodingBitRate(2000000);

            // 15 seconds becomes 15000 ms; reaching it fires onInfo with
            // MEDIA_RECORDER_INFO_MAX_DURATION_REACHED.
            mediaRecorder.setMaxDuration((int) TimeUnit.SECONDS.toMillis(15L));

            // Uses the rotation last chosen by the orientation listener, so the video plays
            // upright for how the device was held.
            mediaRecorder.setOrientationHint(mOrientation);
            // The presenter chooses the file, and the stop branch later scans the path it reports.
            mediaRecorder.setOutputFile(presenter.generationNewVideoFileName());
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            mediaRecorder.setOnInfoListener(this);
            mediaRecorder.setOnErrorListener(this);

            try {
                mediaRecorder.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                releaseMediaRecorder();
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaRecorder();
            return false;
        }
    }

    /**
     * Проверяет доступность вспышки камеры на текущем аппарате, если доступно, то скрывает либо показывает кнопку вспышки
     */
    private void showFlashButton(Camera.Parameters parameters) {
        // Flash counts as unsupported if the feature is missing, no current mode is reported, or
        // no modes are listed.
        boolean isFlashSupported = true;
        if (getContext() == null || !getContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH) || parameters.getFlashMode() == null || parameters.getSupportedFlashModes() == null) {
            isFlashSupported = false;
        }
        // Visibility changes only in photo mode; video mode keeps the toggle hidden as
        // onCameraMode set it.
        if (presenter.isPhotoModeCamera()) {
            flashToggle.setVisibility(isFlashSupported ? View.VISIBLE : View.GONE);
        }
        // The toggle's current state is applied to the newly opened camera.
        setFlashParameters();
    }

    /**
     * Устанавливает режим вспышки камеры в зависимости от состояния тоггла. Вызывается при смене тоггла
     */
    private void setFlashParameters() {
        // Does nothing without an open camera or with no supported flash modes; errors while
        // applying are logged and ignored.
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getSupportedFlashModes() != null) {
                    switch (flashToggle.getState()) {
                        case FlashToggle.STATE_AUTO:
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                            break;
                        case FlashToggle.STATE_ON:
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                            break;
                        case FlashToggle.STATE_OFF:
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            break;
                    }
                    camera.setParameters(parameters);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Регистрация созданного медиафайла в галерее
     */
    private void registerMultimediaInGallery(String videoPath) {
        // When the scan completes, the gallery strip is reloaded through the presenter.
        MediaScannerConnection.scanFile(getContext(), new String[]{videoPath}, null, (path, uri) -> presenter.getGalleryMultimedia());
    }

    /**
     * Поворот изображения и камеры в зависимости от угла расположения устройства.
     */
    private void identifyOrientationEvents() {
        // Maps the device angle to one of four buckets and updates the JPEG rotation only when the
        // bucket changes.
        Context context = getContext();
        // One entry per 15 degrees: 0 to 44 and 315 to 359 map to 0, 45 to 134 to 90, 135 to 224
        // to 180, and 225 to 314 to 270.
        final int[] rotationLookup = {
                0, 0, 0, 90, 90, 90, 90, 90, 90, 180, 180, 180, 180, 180, 180,
                270, 270, 270, 270, 270, 270, 0, 0, 0
        };
        orientationEventListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }

                // Angles run from 0 to 359, so the index is 0 to 23; for example 100/15 = 6 gives
                // 90, and 350/15 = 23 gives 0.
                int positionSurface = rotationLookup[orientation / 15];
                if (iOrientation != positionSurface) {
                    iOrientation = positionSurface;
                    // Each bucket becomes the rotation used for new cameras and recordings: 0
                    // gives 90, 90 gives 180, 180 gives 270, and 270 gives 0.
                    if (iOrientation == 0) {
                        mOrientation = 90;
                    } else if (iOrientation == 270) {
                        mOrientation = 0;
                    } else if (iOrientation == 90) {
                        mOrientation = 180;
                    } else if (iOrientation == 180) {
                        mOrientation = 270;
                    }
                    setPhotoOrientationExif(orientation);
                }
            }
        };
        // The listener is enabled only when the device can report orientation.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    private void setPhotoOrientationExif(int orientation) {
        // Sets the JPEG rotation on the open camera from the raw angle, replacing the value
        // setUpCamera applied.
        if (camera != null) {

            // Rounds to the nearest multiple of 90 with integer division: 100 becomes 145/90*90 =
            // 90, and 350 becomes 395/90*90 = 360.
            orientation = (orientation + 45) / 90 * 90;

            int rotation;
            Camera.CameraInfo info = new Camera.CameraInfo();
            try {
                Camera.getCameraInfo(cameraId, info);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The front camera subtracts the device angle; for sensor 270 and angle 90 the result
            // is (270-90+360)%360 = 180. A back camera with sensor 90 at angle 360 gives
            // (90+360)%360 = 90.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotation = (info.orientation - orientation + 360) % 360;
            } else {
                rotation = (info.orientation + orientation) % 360;
            }

            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setRotation(rotation);
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any info event ends the recording UI; unchecking the toggle stops and releases the recorder
     * through onCheckedChangedVideo, and only the duration limit shows a toast.
     */
    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        timerVideoChronometer.stop();
        videoRecIndicatorImageView.clearAnimation();
        recordVideo.setChecked(false);
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            makeToastLong(getString(R.string.video_record_finish_duration_limit));
        }
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // Unchecking runs the stop branch, which stops, releases and relocks, before the error
        // toast is shown.
        recordVideo.setChecked(false);
        makeToastShort(getString(R.string.video_record_unknown_error));
    }
}
