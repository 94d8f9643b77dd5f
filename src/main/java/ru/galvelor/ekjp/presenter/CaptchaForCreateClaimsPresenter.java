/*
 * Sends a captcha token to the first pending appeal or violation record that needs one, then
 * relaunches the matching background sending service. controlCaptcha is the entry point: it counts
 * pending records and either starts the captcha through the base presenter or finishes at once.
 * When the base presenter reports a token, onCaptchaTokenSuccess writes it into one record inside
 * a Realm transaction. The Realm instance is opened lazily by isInstanceRealm, shared by both
 * flows, and closed in onStop and onDestroy.
 */
package ru.galvelor.ekjp.presenter;

import androidx.fragment.app.Fragment;

import io.realm.Realm;

import lombok.NonNull;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.model.data.AppealSending;
import ru.galvelor.ekjp.model.data.ViolationSending;
import ru.galvelor.ekjp.model.data.ViolationSendingStatus;
import ru.galvelor.ekjp.presenter.base.CaptchaPresenter;
import ru.galvelor.ekjp.services.AppealSendingService;
import ru.galvelor.ekjp.services.ViolationSendingService;
import ru.galvelor.ekjp.view.fragments.CaptchaForCreateClaimsView;

public class CaptchaForCreateClaimsPresenter extends CaptchaPresenter {
    CaptchaForCreateClaimsView view;

    /**
     * Opened on demand by isInstanceRealm and set back to null whenever onStop or onDestroy closes
     * it, so a later call reopens it.
     */
    private Realm realm;

    public CaptchaForCreateClaimsPresenter(@NonNull CaptchaForCreateClaimsView view) {
        this.view = view;
    }

    @Override
    public void onCaptchaTokenSuccess(String captchaToken) {
        // The local variable shadows the field and is only set after isInstanceRealm has made sure
        // the field holds an open instance.
        Realm realm = null;
        if (isInstanceRealm()) {
            realm = this.realm;
            // Appeals are checked before violations, and each token goes into only one record.
            AppealSending appealSending = realm.where(AppealSending.class)
                    .equalTo("isUploading", false)
                    .isNull("captchaToken")
                    .findFirst();
            if (appealSending != null) {
                try {
                    // Realm only allows changes to a managed object inside a transaction, so the
                    // setter sits between begin and commit.
                    realm.beginTransaction();
                    appealSending.setCaptchaToken(captchaToken);
                    realm.commitTransaction();
                    // обращение с ключом капчи снова отправляется
                    AppealSendingService.runSendingService(DobrodelApplication.getInstance(), "");
                    view.successFinishActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.failureFinishActivity();
                }
                // Returning here leaves any pending violation without a token until another
                // captcha round is completed.
                return;
            }
            // Uses the same filter as controlCaptcha, so the record counted there is the one found
            // here.
            ViolationSending violationSending = realm.where(ViolationSending.class)
                    .equalTo("statusRaw", ViolationSendingStatus.READY_TO_SEND.getStatus())
                    .isNull("captchaToken")
                    .findFirst();
            if (violationSending != null) {
                try {
                    realm.beginTransaction();
                    violationSending.setCaptchaToken(captchaToken);
                    realm.commitTransaction();
                    ViolationSendingService.runSendingService(DobrodelApplication.getInstance(), "");
                    view.successFinishActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.failureFinishActivity();
                }
            } else {
                // No pending record is still treated as a successful finish.
                view.successFinishActivity();
            }
        } else {
            view.failureFinishActivity();
        }
    }

    @Override
    public void onCaptchaTokenFailure(int errorCode, String errorText) {
        // A positive code selects the numeric showError overload. Zero or a negative code falls
        // back to the text.
        if (errorCode > 0) {
            view.showError(errorCode);
        } else {
            view.showError(errorText);
        }
        view.showRepeatButton();
    }

    @Override
    public void progressDialogVisibility(final boolean isVisible) {

    }

    @NonNull
    @Override
    public Fragment getFragment() {
        // The view passed to the constructor must be a Fragment, or this cast throws
        // ClassCastException.
        return (Fragment) view;
    }

    @Override
    public void onStop() {
        // The instance is not closed while a transaction is open. onDestroy closes it without that
        // check.
        if (realm != null && !realm.isInTransaction()) {
            try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Nulling in finally makes isInstanceRealm reopen the instance even if close
                // threw.
                realm = null;
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (realm != null) {
            try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                realm = null;
            }
        }
        super.onDestroy();
    }

    public void controlCaptcha() {
        if (isInstanceRealm()) {
            long countAppeal = realm.where(AppealSending.class)
                    .equalTo("isUploading", false)
                    .isNull("captchaToken")
                    .count();
            long countViolation = realm.where(ViolationSending.class)
                    .equalTo("statusRaw", ViolationSendingStatus.READY_TO_SEND.getStatus())
                    .isNull("captchaToken")
                    .count();
            if (countAppeal > 0 || countViolation > 0) {
                // A captcha is only requested when at least one appeal or violation is still
                // waiting for a token.
                runCaptcha();
            } else {
                view.successFinishActivity();
            }
        } else {
            view.failureFinishActivity();
        }
    }

    private boolean isInstanceRealm() {
        // Reopens when the field is null or closed, calling Realm.init again on each reopen. Any
        // exception is reported as false, which the callers turn into failureFinishActivity.
        if (realm == null || realm.isClosed()) {
            try {
                Realm.init(DobrodelApplication.getInstance());
                realm = Realm.getDefaultInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return  false;
            }
        }
        return true;
    }
}
