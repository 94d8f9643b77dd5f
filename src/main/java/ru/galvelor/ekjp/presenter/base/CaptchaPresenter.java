/*
 * Runs a reCAPTCHA check through SafetyNet and passes either the token or a mapped error to the
 * subclass callbacks. checkIfUserIsBanned first asks the server whether the current user is
 * locked: a locked user gets a ban dialog, and anyone else starts runCaptcha. Each result goes
 * through waitForSuccess or waitForFailure. These deliver at once unless the fragment is detached;
 * in that case they show progress and poll once a second, for up to five seconds, for the fragment
 * to reattach. Both waits share the intervalSubscription field.
 */
package ru.galvelor.ekjp.presenter.base;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.view.fragments.CameraVideoView;
import ru.galvelor.ekjp.view.fragments.CreateClaimFinishView;
import ru.galvelor.ekjp.view.fragments.base.View;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class CaptchaPresenter extends BaseRealmPresenter {
    
    public abstract Fragment getFragment();
    
    public abstract void progressDialogVisibility(boolean isInProgress);
    
    public abstract void onCaptchaTokenSuccess(String captchaToken);
    
    public abstract void onCaptchaTokenFailure(int errorResId, String errorString);
    
    /**
     * Holds the current polling subscription. Each wait replaces it, and it is cancelled once a
     * result is delivered.
     */
    private Subscription intervalSubscription;
    
    /**
     * Routes three outcomes. A non-empty token goes to waitForSuccess, cancellation goes to
     * waitForFailure with the wait-until-completed message, and failures go to waitForFailure with
     * a message chosen from the status code.
     */
    public void runCaptcha() {
        SafetyNet.getClient(DobrodelApplication.getInstance()).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY"
        ).addOnSuccessListener(response -> {
                    String userResponseToken = response.getTokenResult();
                    // A successful response with an empty or null token is treated as a failure
                    // with the default message.
                    if (!TextUtils.isEmpty(userResponseToken)) {
                        waitForSuccess(userResponseToken);
                    } else {
                        waitForFailure(R.string.captcha_default_error, null);
                    }
                })
                .addOnCanceledListener(() -> waitForFailure(R.string.captcha_wait_until_completed_error, null))
                .addOnFailureListener(e -> {
                    e.printStackTrace();
                    // Only ApiException carries a status code. Any other exception falls back to
                    // the default message with no detail text.
                    if (e instanceof com.google.android.gms.common.api.ApiException) {
                        ApiException apiException = (ApiException) e;
                        int errorCode = apiException.getStatusCode();
                        String errorMessage = CommonStatusCodes.getStatusCodeString(errorCode);
                        switch (errorCode) {
                            case CommonStatusCodes.NETWORK_ERROR:
                                waitForFailure(R.string.captcha_network_error, errorMessage);
                                break;
                            case CommonStatusCodes.TIMEOUT:
                                waitForFailure(R.string.captcha_session_timed_out_error, errorMessage);
                                break;
                            case 12007:
                            case 12008:
                            case 12013:
                                waitForFailure(R.string.captcha_temporarily_not_working_error, errorMessage);
                                break;
                            case 12006:
                                waitForFailure(R.string.captcha_not_supported_error, errorMessage);
                                break;
                            default:
                                // Codes with no specific message pass -1 instead of a resource id,
                                // so the status code name is the only detail.
                                waitForFailure(-1, errorMessage);
                                break;
                        }
                    } else {
                        waitForFailure(R.string.captcha_default_error, null);
                    }
                });
    }
    
    /**
     * If the fragment is detached, this shows progress and starts a one-second interval limited to
     * five ticks. The first tick that finds the fragment attached delivers the token and cancels
     * the interval. If five ticks pass without that, the completion handler delivers the token
     * anyway, after about five seconds. A null or attached fragment gets the token at once.
     */
    private void waitForSuccess(String userResponseToken) {
        if (getFragment() != null && getFragment().isDetached()) {
            progressDialogVisibility(true);
            // observeOn puts the ticks on the main thread, where fragment state and progress UI
            // are touched. The first tick comes one second after subscribe, so
            // intervalSubscription is already assigned when a tick calls unsubscribeFromWaiting.
            intervalSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(5)
                    .subscribe(
                            object -> {
                                if (!getFragment().isDetached()) {
                                    progressDialogVisibility(false);
                                    onCaptchaTokenSuccess(userResponseToken);
                                    // Cancelling here stops the remaining ticks, so the completion
                                    // handler does not deliver the token a second time.
                                    unsubscribeFromWaiting();
                                }
                            },
                            error -> {
                                progressDialogVisibility(false);
                                onCaptchaTokenSuccess(userResponseToken);
                                unsubscribeFromWaiting();
                            },
                            () -> {
                                progressDialogVisibility(false);
                                onCaptchaTokenSuccess(userResponseToken);
                                unsubscribeFromWaiting();
                            }
                    );
        } else {
            onCaptchaTokenSuccess(userResponseToken);
        }
    }
    
    /**
     * Mirrors waitForSuccess step for step, but calls onCaptchaTokenFailure with the given
     * resource id and detail text instead of delivering the token.
     */
    private void waitForFailure(int errorResId, String errorString) {
        if (getFragment() != null && getFragment().isDetached()) {
            progressDialogVisibility(true);
            intervalSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(5)
                    .subscribe(
                            object -> {
                                if (!getFragment().isDetached()) {
                                    progressDialogVisibility(false);
                                    onCaptchaTokenFailure(errorResId, errorString);
                                    unsubscribeFromWaiting();
                                }
                            },
                            error -> {
                                progressDialogVisibility(false);
                                onCaptchaTokenFailure(errorResId, errorString);
                                unsubscribeFromWaiting();
                            },
                            () -> {
                                progressDialogVisibility(false);
                                onCaptchaTokenFailure(errorResId, errorString);
                                unsubscribeFromWaiting();
                            }
                    );
        } else {
            onCaptchaTokenFailure(errorResId, errorString);
        }
    }
    
    /**
     * Does nothing when no wait has started or the current one is already cancelled.
     */
    private void unsubscribeFromWaiting() {
        if (intervalSubscription != null && !intervalSubscription.isUnsubscribed())
            intervalSubscription.unsubscribe();
    }
    
    /**
     * Does nothing when no user is stored locally. Otherwise it fetches the user's statistic on
     * the io scheduler, handles the result on the main thread, and registers the subscription
     * through addSubscription.
     */
    protected void checkIfUserIsBanned(View delegate) {
        User currentUser = UserController.getInstance().getUser();
        if (currentUser != null) {
            long userId = currentUser.getId();
            addSubscription(networkRepository
                    .getUserStatistic(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userStatistic -> {
                                User user = userStatistic.getUser();
                                if (user.isLocked()) {
                                    String lockedCause = user.getLockedCause();
                                    String rawUnlockedDate = "";
                                    long unlockedDate = user.getUnlockedDate();
                                    // An unlock date of zero or less leaves the date text empty. A
                                    // positive value is taken as epoch milliseconds and formatted
                                    // as day, full month name and year in the device locale.
                                    if (unlockedDate > 0) {
                                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                                        rawUnlockedDate = sdf.format(unlockedDate);
                                    }
                                    if (delegate instanceof CreateClaimFinishView) {
                                        ((CreateClaimFinishView) delegate).showUserBannedAlertDialog(rawUnlockedDate, lockedCause);
                                    }
                                    if (delegate instanceof CameraVideoView) {
                                        ((CameraVideoView) delegate).showUserBannedAlertDialog(rawUnlockedDate, lockedCause);
                                    }
                                } else {
                                    // The captcha starts only for these two view types, so any
                                    // other delegate sees nothing when the user is not locked.
                                    if (delegate instanceof CreateClaimFinishView) {
                                        runCaptcha();
                                    }
                                    if (delegate instanceof CameraVideoView) {
                                        runCaptcha();
                                    }
                                }
                            },
                            e -> {
                                // A failed statistic request shows the update error on the two
                                // known view types and does not start the captcha.
                                if (delegate instanceof CreateClaimFinishView) {
                                    ((CreateClaimFinishView) delegate).showError(R.string.update_user_data_error_text);
                                }
                                if (delegate instanceof CameraVideoView) {
                                    ((CameraVideoView) delegate).showError(R.string.update_user_data_error_text);
                                }
                            }));
        }
    }
}
