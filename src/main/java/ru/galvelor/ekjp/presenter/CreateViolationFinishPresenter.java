/*
 * Presenter for the final step of a violation report, driven by the local violation id stored
 * under INSPECTOR_CURRENT_LOCAL_VIOLATION_ID in Settings. checkDataStatus loads that
 * ViolationSending from a Realm held in a field between calls. Depending on its state it shows the
 * video error dialog, redirects to ESIA auth, marks the UI completed, or marks the record ready to
 * send and starts the sending service. The Realm is opened lazily in checkDataStatus and closed in
 * onStop, so a call after onStop opens a new instance. The remaining public methods forward
 * straight to the view.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import io.realm.Realm;

import java.util.Objects;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ViolationSending;
import ru.galvelor.ekjp.model.data.ViolationSendingStatus;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.NotificationUtils;
import ru.galvelor.ekjp.view.fragments.CreateViolationFinishView;
import ru.galvelor.ekjp.view.fragments.CreateViolationNoViewFragment;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class CreateViolationFinishPresenter extends BasePresenter {

    private CreateViolationFinishView view;
    /**
     * Shared between checkDataStatus calls and owned by this presenter. onStop closes it and sets
     * it to null, so objects loaded from it are not valid afterwards.
     */
    private Realm realm;

    public CreateViolationFinishPresenter(CreateViolationFinishView view) {
        Objects.requireNonNull(view, "view is marked non-null but is null");
        this.view = view;
    }

    @Override
    public void onStop() {
        if(realm!=null){
            try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // The field is cleared even if close throws, so the next checkDataStatus reopens
                // the Realm.
                realm = null;
            }
        }
        super.onStop();
    }

    public boolean isNeedAuthEsia() {
        CreateViolationNoViewFragment dataStorage = view.getDataStorage();
        // True when the user is unconfirmed and there is no SAML user id; missing data storage
        // counts as having no id.
        return !UserController.getInstance().getUser().isConfirmed() &&  (dataStorage == null || TextUtils.isEmpty(dataStorage.getSamlUserId()));
    }

    public void checkDataStatus(String processedVideoPath) {
        // The default of -1, or any non-positive id, means no pending violation, so the flow skips
        // the database and finishes creation.
        long localViolationId = Settings.getInstance().getLong("INSPECTOR_CURRENT_LOCAL_VIOLATION_ID", -1);
        if(localViolationId > 0){

            // Получаем обращение из БД
            if(realm==null || realm.isClosed()) {
                try {
                    Realm.init(((BaseFragment) view).getContext());
                    realm = Realm.getDefaultInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

                if(realm!=null) {
                    ViolationSending violationSending = null;
                    try {
                        // A failing query is only logged and leaves violationSending null, which
                        // shows the retrieve-data error.
                        violationSending = realm.where(ViolationSending.class).equalTo("localViolationId", localViolationId).findFirst();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if(violationSending!=null){
                        // The order matters: a video error wins over authentication, and
                        // authentication wins over any database update.
                        if(violationSending.getStatus() == ViolationSendingStatus.ERROR_VIDEO){
                            view.videoCompleteErrorDialogVisibility(true);
                            view.dataReadyForSendingDialogVisibility(false);

                            NotificationUtils notificationUtils = new NotificationUtils(((BaseFragment) view).getContext());
                            notificationUtils.cancelVideoProcessingErrorNotification();
                        } else if (isNeedAuthEsia()) {
                            view.goToAuthEsiaPoster();
                        } else if(TextUtils.isEmpty(violationSending.getProcessedVideoPath()) && TextUtils.isEmpty(processedVideoPath)){
                            try{
                                realm.beginTransaction();

                                // Обновляем поле | Если видео не обрботалось и его пути нигде нет | ui completed = true
                                violationSending.setUiCompleted(true);

                                realm.insertOrUpdate(violationSending);

                                // Записываем
                                realm.commitTransaction();
                            } catch (Exception e){
                                try {
                                    // cancelTransaction can throw as well; that error is logged so
                                    // the original one is still printed.
                                    realm.cancelTransaction();
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                                e.printStackTrace();
                            }
                        } else if(violationSending.getStatus() != ViolationSendingStatus.READY_TO_SEND){
                            boolean success = false;

                            try {
                                realm.beginTransaction();

                                // Обновляем только поле | Если видео не обработалось но его путь найдется | статус
                                violationSending.setStatus(ViolationSendingStatus.READY_TO_SEND);

                                // Если он есть то обезятельно надо записать в БД
                                if(TextUtils.isEmpty(violationSending.getProcessedVideoPath())){
                                    violationSending.setProcessedVideoPath(processedVideoPath);
                                }

                                realm.insertOrUpdate(violationSending);

                                realm.commitTransaction();
                                success = true;
                            }catch (Exception e){
                                try {
                                    realm.cancelTransaction();
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                                e.printStackTrace();
                            }

                            if (success) {
                                // The id is reset only after the commit succeeds, so later calls
                                // finish creation instead of processing the same record again.
                                Settings.getInstance().putLong("INSPECTOR_CURRENT_LOCAL_VIOLATION_ID", -1);

                                view.startViolationSendingService();
                                view.dataReadyForSendingDialogVisibility(true);
                                view.videoCompleteErrorDialogVisibility(false);
                            } else {
                                view.showError(((Fragment) view).getString(R.string.violation_failed_retrieve_data_error));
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

    public void finishCreateViolation() {
        view.finishCreateViolation();
    }

    public void recreateVideo() {
        view.startRecreateVideo();
    }

    public void abortViolation() {
        view.onAbortViolation();
    }
}
