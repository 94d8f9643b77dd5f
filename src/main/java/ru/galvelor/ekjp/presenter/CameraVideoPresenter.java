/*
 * Drives a video-recording screen for a violation claim. It picks a fresh recording path before
 * recording starts. It checks the finished file, stores its path in the shared data storage
 * fragment, and clears leftovers of earlier recordings. It then hands off to the base class's
 * banned-user check; on a captcha token, it asks the network repository to start a video claim and
 * opens the player on success. recordVideoPath is shared by these steps:
 * generationTempNewVideoFileName sets it and onVideoComplete and savePathAndContinue read it, so
 * generation must come first.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.data.LocationPoint;
import ru.galvelor.ekjp.model.data.ViolationSending;
import ru.galvelor.ekjp.presenter.base.CaptchaPresenter;
import ru.galvelor.ekjp.utils.FileUtils;
import ru.galvelor.ekjp.utils.InspectorUtils;
import ru.galvelor.ekjp.view.fragments.CameraVideoView;
import ru.galvelor.ekjp.view.fragments.CreateViolationNoViewFragment;

public class CameraVideoPresenter extends CaptchaPresenter {

    private CameraVideoView view;
    private String recordVideoPath;


    public CameraVideoPresenter(@NonNull CameraVideoView view) {
        this.view = view;
    }


    public String getRecordVideoPath() {
        return recordVideoPath;
    }


    @Override
    public void onCaptchaTokenSuccess(String captchaToken) {
        // A successful captcha token leads straight into claim creation; no other path here calls
        // initVideoClaimCreation.
        initVideoClaimCreation(captchaToken);
    }


    @Override
    public void onCaptchaTokenFailure(int errorCode, String message) {
        view.progressDialogVisibility(false);
        // A positive code goes to the int overload of showError; zero or a negative code falls
        // back to the message text.
        if (errorCode > 0)
            view.showError(errorCode);
        else
            view.showError(message);
    }


    @Override
    public Fragment getFragment() {
        return (Fragment) view;
    }


    @Override
    public void progressDialogVisibility(boolean state) {
        view.progressDialogVisibility(state);
    }


    public String generationTempNewVideoFileName() {
        // The path is stored as well as returned, because onVideoComplete and savePathAndContinue
        // later read this same value.
        recordVideoPath = InspectorUtils.generationCatalogAndFileNamesForVideo(getFragment().getContext());
        return recordVideoPath;
    }


    public LocationPoint getLocation() {
        CreateViolationNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null)
            return dataStorage.getLocation();
        return null;
    }


    public void finishCameraClick() {
        view.finishCamera();
    }


    /**
     * Requires generationTempNewVideoFileName to have run first, since new File with a null path
     * throws NullPointerException.
     */
    public void onVideoComplete() {
        //если видеозапись удачно завершена и все ок, то начинаем инициацию создания заявления с видео доказательством
        File videoFile = new File(recordVideoPath);
        if (videoFile.exists()) {
            savePathAndContinue();
        } else {
            view.showError(getFragment().getString(R.string.video_record_not_exist_error));
        }
    }


    private void savePathAndContinue() {
        CreateViolationNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            view.progressDialogVisibility(true);
            // The whole folder of any previous recording is deleted, not just its file, before the
            // new path is stored; a failure there is only printed and does not stop the flow.
            String oldPath = dataStorage.getOriginalVideoPath();
            if (!TextUtils.isEmpty(oldPath)) {
                try {
                    File videoFile = new File(oldPath);
                    File directoryVideoRecord = videoFile.getParentFile();
                    if (directoryVideoRecord != null) {
                        FileUtils.deleteRecursive(directoryVideoRecord);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // setOriginalVideoPath reports success as a boolean; on false the dialog is hidden and
            // the not-exist error is shown.
            if (dataStorage.setOriginalVideoPath(recordVideoPath)) {
                try {
                    File videoFile = new File(recordVideoPath);
                    File directoryVideoRecord = videoFile.getParentFile();
                    // Frames already in the new recording's frames subfolder are cleared, so
                    // nothing from an earlier extraction is mixed with this video.
                    File directoryVideoFrames = new File(directoryVideoRecord,
                            getFragment().getString(R.string.directory_video_frames_multimedia_name));
                    if (directoryVideoFrames.exists()) {
                        FileUtils.clearDirectory(directoryVideoFrames);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The progress dialog shown above is left visible on this path.
                checkIfUserIsBanned(view);
            } else {
                view.progressDialogVisibility(false);

                view.showError(getFragment().getString(R.string.video_record_not_exist_error));
            }
        } else {
            view.progressDialogVisibility(false);
            view.showError(getFragment().getString(R.string.video_record_not_exist_error));
        }
    }


    private void initVideoClaimCreation(String captchaToken) {
        CreateViolationNoViewFragment dataStorage = view.getDataStorage();
        // An empty token or missing data storage is reported as a registration failure without
        // sending any request.
        if (!TextUtils.isEmpty(captchaToken) && dataStorage != null) {
            ViolationSending violationSending = dataStorage.getCurrentViolationSending();

            if (violationSending != null) {
                view.progressDialogVisibility(true);
                dataStorage.setCaptchaToken(captchaToken);
                // Empty FIAS id, FIAS code and postal code values are sent as null rather than as
                // empty strings.
                addSubscription(networkRepository.initNewVideoClaimCreation(captchaToken,
                        violationSending.getInitUdid(),
                        violationSending.getAddressLine(),
                        TextUtils.isEmpty(violationSending.getFiasId()) ? null : violationSending.getFiasId(),
                        TextUtils.isEmpty(violationSending.getFiasCode()) ? null : violationSending.getFiasCode(),
                        TextUtils.isEmpty(violationSending.getPostalCode()) ? null : violationSending.getPostalCode())
                        .subscribe(cardWithKeyJsonResponse -> {
                                    // Data storage is read again when the response arrives, rather
                                    // than reusing the instance read before the request. The claim
                                    // id and key are saved only for a RESULT_OK answer, and the
                                    // player fragment opens only if saving them succeeds.
                                    CreateViolationNoViewFragment dataStorageFromView = view.getDataStorage();
                                    if (dataStorageFromView != null && BaseModel.RESULT_OK.equals(cardWithKeyJsonResponse.getResult())) {
                                        if (dataStorageFromView.setInitViolationResult(cardWithKeyJsonResponse.getClaimId(), cardWithKeyJsonResponse.getKey())) {
                                            view.startVideoPlayerFragment();
                                        } else {
                                            view.showError(getFragment().getString(R.string.video_register_violation_failed_error));
                                        }
                                    } else {
                                        view.showError(getFragment().getString(R.string.video_register_violation_failed_error));
                                    }
                                    view.progressDialogVisibility(false);
                                },
                                throwable -> {
                                    view.progressDialogVisibility(false);
                                    // UnknownHostException and SocketTimeoutException are treated
                                    // as missing connectivity and get the need-internet message;
                                    // any other error gets the generic registration failure.
                                    if ((throwable instanceof UnknownHostException) || (throwable instanceof SocketTimeoutException)) {
                                        view.showNeedInternetForInitViolationMessage();
                                    } else {
                                        view.showError(getFragment().getString(R.string.video_register_violation_failed_error));
                                    }
                                }));
            } else {
                view.progressDialogVisibility(false);
                view.showError(getFragment().getString(R.string.video_register_violation_failed_error));
            }
        } else {
            view.progressDialogVisibility(false);
            view.showError(getFragment().getString(R.string.video_register_violation_failed_error));
        }
    }

}
