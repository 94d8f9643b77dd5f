/*
 * Validates the change-password form, gets a captcha token, and then submits the change to the
 * server. Both a button press and a captcha success go through runChangePassword. The first call
 * has no token, so after validation it only starts the captcha. When the base presenter returns a
 * token, the form is read and checked again and the network request is sent. On success the new
 * password is saved in Settings and the view is told.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import lombok.NonNull;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.base.CaptchaPresenter;
import ru.galvelor.ekjp.view.fragments.ChangePasswordView;

import rx.Subscription;

public class ChangePasswordPresenter extends CaptchaPresenter {
    ChangePasswordView view;

    private Subscription subscriptionChangePassword;

    public ChangePasswordPresenter(@NonNull ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void onCaptchaTokenSuccess(String captchaToken) {
        // The captcha round trip re-enters the same method with the token, so the form is read
        // again rather than reusing the values validated before the captcha.
        runChangePassword(captchaToken);
    }

    @Override
    public void onCaptchaTokenFailure(int errorCode, String errorText) {
        // Only shows the error. No repeat button is offered here.
        if (errorCode > 0) {
            view.showError(errorCode);
        } else {
            view.showError(errorText);
        }
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        return (Fragment) view;
    }

    public void onClickChangePassword() {
        runChangePassword(null);
    }

    private void runChangePassword(String captchaToken) {
        // A request still running from an earlier press is cancelled first, so only the latest
        // submission can reach the view.
        if (subscriptionChangePassword != null && !subscriptionChangePassword.isUnsubscribed()) {
            subscriptionChangePassword.unsubscribe();
        }

        // Each getter is trimmed straight away, so the view must never return null here.
        String email = view.getEmail().trim();
        String oldPassword = view.getOldPassword().trim();
        String newPassword = view.getNewPassword().trim();
        String confirmPassword = view.getConfirmPassword().trim();
        long districtId = view.getDistrictId();
        String fio = view.getFio().trim();

        // The checks run in a fixed order and stop at the first failure. Email and fio are passed
        // on without any check.
        if (TextUtils.isEmpty(oldPassword)) {
            view.showError(((Fragment)view).getString(R.string.profile_old_password_need));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            view.showError(((Fragment)view).getString(R.string.profile_new_password_need));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            view.showError(((Fragment)view).getString(R.string.profile_confirm_new_password_need));
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            view.showError(((Fragment)view).getString(R.string.profile_password_not_match));
            return;
        }
        // The length is measured after trimming, so "  abcdefg " counts as 7 characters and is
        // rejected.
        if (newPassword.length() < 8) {
            view.showError(((Fragment)view).getString(R.string.profile_password_less_then_8_symbols));
            return;
        }

        // An empty token is the button-press path. The request is only built once a captcha token
        // exists.
        if (TextUtils.isEmpty(captchaToken)) {
            runCaptcha();
        } else {
            subscriptionChangePassword = networkRepository
                    .passwordEdit(
                            captchaToken,
                            email,
                            oldPassword,
                            newPassword,
                            confirmPassword,
                            districtId,
                            fio
                    )
                    .subscribe(
                            model -> {
                                // The result string is compared without regard to case, so "ok"
                                // and "OK" both count as success if RESULT_OK is either spelling.
                                if (BaseModel.RESULT_OK.equalsIgnoreCase(model.getResult())) {
                                    // The stored password is replaced only after the server
                                    // confirms the change.
                                    Settings.getInstance().putString("PASSWORD", newPassword);
                                    view.onPasswordChanged();
                                } else {
                                    // A captcha rejection gets its own fixed message rather than
                                    // the server text.
                                    if (model.getErrorCode() == BaseModel.ERROR_CODE_CAPTCHA) {
                                        view.showError(R.string.captcha_request_not_pass_spam_check_error);
                                    } else {
                                        // The server message is preferred over the error field. If
                                        // both are empty, nothing is shown.
                                        if (!TextUtils.isEmpty(model.getMessage())) {
                                            view.showError(model.getMessage());
                                        } else if (!TextUtils.isEmpty(model.getError())) {
                                            view.showError(model.getError());
                                        }
                                    }
                                }
                            },
                            e -> view.showError(e.getMessage())
                    );
            // Registered with the base presenter as well as kept in the field, so the next run can
            // still cancel it.
            addSubscription(subscriptionChangePassword);
        }
    }

    @Override
    public void progressDialogVisibility(final boolean isVisible) {

    }
}
