/*
 * Decides which status dialog the screen shows for the violation being prepared, whose local id is
 * kept in Settings under INSPECTOR_CURRENT_LOCAL_VIOLATION_ID. checkDataStatus opens a Realm
 * lazily and looks up the matching ViolationSending record. Depending on its status, whether a
 * data-storage fragment exists, and the sign-in user id, it makes one of four dialogs visible and
 * hides the others. Once the record has a user id and a video path, it is marked READY_TO_SEND,
 * the stored id is cleared and the sending service is started. The Realm stays open until onStop
 * closes it, and the other methods pass button actions on to the view.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import io.realm.Realm;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ViolationSending;
import ru.galvelor.ekjp.model.data.ViolationSendingStatus;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.NotificationUtils;
import ru.galvelor.ekjp.view.fragments.EsiaViolationView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class EsiaViolationPresenter extends BasePresenter {
    private EsiaViolationView view;
    /**
     * Opened in checkDataStatus when first needed, then closed and cleared in onStop, so a later
     * check opens it again.
     */
    private Realm realm;

    public EsiaViolationPresenter(@NonNull EsiaViolationView view) {
        this.view = view;
    }

    @Override
    public void onStop() {
        if (realm != null) {
            try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared even if close throws, so the next check opens a new instance.
                realm = null;
            }
        }

        super.onStop();
    }

    public void checkDataStatus(String processedVideoPath) {
        Settings settings = Settings.getInstance();
        // -1 is the default; any id of zero or below means no violation is in progress, and the
        // flow finishes.
        long currentViolationId = settings.getLong("INSPECTOR_CURRENT_LOCAL_VIOLATION_ID", -1L);

        if (currentViolationId > 0) {
            if (realm == null || realm.isClosed()) {
                try {
                    Realm.init(((BaseFragment) view).getContext());
                    realm = Realm.getDefaultInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (realm != null) {
                ViolationSending violationSending = null;
                try {
                    violationSending = realm.where(ViolationSending.class)
                            .equalTo("localViolationId", currentViolationId)
                            .findFirst();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (violationSending != null) {
                    // A failed video takes priority over every other state, and its pending error
                    // notification is cancelled because the dialog now reports it.
                    if (violationSending.getStatus() == ViolationSendingStatus.ERROR_VIDEO) {
                        view.videoCompleteErrorDialogVisibility(true);
                        view.samlErrorDialogVisibility(false);
                        view.dataReadyForSendingDialogVisibility(false);
                        view.videoProcessingDialogVisibility(false);
                        NotificationUtils notificationUtils = new NotificationUtils(((BaseFragment) view).getContext());
                        notificationUtils.cancelVideoProcessingErrorNotification();
                    } else if (view.getDataStorage() != null) {
                        view.samlErrorDialogVisibility(true);
                        view.videoCompleteErrorDialogVisibility(false);
                        view.dataReadyForSendingDialogVisibility(false);
                        view.videoProcessingDialogVisibility(false);
                    } else if (!TextUtils.isEmpty(violationSending.getSamlUserId())) {
                        // The video counts as still processing only when neither the record nor
                        // the caller has a processed video path.
                        if (TextUtils.isEmpty(violationSending.getProcessedVideoPath())
                                && TextUtils.isEmpty(processedVideoPath)) {
                            view.videoProcessingDialogVisibility(true);
                            view.samlErrorDialogVisibility(false);
                            view.videoCompleteErrorDialogVisibility(false);
                            view.dataReadyForSendingDialogVisibility(false);
                        } else {
                            boolean statusSet = true;
                            // The write is skipped when the record is already READY_TO_SEND, so
                            // repeated checks open no transaction.
                            if (violationSending.getStatus() != ViolationSendingStatus.READY_TO_SEND) {
                                try {
                                    realm.beginTransaction();
                                    violationSending.setStatus(ViolationSendingStatus.READY_TO_SEND);
                                    // A path already on the record takes precedence over the one
                                    // passed in.
                                    if (TextUtils.isEmpty(violationSending.getProcessedVideoPath())) {
                                        violationSending.setProcessedVideoPath(processedVideoPath);
                                    }
                                    realm.insertOrUpdate(violationSending);
                                    realm.commitTransaction();
                                } catch (Exception e) {
                                    try {
                                        // Rolls back the open transaction so the Realm is not left
                                        // mid-write; the failure then shows the retrieve-data
                                        // error.
                                        realm.cancelTransaction();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }

                                    e.printStackTrace();

                                    statusSet = false;
                                }
                            }

                            if (statusSet) {
                                // Resetting the id to -1 makes the next checkDataStatus call take
                                // the finish branch instead of sending again.
                                settings.putLong("INSPECTOR_CURRENT_LOCAL_VIOLATION_ID", -1L);
                                view.startViolationSendingService();

                                view.dataReadyForSendingDialogVisibility(true);
                                view.samlErrorDialogVisibility(false);
                                view.videoCompleteErrorDialogVisibility(false);
                                view.videoProcessingDialogVisibility(false);
                            } else {
                                view.showError(((Fragment) view).getString(R.string.violation_failed_retrieve_data_error));
                            }
                        }
                    }
                } else {
                    view.showError(((Fragment) view).getString(R.string.violation_failed_retrieve_data_error));
                }
            } else {
                view.showError(((Fragment) view).getString(R.string.violation_failed_retrieve_data_error));
            }
        } else {
            finishCreateViolation();
        }
    }

    public void onClickSignInEsia() {
        view.startEsiaLoginFragment();
    }

    public void recreateVideo() {
        view.startRecreateVideo();
    }

    public void abortViolation() {
        view.onAbortViolation();
    }

    public void finishCreateViolation() {
        view.finishCreateViolation();
    }
}
