/*
 * Abstract base for the video-recording camera screen. It creates the presenter, a non-cancelable
 * waiting dialog and a blinking record-indicator animation, and it binds the shared layout.
 * Opening the camera and reacting to the record toggle are left to subclasses. Turning the record
 * toggle on first checks camera and audio permissions; a denial leads to a delayed rationale
 * dialog, and coming back from system settings after a camera or video denial reopens the camera.
 * The presenter drives the UI through the CameraVideoView methods, while finishing and moving to
 * the player are passed to the host activity, which must implement OnFragmentInteractionListener.
 */
package ru.galvelor.ekjp.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.CameraVideoPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.Permission;
import ru.galvelor.ekjp.view.dialogs.MessageDialog;
import ru.galvelor.ekjp.view.dialogs.PermissionRationaleDialogFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public abstract class CameraVideoFragment extends BaseFragment implements CameraVideoView, PermissionRationaleDialogFragment.OnOpenApplicationSettingsListener, MessageDialog.OnInteractionListener {
    /**
     * These are the request codes for the settings screen. onActivityResult reopens the camera
     * only for the video and camera codes, so coming back with the audio code does nothing here.
     */
    private static final int REQUEST_CODE_APPLICATION_SETTINGS_VIDEO = 2001;
    private static final int REQUEST_CODE_APPLICATION_SETTINGS_CAMERA = 2002;
    private static final int REQUEST_CODE_APPLICATION_SETTINGS_AUDIO = 2003;
    private static final String PERMISSION_RATIONALE_DIALOG = "PERMISSION_RATIONALE_DIALOG";
    private static final String INIT_VIDEO_INTERNET_CONNECTION_PROBLEM_DIALOG =
            "INIT_VIDEO_INTERNET_CONNECTION_PROBLEM_DIALOG";
    /**
     * Order matters: the multiple-permission result handler reads grantResults[0] as camera and
     * grantResults[1] as audio.
     */
    private static final String[] VIDEO_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @BindView(R.id.previewLayout)
    FrameLayout previewLayout;
    @BindView(R.id.recordVideo)
    ToggleButton recordVideo;
    @BindView(R.id.focusCameraImageView)
    ImageView focusCameraImageView;
    @BindView(R.id.timerVideoChronometer)
    Chronometer timerVideoChronometer;
    @BindView(R.id.highlightOnImageButton)
    ImageView highlightOnImageButton;
    @BindView(R.id.highlightOffImageButton)
    ImageView highlightOffImageButton;
    @BindView(R.id.videoRecIndicatorImageView)
    ImageView videoRecIndicatorImageView;
    @BindView(R.id.recordInstructionLayout)
    LinearLayout recordInstructionLayout;
    @BindView(R.id.lengthVideoInstructionTextView)
    TextView lengthVideoInstructionTextView;

    /**
     * Boxed, so it stays null if onCreate ran without an activity.
     */
    protected Boolean hasCameraFlashFeature;

    /**
     * Created only when an activity exists in onCreate; if it is null, progressDialogVisibility
     * does nothing.
     */
    private AlertDialog loadingDialog;
    private OnFragmentInteractionListener mInteractionListener;
    private MessageDialog messageDialog;
    protected CameraVideoPresenter presenter;
    private Animation animationRecIndicator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CameraVideoPresenter(this);

        Activity activity = getActivity();
        if (activity != null) {
            loadingDialog = new AlertDialog.Builder(activity)
                    .setMessage(getString(R.string.please_wait))
                    .setView(new ProgressBar(activity))
                    .setCancelable(false)
                    .create();

            hasCameraFlashFeature = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        }

        // Makes the indicator blink: after a 250 ms offset the alpha fades from 1 to 0 over 250 ms
        // on a decelerating curve, then plays back in reverse, repeating with no end.
        animationRecIndicator = new AlphaAnimation(1f, 0f);
        animationRecIndicator.setDuration(250);
        animationRecIndicator.setStartOffset(250);
        animationRecIndicator.setInterpolator(new DecelerateInterpolator(1.5f));
        animationRecIndicator.setRepeatCount(Animation.INFINITE);
        animationRecIndicator.setRepeatMode(Animation.REVERSE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_video, container, false);
        // unbinder comes from BaseFragment. Binding fills the @BindView fields and attaches the
        // close and record-toggle handlers declared below.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the video and camera settings round trips retry openCamera. resultCode is not
        // checked, so the camera is reopened whatever the user did in settings.
        if (requestCode == REQUEST_CODE_APPLICATION_SETTINGS_VIDEO || requestCode == REQUEST_CODE_APPLICATION_SETTINGS_CAMERA) {
            openCamera();
        }
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that cannot receive finish and player requests fails right here, rather than
        // having those requests silently dropped later by the null checks.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Cleared before super so that finishCamera and startVideoPlayerFragment do nothing once
        // detached. Open dialogs are dismissed together with the fragment, and the message dialog
        // is dismissed allowing state loss because state may already be saved.
        mInteractionListener = null;
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (messageDialog != null)
            messageDialog.dismissAllowingStateLoss();
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            // Keeps the display awake while the fragment is started; onStop clears the flag again.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onStop() {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // camera permission request
            case Permission.REQUEST_CODE_PERMISSION_CAMERA:
                // An empty result array means the request was interrupted, so nothing is shown.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        showPermissionRationaleDialog(getString(R.string.permission_camera_rationale_message));
                    }
                }
                break;
            // audio recording permission request
            case Permission.REQUEST_CODE_PERMISSION_RECORD_AUDIO:
                if (grantResults.length > 0) {
                    // Only a denial gets a response; a granted audio permission on its own does
                    // not open the camera.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        showPermissionRationaleDialog(getString(R.string.permission_record_audio_rationale_message));
                    }
                }
                break;
            // video permissions request (camera and audio)
            case Permission.REQUEST_CODE_PERMISSION_MULTIPLE:
                // Two results arrive when both video permissions were requested together, as
                // isGrantedPermissionsElseRequest does for VIDEO_PERMISSIONS. For example, camera
                // granted and audio denied gives denied = 1; permissions[1] is RECORD_AUDIO, so
                // the audio rationale is shown. Both granted leaves denied at -1 and opens the
                // camera. Both denied skips this block and shows the combined video rationale.
                if (grantResults.length == VIDEO_PERMISSIONS.length) {
                    boolean isCameraGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean isAudioGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (isCameraGranted || isAudioGranted) {
                        int denied = -1;
                        // At least one permission was granted here, so at most one of these two
                        // assignments runs.
                        if (!isCameraGranted)
                            denied = 0;
                        if (!isAudioGranted)
                            denied = 1;
                        if (denied >= 0) {
                            if (permissions[denied].equals(Manifest.permission.CAMERA))
                                showPermissionRationaleDialog(getString(R.string.permission_camera_rationale_message));
                            else if (permissions[denied].equals(Manifest.permission.RECORD_AUDIO))
                                showPermissionRationaleDialog(getString(R.string.permission_record_audio_rationale_message));
                        }else {
                            openCamera();
                        }
                    } else {
                        showPermissionRationaleDialog(getString(R.string.permission_video_rationale_message));
                    }
                } else if (grantResults.length > 0) {
                    if (permissions[0].equals(Manifest.permission.CAMERA)) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            openCamera();
                        } else {
                            showPermissionRationaleDialog(getString(R.string.permission_camera_rationale_message));
                        }
                    } else if (permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                            showPermissionRationaleDialog(getString(R.string.permission_record_audio_rationale_message));
                        }
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * The message dialog's positive action leads to nothing further in this fragment.
     */
    @Override
    public void onAcceptPositiveDialogAction() {
    }

    @Override
    public void onOpenApplicationSettings(String which) {
        if (getActivity() != null) {
            // Stays 0 when which matches none of the three rationale messages. The settings screen
            // still opens, but onActivityResult will not reopen the camera.
            int requestCode = 0;
            // which is compared with the same string resources that showPermissionRationaleDialog
            // passes as dialog messages.
            if (which.equals(getString(R.string.permission_video_rationale_message))) {
                makeToastLong(getString(R.string.settings_instruction_for_video_permission));
                requestCode = REQUEST_CODE_APPLICATION_SETTINGS_VIDEO;
            } else if (which.equals(getString(R.string.permission_camera_rationale_message))) {
                makeToastLong(getString(R.string.settings_instruction_for_camera_permission));
                requestCode = REQUEST_CODE_APPLICATION_SETTINGS_CAMERA;
            } else if (which.equals(getString(R.string.permission_record_audio_rationale_message))) {
                makeToastLong(getString(R.string.settings_instruction_for_audio_permission));
                requestCode = REQUEST_CODE_APPLICATION_SETTINGS_AUDIO;
            }
            // Opens this app's details page in system settings, where the user can grant the
            // permissions by hand.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Called once the camera permission is granted and after returning from settings; subclasses
     * carry out the actual camera start.
     */
    public abstract void openCamera();

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showUserBannedAlertDialog(String datetime, String reason) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String message;
            // Uses the generic message unless both the ban time and the reason are non-empty; in
            // that case both are formatted into the detailed string.
            if (datetime == null || TextUtils.isEmpty(datetime) || reason == null || TextUtils.isEmpty(reason)) {
                message = getResources().getString(R.string.banned_user_alert_dialog_message);
            } else {
                message = getResources().getString(R.string.banned_user_alert_dialog_message_with_details, datetime, reason);
            }
            // The dialog is not cancelable, so the button is the only way out, and it always
            // finishes the camera screen.
            AlertDialog reportDialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.banned_user_alert_dialog_title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.banned_user_alert_dialog_button, (dialog, which) -> {
                        dialog.dismiss();
                        finishCamera();
                    })
                    .create();
            reportDialog.show();
        }
    }

    @OnClick(R.id.closeButton)
    void onCloseCamera() {
        // Closing is handed to the presenter rather than calling finishCamera directly.
        presenter.finishCameraClick();
    }

    @OnCheckedChanged(R.id.recordVideo)
    void onCheckedChangedVideo(boolean isChecked) {
        // Unchecking inside the listener fires it again with isChecked false, which reaches the
        // else branch. So after a blocked start, subclasses still receive
        // onStateChangedButtonRecordVideo(false). Recording starts only when permissions are
        // already held and the user turns the toggle on again.
        if (isChecked && !isGrantedPermissionsElseRequest(VIDEO_PERMISSIONS)) {
            recordVideo.setChecked(false);
        } else {
            onStateChangedButtonRecordVideo(isChecked);
        }
    }

    public abstract void onStateChangedButtonRecordVideo(boolean isChecked);

    @Override
    public CreateViolationNoViewFragment getDataStorage() {
        // Returns null when the fragment is detached or when no fragment tagged with
        // CreateViolationNoViewFragment's canonical name is found. A fragment with that tag but of
        // another type would fail the cast.
        return getActivity() != null ? (CreateViolationNoViewFragment)
                getActivity().getSupportFragmentManager().findFragmentByTag(CreateViolationNoViewFragment.class.getCanonicalName()) : null;
    }

    @Override
    public void showError(String message) {
        // Plain-text errors use a short toast, while resource errors below use a long one.
        makeToastShort(message);
    }

    @Override
    public void showError(int resId) {
        makeToastLong(getString(resId));
    }

    @Override
    public void progressDialogVisibility(boolean isVisible) {
        if (loadingDialog != null) {
            if (isVisible) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void finishCamera() {
        if (mInteractionListener != null) {
            mInteractionListener.finishCameraVideoFragment();
        }
    }

    @Override
    public void showNeedInternetForInitViolationMessage() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            // Removing any earlier copy in the same transaction keeps at most one internet-problem
            // dialog on screen.
            Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(INIT_VIDEO_INTERNET_CONNECTION_PROBLEM_DIALOG);
            if (prev != null) {
                ft.remove(prev);
            }
            String message = getString(R.string.violation_init_video_internet_connect_error);
            messageDialog = MessageDialog.newInstance(message, getClass().getCanonicalName());//Передаем тэг данного фрагмента, чтоб диалог при взаимодействии вызвал обратно метод данного фрагмента
            // Kept in messageDialog so that onDetach can dismiss it.
            messageDialog.show(ft, INIT_VIDEO_INTERNET_CONNECTION_PROBLEM_DIALOG);
        }
    }

    @Override
    public void startVideoPlayerFragment() {
        if (mInteractionListener != null) {
            mInteractionListener.startVideoPlayerFragment();
        }
    }

    public interface OnFragmentInteractionListener {
        void finishCameraVideoFragment();

        void startVideoPlayerFragment();
    }

    /**
     * Requests every permission passed in, not only the missing ones, under the multiple request
     * code. The answer arrives later in onRequestPermissionsResult, so false here only means the
     * permissions are not held yet.
     */
    public boolean isGrantedPermissionsElseRequest(String... permissions) {
        if (!Permission.hasAllPermissionsGranted(getContext(), permissions)) {
            requestPermissions(permissions, Permission.REQUEST_CODE_PERMISSION_MULTIPLE);
            return false;
        }
        return true;
    }

    public void startAnimationRecIndicator() {
        if (animationRecIndicator != null) {
            // Must be called while the view is bound, because the image view field is null before
            // onCreateView and after unbind.
            videoRecIndicatorImageView.startAnimation(animationRecIndicator);
        }
    }

    public void onVideoComplete() {
        if (presenter != null) {
            presenter.onVideoComplete();
        }
    }

    public String getNewVideoFileName() {
        if (presenter != null) {
            // Generating the name is the presenter's job; with no presenter, an empty string is
            // returned instead of null.
            return presenter.generationTempNewVideoFileName();
        }
        return "";
    }

    private void showPermissionRationaleDialog(String message) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The transaction is built now but committed only by show inside the delayed callback,
            // so removing the earlier dialog and adding the new one happen together.
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(PERMISSION_RATIONALE_DIALOG);
            if (prev != null) {
                ft.remove(prev);
            }
            PermissionRationaleDialogFragment rationaleDialog =
                    PermissionRationaleDialogFragment.newInstanceFromFragment(message, getTag());
            if (getView() != null) {
                // Waits one second and shows the dialog only if the fragment is still resumed, so
                // the transaction is not committed after the fragment has paused. With no view, no
                // dialog is shown at all.
                getView().postDelayed(() -> {
                    if (isResumed()) {
                        rationaleDialog.show(ft, PERMISSION_RATIONALE_DIALOG);
                    }
                }, 1000);
            }
        }
    }
}
