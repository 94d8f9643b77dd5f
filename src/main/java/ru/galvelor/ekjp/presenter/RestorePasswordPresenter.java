/*
 * Handles the "forgot password" form. It validates the email, gets a captcha token through the
 * CaptchaPresenter base and asks the server to restore the password for that email. As in
 * registration, the button call has no token, so it only validates and starts the captcha. The
 * captcha success callback re-enters runRestorePassword with the token, which runs validation
 * again and then sends the request.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import lombok.NonNull;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.presenter.base.CaptchaPresenter;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.fragments.RestorePasswordView;

public class RestorePasswordPresenter extends CaptchaPresenter {

    private RestorePasswordView view;

    public RestorePasswordPresenter(@NonNull RestorePasswordView view) {
        this.view = view;
    }

    @Override
    public void onCaptchaTokenSuccess(String token) {
        runRestorePassword(token);
    }

    @Override
    public void onCaptchaTokenFailure(int code, String message) {
        view.progressDialogVisibility(false);
        if (code > 0) {
            view.showError(code);
        } else {
            view.showError(message);
        }
    }

    @Override
    public Fragment getFragment() {
        return (Fragment) view;
    }

    @Override
    public void progressDialogVisibility(boolean visible) {
        view.progressDialogVisibility(visible);
    }

    public void onClickRegistration() {
        view.startRegistrationFragment();
    }

    public void onClickRestorePassword() {
        runRestorePassword(null);
    }

    /**
     * The email is trimmed before both the empty check and the format check.
     */
    private void runRestorePassword(String token) {
        String email = view.getEmail().trim();

        if (TextUtils.isEmpty(email)) {
            view.showError(getFragment().getString(R.string.register_email_need));
            return;
        }

        if (!Utils.isValidEmail(email)) {
            view.showError(getFragment().getString(R.string.register_email_incorrect));
            return;
        }

        // Without a token no request is sent; the captcha callback calls this method again with a
        // token.
        if (TextUtils.isEmpty(token)) {
            view.progressDialogVisibility(false);
            runCaptcha();
        } else {
            view.progressDialogVisibility(true);

            addSubscription(networkRepository.restorePassword(token, email).subscribe(result -> {
                // On success the server message is shown. On any non-OK result other than the
                // captcha error code, the server message is ignored and a fixed "user not found"
                // string is shown.
                if (BaseModel.RESULT_OK.equals(result.getResult())) {
                    view.restorePasswordComplete(result.getMessage());
                } else {
                    if (result.getErrorCode() == BaseModel.ERROR_CODE_CAPTCHA) {
                        view.showError(R.string.captcha_request_not_pass_spam_check_error);
                    } else {
                        view.showError(getFragment().getString(R.string.user_not_found_restore_password_error));
                    }
                }
            }, throwable -> {
                // Completion does not run after an error, so the progress dialog is hidden here
                // too.
                view.progressDialogVisibility(false);
                view.showError(getFragment().getString(R.string.restore_password_error));
            }, () -> {
                view.progressDialogVisibility(false);
            }));
        }
    }
}
